package api

import com.google.gson.JsonObject
import comelit.ComelitInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import session.PagedEntities

/** The backend's intercom paths for the user's unit (the stand-in backend serves them too). */
interface IntercomApiService {
    /** The unit's intercom: host, port and activation code. */
    @GET("api/units/{unitId}/intercom")
    fun fetchComelitInfo(@Path("unitId") unitId: Long): Call<PagedEntities<ComelitInfo>>

    /** Activates this tablet on the unit's intercom; the reply carries the code to connect with. */
    @POST("api/units/{unitId}/intercom/activation")
    fun activateComelit(@Path("unitId") unitId: Long, @Body info: ComelitInfo): Call<PagedEntities<ComelitInfo>>

    @DELETE("api/units/{unitId}/intercom/activation")
    fun deactivateComelit(@Path("unitId") unitId: Long): Call<PagedEntities<JsonObject>>

    /** Tells the backend this installation uses the code ({commCode, installationId}). */
    @POST("api/sites/{siteId}/units/{unitId}/intercom/requests")
    fun submitRequest(@Path("siteId") siteId: Long, @Path("unitId") unitId: Long, @Body request: JsonObject): Call<PagedEntities<JsonObject>>
}
