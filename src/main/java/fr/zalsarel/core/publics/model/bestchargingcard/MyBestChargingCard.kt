/*
 * Models a nested JSON document of charging use cases and tariff recommendations for
 * deserialisation with Gson, holding values without any behaviour. The root wraps a data object,
 * whose attributes carry the use cases, the recommendations and a status string. Use cases and
 * recommendations both point to the same shared ChargingStation, TariffDetails and
 * PriceDistribution types declared on MyBestChargingCardData. SerializedName maps snake_case keys
 * to camelCase properties, and unannotated properties use their own names as keys.
 */
package fr.zalsarel.core.publics.model.bestchargingcard

import com.google.gson.annotations.SerializedName

data class MyBestChargingCard(
    @SerializedName("data")
    val data: MyBestChargingCardData
) {
    data class MyBestChargingCardData(
        @SerializedName("id")
        val id: String,

        @SerializedName("attributes")
        val attributes: Attributes
    ) {
        /**
         * Only use_cases needs a mapping, since recommendations and status already match their
         * JSON keys.
         */
        data class Attributes(
            @SerializedName("use_cases")
            val useCases: List<UseCase>,

            val recommendations: List<Recommendation>,

            val status: String
        ) {
            /**
             * A use case is one charging pattern: its stations, the area they lie in, its charge
             * count and total energy, and optionally the tariffs priced against it.
             */
            data class UseCase(
                val name: String,

                @SerializedName("is_public_charging")
                val isPublicCharging: Boolean,

                @SerializedName("charging_stations")
                val chargingStations: List<ChargingStation>,

                val area: Area,

                val tariffs: List<TariffElement>? = null,

                @SerializedName("charge_count")
                val chargeCount: Long,

                @SerializedName("total_charged_energy")
                val totalChargedEnergy: Double
            ) {
                /**
                 * The area is given by a center point and a radius, with its shape named by the
                 * type string.
                 */
                data class Area(
                    val type: String,

                    val center: Center,

                    @SerializedName("radius_m")
                    val radiusM: Long
                ) {
                    data class Center(
                        val latitude: Double,

                        val longitude: Double
                    )
                }

                /**
                 * Has the same fields as Recommendation, but here priceDistribution is required
                 * and no covered use cases are listed.
                 */
                data class TariffElement(
                    @SerializedName("supported_charging_stations")
                    val supportedChargingStations: List<ChargingStation>,

                    val coverage: Double,

                    @SerializedName("total_monthly_cost")
                    val totalMonthlyCost: Double,

                    val tariff: TariffDetails,

                    @SerializedName("price_distribution")
                    val priceDistribution: PriceDistribution,

                    @SerializedName("charges_blocking_fee")
                    val chargesBlockingFee: Boolean
                )
            }

            /**
             * coveredUseCases holds plain strings, not UseCase objects, so any link back to a use
             * case has to be resolved by matching values.
             */
            data class Recommendation(
                @SerializedName("supported_charging_stations")
                val supportedChargingStations: List<ChargingStation>,

                val coverage: Double,

                @SerializedName("total_monthly_cost")
                val totalMonthlyCost: Double,

                val tariff: TariffDetails,

                @SerializedName("price_distribution")
                val priceDistribution: PriceDistribution? = null,

                @SerializedName("charges_blocking_fee")
                val chargesBlockingFee: Boolean,

                @SerializedName("covered_use_cases")
                val coveredUseCases: List<String>
            )
        }

        /**
         * Declared at this level so UseCase, TariffElement and Recommendation all share one
         * station type.
         */
        data class ChargingStation(
            val id: String,

            val type: String
        )

        /**
         * Each price component is nullable, so a tariff can price by session, by kWh, by minute or
         * by any mix of these.
         */
        data class PriceDistribution(
            val session: Double? = null,

            val kwh: Double? = null,

            val minute: Double? = null
        )

        /**
         * Among these fields, only branding is nullable, while tags and emp are required.
         */
        data class TariffDetails(
            val id: String,

            val type: String,

            val name: String,

            @SerializedName("monthly_min_sales")
            val monthlyMinSales: Double,

            @SerializedName("total_monthly_fee")
            val totalMonthlyFee: Double,

            @SerializedName("is_flat_rate")
            val isFlatRate: Boolean,

            @SerializedName("is_direct_payment")
            val isDirectPayment: Boolean,

            @SerializedName("provider_customer_only")
            val providerCustomerOnly: Boolean,

            val branding: Branding? = null,

            val tags: List<Tag>,

            val emp: Emp
        ) {
            /**
             * The colours are kept as raw strings, and the logo and energy restriction are
             * optional.
             */
            data class Branding(
                @SerializedName("background_color")
                val backgroundColor: String,

                @SerializedName("text_color")
                val textColor: String,

                @SerializedName("logo_url")
                val logoURL: String? = null,

                @SerializedName("energy_type_restriction")
                val energyTypeRestriction: String? = null
            )

            data class Tag(
                val kind: String,

                val text: String,

                val url: String
            )

            data class Emp(
                val name: String,

                val url: String
            )
        }
    }
}
