package fr.zalsarel.core.internal.remote.other

import fr.zalsarel.core.internal.remote.ChargePriceRequest
import fr.zalsarel.core.internal.remote.ChargePriceResponse
import fr.zalsarel.core.internal.remote.MetaChargeStation
import fr.zalsarel.core.internal.remote.other.data.ChargingStation
import fr.zalsarel.core.internal.remote.other.data.Included
import fr.zalsarel.core.internal.remote.other.data.Tariff
import fr.zalsarel.core.internal.remote.other.request.PricesRequest
import fr.zalsarel.core.internal.remote.other.response.PriceResponse
import fr.zalsarel.core.internal.remote.other.response.PricesMetaResponse
import fr.zalsarel.core.publics.model.bestchargingcard.MyBestChargingCard
import fr.zalsarel.core.publics.model.vehicle.VehicleBrand
import fr.zalsarel.core.publics.model.vehicle.VehicleModel
import java.util.Locale
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Stations, prices, tariffs and vehicles on the base ChargePrice host. Filters follow the
 * JSON:API filter[...] naming; a null filter is left out of the query.
 */
internal interface ChargePriceService {

    /**
     * Stations inside the map area given by its north-east and south-west corners.
     */
    @GET("v1/charging_stations")
    suspend fun getChargingStations(
        @Query("filter[ne_lat]") northEastLat: Double,
        @Query("filter[sw_lat]") southWestLat: Double,
        @Query("filter[ne_lng]") northEastLng: Double,
        @Query("filter[sw_lng]") southWestLng: Double,
        @Query("filter[zoom]") zoomLevel: Int?,
        @Query("filter[emp_ids]") evmpIds: String?,
        @Query("filter[min_power]") chargePointsPowerGte: Float?,
        @Query("filter[free_charging]") freeCharging: Boolean?,
        @Header("Api-Key") apiKey: String = "YOUR_API_KEY",
        @Header("Accept-Language") language: String = Locale.getDefault().language,
    ): Response<ChargePriceResponse<List<ChargingStation>, List<Included>, MetaChargeStation>>

    /**
     * At most amount stations within radius metres of the point, nearest first.
     */
    @GET("v1/charging_stations")
    suspend fun getChargingStations(
        @Query("filter[longitude]") longitude: Double,
        @Query("filter[latitude]") latitude: Double,
        @Query("filter[radius]") radius: Int,
        @Query("filter[min_power]") chargePointsPowerGte: Float?,
        @Query("filter[free_charging]") freeCharging: Boolean?,
        @Query("page[size]") amount: Int,
        @Header("Api-Key") apiKey: String = "YOUR_API_KEY",
    ): Response<ChargePriceResponse<List<ChargingStation>, List<Included>, MetaChargeStation>>

    /**
     * One station; data is a single object here.
     */
    @GET("v1/charging_stations/{id}")
    suspend fun retreiveChargeStation(
        @Path("id") stationId: String,
        @Header("Api-Key") apiKey: String = "YOUR_API_KEY",
    ): Response<ChargePriceResponse<ChargingStation, List<Included>, Void>>

    @POST("v1/charge_prices")
    suspend fun getChargePrices(
        @Body request: ChargePriceRequest<PricesRequest>,
        @Header("Api-Key") apiKey: String = "YOUR_API_KEY",
        @Header("Accept-Language") language: String = Locale.getDefault().language,
    ): Response<ChargePriceResponse<List<PriceResponse>, Void, PricesMetaResponse>>

    /**
     * A false flag means no filter on it; true keeps only the tariffs with that flag.
     */
    @GET("v1/tariffs")
    suspend fun getTariffs(
        @Query("filter[provider_customer_only]") providerCustomerOnly: Boolean,
        @Query("filter[direct_payment]") directPayment: Boolean,
        @Header("Api-Key") apiKey: String = "YOUR_API_KEY",
    ): Response<ChargePriceResponse<List<Tariff>, Void, Void>>

    @GET("v1/vehicle_brands")
    suspend fun getVehicleBrands(
        @Header("Api-Key") apiKey: String = "YOUR_API_KEY",
    ): Response<VehicleBrand>

    /**
     * Either one brand's vehicles page by page, or the vehicles with the comma-separated ids.
     */
    @GET("v1/vehicles")
    suspend fun getVehicles(
        @Query("filter[manufacturer_id]") brandId: String?,
        @Query("filter[id]") modelId: String?,
        @Query("page[number]") page: String?,
        @Header("Api-Key") apiKey: String = "YOUR_API_KEY",
    ): Response<VehicleModel>

    @GET("v1/my_best_tariffs/{id}")
    suspend fun getMyBestChargingCard(
        @Path("id") resultsId: String,
        @Header("Api-Key") apiKey: String = "YOUR_API_KEY",
    ): Response<MyBestChargingCard>
}
