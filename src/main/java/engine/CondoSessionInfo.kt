package engine

import com.google.gson.JsonObject
import com.jalletia.drareza.model.TrustedDevice
import okhttp3.OkHttpClient

/**
 * Where the device-trust calls go and for whom: DrarezaManager builds one from the logged-in
 * session. The Java readers know the same values under other names, kept here as fields.
 */
class CondoSessionInfo(
    @JvmField val baseUrl: String,
    @JvmField val condoId: Long,
    @JvmField val unitId: Long,
    @JvmField val authenticationId: Long,
    @JvmField val debug: Boolean,
    @JvmField val okHttpClient: OkHttpClient,
    @JvmField val preferenceType: String,
    @JvmField val installationId: String?,
    @JvmField val alias: String?
) {
    @JvmField val type = preferenceType
    @JvmField val condoType = preferenceType
    @JvmField val unitOrTenantId = unitId
    @JvmField val residentId = authenticationId
    @JvmField val userId = authenticationId
    @JvmField val residentOrTenantUserId = authenticationId
    @JvmField val conciergeEndPoint = baseUrl
    @JvmField val displayName = alias

    /** A pending trusted-device request; while it is null the association dialog asks for one. */
    @JvmField var trustedDeviceRequest: JsonObject? = null

    /** The device already trusted in this session; while it is null a newly trusted one is stored. */
    @JvmField var trustedDevice: TrustedDevice? = null
}
