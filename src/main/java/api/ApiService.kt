package api

import com.google.gson.JsonObject
import com.jalletia.drareza.model.DrarezaDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The device-trust calls. Every caller passes the full URL ("<baseUrl>/condos/.../trusted-devices" and
 * the like); the answers carry the result in "entity".
 */
interface ApiService {
    /** Body: installationId. entity.associationCode. */
    @POST
    fun requestCode(@Url url: String, @Body body: JsonObject): Call<JsonObject>

    /** Body: displayName, modelName, modelNumber, associationCode. entity: the trusted device. */
    @POST
    fun postTrustedDevice(@Url url: String, @Body body: JsonObject): Call<JsonObject>

    @POST
    fun sendTrustedDevice(@Url url: String, @Body body: JsonObject): Call<JsonObject>

    /** A security code goes to the resident, to be typed in the association dialog. */
    @POST
    fun sendTrustedDeviceRequest(@Url url: String, @Body body: JsonObject): Call<JsonObject>

    /** 2xx associated, 400 not associated, 406 not authenticated. */
    @GET
    fun checkAssociation(@Url url: String): Call<JsonObject>

    /** entity.drarezaSessionId; 462 when no renewal is needed. */
    @POST
    fun renewDevice(@Url url: String, @Body body: JsonObject): Call<DrarezaDto>
}
