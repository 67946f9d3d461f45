package commonconfig

/** Settings shared by the common screens: the application id and the REST backend's base URL. */
class CommonBuildConfig(val applicationId: String, val baseUrl: String)
