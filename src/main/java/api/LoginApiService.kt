package api

import app.model.Session
import app.model.UserAccount
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import session.PagedEntities

/**
 * Login, new-device OTP, sign-up, unit linking and the profile. The calls that give a [Session] answer with
 * the session object itself and set the session cookie; the others answer in [PagedEntities].
 * Several callers name one call differently, so a call may stand under more than one name.
 */
interface LoginApiService {

    /** Body: username, password, installationId (the stored one, if any), otp (the new-device code). 452 asks for the OTP. */
    @POST("api/{version}/login")
    fun submitLogin(@Path("version") version: String, @Body body: JsonObject): Call<Session>

    /** [condoId] is the login config's endpoint. Body: token (a verified OTP's), firstName, email, password, confirmPassword, ... */
    @POST("api/{version}/condos/{condoId}/sign-up")
    fun signUp(@Path("version") version: String, @Path("condoId") condoId: Long, @Body body: JsonObject): Call<Session>

    /** [baseUrl] is the server's base URL ("" for the app's own). Body: countryCode, mobileNo, type. Answers entity.token. */
    @POST("{baseUrl}api/otp/request")
    fun requestOtp(@Path("baseUrl", encoded = true) baseUrl: String, @Body body: JsonObject): Call<PagedEntities<JsonObject>>

    /** Body: type, otp, token. */
    @POST("{baseUrl}api/otp/verify")
    fun verifyOtp(@Path("baseUrl", encoded = true) baseUrl: String, @Body body: JsonObject): Call<PagedEntities<JsonObject>>

    /** entity.value: the country codes, comma-separated ("65,60"). */
    @GET("api/system-configurations/name/COUNTRY_CODES?viewFormat=PUB")
    fun getCountryCodes(): Call<PagedEntities<JsonObject>>

    @GET("api/accounts/{id}")
    fun getAccount(@Path("id") id: Long): Call<PagedEntities<UserAccount>>

    @GET("api/accounts/{id}")
    fun fetchUser(@Path("id") id: Long): Call<PagedEntities<UserAccount>>

    @GET("api/accounts/{id}")
    fun getUserProfile(@Path("id") id: Long): Call<PagedEntities<UserAccount>>

    /** The same account as plain JSON ({entity, entities}), as the login screen reads it. */
    @GET("api/accounts/{id}")
    fun getAccountJson(@Path("id") id: Long): Call<JsonObject>

    /** Body: username, userTypeTag. */
    @POST("api/forget-password")
    fun forgetPassword(@Body body: JsonObject): Call<JsonObject>

    @POST("api/logout")
    fun logout(): Call<JsonObject>

    /** Body: installationId. Frees this tablet from the account it was registered to (answers that account). */
    @POST("api/installations/reset")
    fun resetInstallation(@Body body: JsonObject): Call<PagedEntities<UserAccount>>

    /** Body: unitNo. 2xx: a request went to the unit's main account holder (entity.message); 404: the unit has none. */
    @POST("api/condos/{condoId}/condo-units/check")
    fun checkUnit(@Path("condoId") condoId: Long, @Body body: JsonObject): Call<PagedEntities<JsonObject>>

    /** Body: uuid (the unit's QR code), unitNo, condoCode: the signed-in user becomes the unit's main account holder. */
    @POST("api/condos/code/{condoCode}/main-user-verifications")
    fun lookupUser(@Path("condoCode") condoCode: String, @Body body: JsonObject): Call<PagedEntities<JsonObject>>

    /** The signed-in session again (by cookie). */
    @GET("api/session")
    fun getSessionApi(): Call<Session>

    @GET("api/session")
    fun refreshUserData(): Call<Session>

    /** The resident's unit requests still waiting for approval (none left: approved or rejected). */
    @GET("api/condos/{condoId}/residents/{residentId}/unit-requests")
    fun getUserUnits(@Path("condoId") condoId: Long, @Path("residentId") residentId: Long): Call<PagedEntities<JsonObject>>

    /** Body: unitNo. Sends the request to the unit's main account holder again. */
    @POST("api/condos/{condoId}/unit-requests")
    fun pairUnit(@Path("condoId") condoId: Long, @Body body: JsonObject): Call<PagedEntities<JsonObject>>
}
