package comelit

/** The intercom of the user's unit as the backend gives it: where it is and the code to activate with. */
data class ComelitInfo(val vendorHost: String, val vendorPort: String, val commCode: String)
