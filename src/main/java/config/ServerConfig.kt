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
)
