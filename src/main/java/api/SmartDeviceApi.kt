/*
 * Declares the Retrofit endpoints for a condo unit's smart devices, device groups, per-device
 * schedules, scenes, residents' trusted devices and one condo-level configuration lookup. Each
 * method fills its path ids into a template under api/condos/{condoId} and returns an unexecuted
 * Call, which only sends the request once the caller enqueues or executes it. Each request body is
 * an untyped Gson JsonObject, so the caller chooses the field names. Each reply is parsed as a
 * PagedEntities of either the resource's model type or raw JsonObject. Several templates hard-code
 * a viewFormat value (EXTPUB, EXTMAX or PUB), so a caller cannot pick the format per call.
 */
package api

import automation.SmartDevice
import automation.SmartDeviceGroup
import automation.SmartDeviceSchedule
import automation.SmartScene
import com.google.gson.JsonObject
import com.jalletia.drareza.model.TrustedDevice
import retrofit2.http.Body as BodyParam
import retrofit2.http.DELETE as HttpDelete
import retrofit2.http.GET as HttpGet
import retrofit2.http.POST as HttpPost
import retrofit2.http.PUT as HttpPut
import retrofit2.http.Path as PathParam
import retrofit2.http.Query as QueryParam
import retrofit2.Call
import session.PagedEntities

/**
 * Booking-scoped smart device calls, condo unit smart devices and device groups,
 * schedules, scenes, trusted devices and smart-scene logo options.
 */
interface SmartDeviceApi {

    // --- Booking-scoped smart devices ---

    @HttpPut("api/condos/{condoId}/condo-units/{condoUnitId}/bookings/{bookingId}/smart-devices/{deviceId}")
    fun updateBookingSmartDevice(
        @PathParam("condoId") condoId: Long,
        @PathParam("condoUnitId") condoUnitId: Long,
        @PathParam("bookingId") bookingId: Long,
        @PathParam("deviceId") deviceId: Long,
        @BodyParam request: JsonObject
    ): Call<PagedEntities<SmartDevice>>

    /**
     * Stops a device in a booking's context. It is a GET with no body, and unlike the
     * booking-scoped fetch it requests no viewFormat.
     */
    @HttpGet("api/condos/{condoId}/condo-units/{condoUnitId}/bookings/{bookingId}/smart-devices/{deviceId}/stop")
    fun stopBookingSmartDevice(
        @PathParam("condoId") condoId: Long,
        @PathParam("condoUnitId") condoUnitId: Long,
        @PathParam("bookingId") bookingId: Long,
        @PathParam("deviceId") deviceId: Long
    ): Call<PagedEntities<SmartDevice>>

    /**
     * Fetches one device through its booking. Retrofit keeps the fixed viewFormat=EXTMAX query
     * after filling in the four ids.
     */
    @HttpGet("api/condos/{condoId}/condo-units/{condoUnitId}/bookings/{bookingId}/smart-devices/{deviceId}?viewFormat=EXTMAX")
    fun getBookingSmartDevice(
        @PathParam("condoId") condoId: Long,
        @PathParam("condoUnitId") condoUnitId: Long,
        @PathParam("bookingId") bookingId: Long,
        @PathParam("deviceId") deviceId: Long
    ): Call<PagedEntities<SmartDevice>>

    /**
     * Booking-scoped refresh. Like stop, it is a bodyless GET whose URL sets no viewFormat.
     */
    @HttpGet("api/condos/{condoId}/condo-units/{condoUnitId}/bookings/{bookingId}/smart-devices/{deviceId}/refresh")
    fun refreshBookingSmartDevice(
        @PathParam("condoId") condoId: Long,
        @PathParam("condoUnitId") condoUnitId: Long,
        @PathParam("bookingId") bookingId: Long,
        @PathParam("deviceId") deviceId: Long
    ): Call<PagedEntities<SmartDevice>>

    // --- Condo-scoped smart devices ---

    @HttpGet("api/condos/{condoId}/condo-units/{condoUnitId}/smart-devices?viewFormat=EXTPUB")
    fun getSmartDevices(
        @PathParam("condoId") condoId: Long,
        @PathParam("condoUnitId") condoUnitId: Long
    ): Call<PagedEntities<SmartDevice>>

    /**
     * Fetches a single device through the condo unit alone, without a bookingId, with EXTMAX fixed
     * in the URL.
     */
    @HttpGet("api/condos/{condoId}/condo-units/{condoUnitId}/smart-devices/{deviceId}?viewFormat=EXTMAX")
    fun getSmartDevice(
        @PathParam("condoId") condoId: Long,
        @PathParam("condoUnitId") condoUnitId: Long,
        @PathParam("deviceId") deviceId: Long
    ): Call<PagedEntities<SmartDevice>>

    /**
     * Gson serialises whatever fields the caller put in the JsonObject. Nothing here checks them
     * before the PUT is sent.
     */
    @HttpPut("api/condos/{condoId}/condo-units/{condoUnitId}/smart-devices/{deviceId}?viewFormat=EXTMAX")
    fun updateSmartDevice(
        @PathParam("condoId") condoId: Long,
        @PathParam("condoUnitId") condoUnitId: Long,
        @PathParam("deviceId") deviceId: Long,
        @BodyParam request: JsonObject
    ): Call<PagedEntities<SmartDevice>>

    /**
     * Unit-level refresh is a bodyless GET. Unlike the booking-scoped refresh, it asks for EXTMAX.
     */
    @HttpGet("api/condos/{condoId}/condo-units/{condoUnitId}/smart-devices/{deviceId}/refresh?viewFormat=EXTMAX")
    fun refreshSmartDevice(
        @PathParam("condoId") condoId: Long,
        @PathParam("condoUnitId") condoUnitId: Long,
        @PathParam("deviceId") deviceId: Long
    ): Call<PagedEntities<SmartDevice>>

    /**
     * Takes the same ids and fixed EXTMAX as the unit-level refresh and differs only in the stop
     * path segment.
     */
    @HttpGet("api/condos/{condoId}/condo-units/{condoUnitId}/smart-devices/{deviceId}/stop?viewFormat=EXTMAX")
    fun stopSmartDevice(
        @PathParam("condoId") condoId: Long,
        @PathParam("condoUnitId") condoUnitId: Long,
        @PathParam("deviceId") deviceId: Long
    ): Call<PagedEntities<SmartDevice>>

    /**
     * The literal update-order segment sits where a device id would go. The reply is kept as raw
     * JsonObject entries rather than SmartDevice.
     */
    @HttpPut("api/condos/{condoId}/condo-units/{condoUnitId}/smart-devices/update-order")
    fun updateSmartDeviceOrder(
        @PathParam("condoId") condoId: Long,
        @PathParam("condoUnitId") condoUnitId: Long,
        @BodyParam request: JsonObject
    ): Call<PagedEntities<JsonObject>>

    /**
     * Confirms pairing with a caller-built JSON body. The reply is not mapped to a model, so the
     * caller reads it by key.
     */
    @HttpPost("api/condos/{condoId}/condo-units/{condoUnitId}/smart-devices/confirm-pairing")
    fun confirmDevicePairing(
        @PathParam("condoId") condoId: Long,
        @PathParam("condoUnitId") condoUnitId: Long,
        @BodyParam request: JsonObject
    ): Call<PagedEntities<JsonObject>>

    // --- Condo-scoped smart device groups ---

    @HttpGet("api/condos/{condoId}/condo-units/{condoUnitId}/smart-device-groups?viewFormat=EXTMAX")
    fun getSmartDeviceGroups(
        @PathParam("condoId") condoId: Long,
        @PathParam("condoUnitId") condoUnitId: Long
    ): Call<PagedEntities<SmartDeviceGroup>>

    /**
     * Creates a group from the caller's JSON body. The reply is parsed as SmartDeviceGroup
     * entries, and no viewFormat is requested.
     */
    @HttpPost("api/condos/{condoId}/condo-units/{condoUnitId}/smart-device-groups")
    fun createSmartDeviceGroup(
        @PathParam("condoId") condoId: Long,
        @PathParam("condoUnitId") condoUnitId: Long,
        @BodyParam request: JsonObject
    ): Call<PagedEntities<SmartDeviceGroup>>

    /**
     * Updates a group by id with an untyped body, so the caller decides which fields are sent.
     */
    @HttpPut("api/condos/{condoId}/condo-units/{condoUnitId}/smart-device-groups/{deviceGroupId}")
    fun updateSmartDeviceGroup(
        @PathParam("condoId") condoId: Long,
        @PathParam("condoUnitId") condoUnitId: Long,
        @PathParam("deviceGroupId") deviceGroupId: Long,
        @BodyParam request: JsonObject
    ): Call<PagedEntities<SmartDeviceGroup>>

    /**
     * Sends no body. The Call still expects a PagedEntities of groups as its parsed reply.
     */
    @HttpDelete("api/condos/{condoId}/condo-units/{condoUnitId}/smart-device-groups/{deviceGroupId}")
    fun deleteSmartDeviceGroup(
        @PathParam("condoId") condoId: Long,
        @PathParam("condoUnitId") condoUnitId: Long,
        @PathParam("deviceGroupId") deviceGroupId: Long
    ): Call<PagedEntities<SmartDeviceGroup>>

    /**
     * Saves the device list through the save-devices action. It requests EXTPUB, not the EXTMAX
     * used when listing groups.
     */
    @HttpPost("api/condos/{condoId}/condo-units/{condoUnitId}/smart-device-groups/{deviceGroupId}/save-devices?viewFormat=EXTPUB")
    fun saveDevicesToGroup(
        @PathParam("condoId") condoId: Long,
        @PathParam("condoUnitId") condoUnitId: Long,
        @PathParam("deviceGroupId") deviceGroupId: Long,
        @BodyParam request: JsonObject
    ): Call<PagedEntities<SmartDeviceGroup>>

    /**
     * Mirrors updateSmartDeviceOrder for groups: a PUT with a JSON body whose reply stays raw
     * JsonObject.
     */
    @HttpPut("api/condos/{condoId}/condo-units/{condoUnitId}/smart-device-groups/update-order")
    fun updateSmartDeviceGroupOrder(
        @PathParam("condoId") condoId: Long,
        @PathParam("condoUnitId") condoUnitId: Long,
        @BodyParam request: JsonObject
    ): Call<PagedEntities<JsonObject>>

    // --- Schedule config groups ---

    @HttpGet("api/condos/{condoId}/condo-units/{condoUnitId}/smart-devices/{smartDeviceId}/schedule-config-groups?viewFormat=EXTPUB")
    fun getScheduleConfigGroups(
        @PathParam("condoId") condoId: Long,
        @PathParam("condoUnitId") condoUnitId: Long,
        @PathParam("smartDeviceId") smartDeviceId: Long
    ): Call<PagedEntities<SmartDeviceSchedule>>

    /**
     * Posts to the same URL that the schedule list call reads, with EXTPUB fixed in both.
     */
    @HttpPost("api/condos/{condoId}/condo-units/{condoUnitId}/smart-devices/{smartDeviceId}/schedule-config-groups?viewFormat=EXTPUB")
    fun createScheduleConfigGroups(
        @PathParam("condoId") condoId: Long,
        @PathParam("condoUnitId") condoUnitId: Long,
        @PathParam("smartDeviceId") smartDeviceId: Long,
        @BodyParam request: JsonObject
    ): Call<PagedEntities<SmartDeviceSchedule>>

    /**
     * Addresses one schedule config group by routineId under its device. It asks for EXTMAX
     * instead of the EXTPUB used by create and list.
     */
    @HttpPut("api/condos/{condoId}/condo-units/{condoUnitId}/smart-devices/{smartDeviceId}/schedule-config-groups/{routineId}?viewFormat=EXTMAX")
    fun updateScheduleConfigGroup(
        @PathParam("condoId") condoId: Long,
        @PathParam("condoUnitId") condoUnitId: Long,
        @PathParam("smartDeviceId") smartDeviceId: Long,
        @PathParam("routineId") routineId: Long,
        @BodyParam request: JsonObject
    ): Call<PagedEntities<SmartDeviceSchedule>>

    // --- Smart scenes ---

    @HttpGet("api/condos/{condoId}/condo-units/{condoUnitId}/smart-scenes?viewFormat=EXTPUB")
    fun getSmartScenes(
        @PathParam("condoId") condoId: Long,
        @PathParam("condoUnitId") condoUnitId: Long
    ): Call<PagedEntities<SmartScene>>

    /**
     * Creates a scene from a caller-built JSON body. No viewFormat is set.
     */
    @HttpPost("api/condos/{condoId}/condo-units/{condoUnitId}/smart-scenes")
    fun createSmartScene(
        @PathParam("condoId") condoId: Long,
        @PathParam("condoUnitId") condoUnitId: Long,
        @BodyParam request: JsonObject
    ): Call<PagedEntities<SmartScene>>

    /**
     * Updates a scene by sceneId with an untyped body.
     */
    @HttpPut("api/condos/{condoId}/condo-units/{condoUnitId}/smart-scenes/{sceneId}")
    fun updateSmartScene(
        @PathParam("condoId") condoId: Long,
        @PathParam("condoUnitId") condoUnitId: Long,
        @PathParam("sceneId") sceneId: Long,
        @BodyParam request: JsonObject
    ): Call<PagedEntities<SmartScene>>

    /**
     * Deletes a scene by id. No body is sent.
     */
    @HttpDelete("api/condos/{condoId}/condo-units/{condoUnitId}/smart-scenes/{sceneId}")
    fun deleteSmartScene(
        @PathParam("condoId") condoId: Long,
        @PathParam("condoUnitId") condoUnitId: Long,
        @PathParam("sceneId") sceneId: Long
    ): Call<PagedEntities<SmartScene>>

    /**
     * Runs a scene as a POST with no body, so only the three path ids choose the scene.
     */
    @HttpPost("api/condos/{condoId}/condo-units/{condoUnitId}/smart-scenes/{sceneId}/run")
    fun runSmartScene(
        @PathParam("condoId") condoId: Long,
        @PathParam("condoUnitId") condoUnitId: Long,
        @PathParam("sceneId") sceneId: Long
    ): Call<PagedEntities<SmartScene>>

    // --- Trusted devices ---

    @HttpGet("api/condos/{condoId}/condo-units/{condoUnitId}/residents/{residentId}/trusted-devices")
    fun getTrustedDevices(
        @PathParam("condoId") condoId: Long,
        @PathParam("condoUnitId") condoUnitId: Long,
        @PathParam("residentId") residentId: Long,
        @QueryParam("installationId") installationId: String
    ): Call<PagedEntities<TrustedDevice>>

    /**
     * Posts to the same URL the trusted-device list reads, but without that call's installationId
     * query. The body is whatever the caller builds.
     */
    @HttpPost("api/condos/{condoId}/condo-units/{condoUnitId}/residents/{residentId}/trusted-devices")
    fun createTrustedDevice(
        @PathParam("condoId") condoId: Long,
        @PathParam("condoUnitId") condoUnitId: Long,
        @PathParam("residentId") residentId: Long,
        @BodyParam request: JsonObject
    ): Call<PagedEntities<TrustedDevice>>

    // --- Condo-level system configuration ---

    @HttpGet("api/condos/{condoId}/system-configurations/name/SMART_SCENE_LOGO_OPTIONS?viewFormat=PUB")
    fun getSmartSceneLogoOptions(
        @PathParam("condoId") condoId: Long
    ): Call<PagedEntities<JsonObject>>
}
