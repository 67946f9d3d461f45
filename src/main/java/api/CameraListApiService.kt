package api

import model.Camera
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import session.PagedEntities

interface CameraListApiService {
    /** The condo's cameras (name, url, localUrl); [condoId] is the camera config's endpoint. */
    @GET("api/condos/{condoId}/cameras?viewFormat=EXTPUB")
    fun fetchCameraList(@Path("condoId") condoId: Long): Call<PagedEntities<Camera>>
}
