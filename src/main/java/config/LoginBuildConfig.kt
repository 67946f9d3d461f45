package config

/**
 * Settings of the login screens, built once by ApplicationModule. The screens read some values
 * under two names: siteCode is condoCode, projectId is siteId, envName is userTypeTag and
 * biometricRequired is biometricEnabled, endpoint (the condo that sign-up registers with) is
 * siteId. baseUrl is the server that the OTP requests go to: "" for the app's own.
 */
class LoginBuildConfig(
    val appId: String,
    val siteId: Long,
    val condoCode: String,
    val devicePlatform: String,
    val userTypeTag: String,
    val loginEnabled: Boolean,
    val biometricEnabled: Boolean,
    val useSingleUnitNumber: Boolean
) {
    val baseUrl: String = ""
    val siteCode: String get() = condoCode
    val projectId: Long get() = siteId
    val envName: String get() = userTypeTag
    val biometricRequired: Boolean get() = biometricEnabled
    val endpoint: Long get() = siteId
}
