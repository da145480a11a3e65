/*
 * Retrofit contract for the GoingElectric chargepoints endpoint: every method form-POSTs to the
 * same path and gets back a ChargePointsResult, so the fields sent decide the query: a ge_id for a
 * single station, or a bounding box or a centre with a radius for an area search.
 */
package fr.zalsarel.core.internal.remote.goingelectric

import fr.zalsarel.core.internal.remote.goingelectric.data.ChargePointsResult
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

internal interface GoingElectricService {

    /**
     * Unlike getChargePointDetails, the key has a default here, so callers pass only the id.
     */
    @FormUrlEncoded
    @POST("chargepoints")
    suspend fun retreiveChargeStation(
        @Field("key") key: String = "YOUR_GOINGELECTRIC_API_KEY",
        @Field("ge_id") id: String
    ): Response<ChargePointsResult>

    @FormUrlEncoded
    @POST("chargepoints")
    suspend fun getChargePointDetails(
        @Field("key") key: String,
        @Field("ge_id") id: String?
    ): Response<ChargePointsResult>

    /**
     * Box search with ne_* as the north-east corner and sw_* as the south-west corner; any null
     * filter is left out of the form.
     */
    @FormUrlEncoded
    @POST("chargepoints")
    suspend fun getChargePoints(
        @Field("key") key: String,
        @Field("ne_lat") neLat: Double,
        @Field("ne_lng") neLng: Double,
        @Field("sw_lat") swLat: Double,
        @Field("sw_lng") swLng: Double,
        @Field("min_power") minPower: Float?,
        @Field("plugs") plugs: String?,
        @Field("chargecards") chargeCards: String?,
        @Field("freecharging") freeCharging: Boolean?,
        @Field("open_now") openNow: Boolean?
    ): Response<ChargePointsResult>

    /**
     * This overload is chosen by argument types (Int radius, no corners) and searches around one
     * point instead of a box.
     */
    @FormUrlEncoded
    @POST("chargepoints")
    suspend fun getChargePoints(
        @Field("key") key: String,
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
        @Field("radius") radius: Int,
        @Field("min_power") minPower: Float?,
        @Field("plugs") plugs: String?,
        @Field("chargecards") chargeCards: String?,
        @Field("freecharging") freeCharging: Boolean?,
        @Field("open_now") openNow: Boolean?
    ): Response<ChargePointsResult>
}
