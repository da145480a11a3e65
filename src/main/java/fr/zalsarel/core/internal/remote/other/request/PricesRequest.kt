/*
 * Describes the JSON body of a charge price request, which is serialized with Gson. The nested
 * data classes mirror the JSON object tree: a top-level type, attributes holding the data adapter,
 * options and station, and optional relationships to tariffs and a vehicle. Each property's JSON
 * key comes from its SerializedName annotation. Type markers and fixed values default in the
 * constructors, so callers supply only the variable data.
 */
package fr.zalsarel.core.internal.remote.other.request

import com.google.gson.annotations.SerializedName

/**
 * The type defaults to "charge_price_request", so callers normally pass only attributes and
 * relationships.
 */
internal data class PricesRequest(
    @SerializedName("type") val type: String = "charge_price_request",
    @SerializedName("attributes") val attributes: Attributes,
    @SerializedName("relationships") val relationships: Relationships
) {

    internal data class Attributes(
        @SerializedName("data_adapter") val dataAdapter: Type,
        @SerializedName("options") val options: Options,
        @SerializedName("station") val station: Station
    ) {

        /**
         * The SerializedName on each constant makes Gson write the lowercase key, for example
         * "going_electric". The value property holds the same string for use outside Gson.
         */
        enum class Type(val value: String) {
            @SerializedName("chargeprice") ChargePrice("chargeprice"),
            @SerializedName("going_electric") GoingElectric("going_electric"),
            @SerializedName("open_charge_map") OpenChargeMap("open_charge_map")
        }

        /**
         * Only currency and showPriceUnavailable are required. batteryRange defaults to an empty
         * list, which is sent as [] rather than omitted.
         */
        internal data class Options(
            @SerializedName("duration") val duration: Int? = null,
            @SerializedName("energy") val energy: Int? = null,
            @SerializedName("start_time") val startTime: Int? = null,
            @SerializedName("max_monthly_fees") val maxMonthlyFees: Float? = null,
            @SerializedName("provider_customer_tariffs") val providerCustomerTariffs: Boolean? = null,
            @SerializedName("allow_unbalanced_load") val allowUnbalancedLoad: Boolean? = null,
            @SerializedName("battery_range") val batteryRange: List<Double> = listOf(),
            @SerializedName("currency") val currency: String,
            @SerializedName("show_price_unavailable") val showPriceUnavailable: Boolean
        )

        internal data class Station(
            @SerializedName("charge_points") val chargePoints: List<ChargePoint>,
            @SerializedName("country") val country: String,
            @SerializedName("latitude") val latitude: Double,
            @SerializedName("longitude") val longitude: Double,
            @SerializedName("network") val network: String
        ) {
            internal data class ChargePoint(
                @SerializedName("plug") val plug: String,
                @SerializedName("power") val power: Double
            )
        }
    }

    /**
     * Both relationships default to null, so a request can leave out tariffs, the vehicle or both.
     */
    internal data class Relationships(
        @SerializedName("tariffs") val tariffs: Tariffs? = null,
        @SerializedName("vehicle") val vehicle: Vehicle? = null
    ) {
        internal data class Tariffs(
            @SerializedName("data") val tariffData: List<DataTariff>,
            @SerializedName("meta") val metaData: MetaDataTariff
        ) {
            /**
             * Each tariff is referenced by id, with type fixed to "tariff" by default.
             */
            internal data class DataTariff(
                @SerializedName("id") val id: String,
                @SerializedName("type") val type: String = "tariff"
            )

            internal data class MetaDataTariff(
                @SerializedName("include") val include: String = "always"
            )
        }

        internal data class Vehicle(
            @SerializedName("data") val data: VehicleData
        ) {
            /**
             * The vehicle is referenced by id, with type defaulting to "car".
             */
            internal data class VehicleData(
                @SerializedName("id") val id: String,
                @SerializedName("type") val type: String = "car"
            )
        }
    }
}
