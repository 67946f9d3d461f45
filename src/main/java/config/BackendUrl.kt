package config

/**
 * The REST backend's base URL (ends in "/"): the Java system property `backend.url`, read on each use so
 * that a run or a test can point the app at the stand-in server on this machine.
 */
object BackendUrl {
    val value: String
        get() = System.getProperty("backend.url", "https://api.example/").let { if (it.endsWith("/")) it else "$it/" }
}
