package appconfig

/** Settings of this build of the app; appCode prefixes the analytics user id. */
class AppBuildConfig {
    val appCode: String = "othctablet"
}
