package app.model

/** The resident's profile (USER_PROFILE), as the backend's account call returns it. */
class UserAccount(var id: Long = 0, var personDetails: PersonDetails? = null) {
    class PersonDetails(var firstName: String? = null)
}
