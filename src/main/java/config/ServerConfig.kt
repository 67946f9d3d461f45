package config

import android.content.Context

/**
 * Settings read by DrarezaManager. baseUrl, apiPath and "/api" are joined into the engine URL.
 */
class ServerConfig(
    val context: Context,
    val baseUrl: String,
    val apiPath: String,
    val condoId: Long,
    val tag: String,
    val enabled: Boolean
) {
    /** The condo's id, as the screens that take it for the site read it. */
    val siteId: Long get() = condoId

    /** Whether the controls home offers the device scan. */
    val scanDevicesEnabled: Boolean get() = enabled
}
