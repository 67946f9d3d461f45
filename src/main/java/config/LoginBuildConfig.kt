package config

/**
 * Settings of the login screens, built once by ApplicationModule. The screens read some values
 * under two names: siteCode is condoCode, projectId is siteId, envName is userTypeTag and
 * biometricRequired is biometricEnabled. baseUrl and endpoint are the path segments that the
 * OTP and sign-up requests of LoginApiService take.
 */
class LoginBuildConfig(
    val appId: String,
    val siteId: Long,
    val condoCode: String,
    val devicePlatform: String,
    val userTypeTag: String,
    val loginEnabled: Boolean,
    val biometricEnabled: Boolean,
    val useSingleUnitNumber: Boolean,
    val baseUrl: String = "api",
    val endpoint: String = "residents"
) {
    val siteCode: String get() = condoCode
    val projectId: Long get() = siteId
    val envName: String get() = userTypeTag
    val biometricRequired: Boolean get() = biometricEnabled
}
