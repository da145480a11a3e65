/*
 * Maps one remote price entry onto Gson-deserialized data classes: an id and type, then nested
 * attributes, a relationship to a tariff and optional links. Each JSON key comes from
 * @SerializedName rather than the Kotlin property name, so properties can be renamed freely, but
 * the annotation strings must match the server's keys exactly. The classes carry no logic and are
 * only read after parsing.
 */
package fr.zalsarel.core.internal.remote.other.response

import com.google.gson.annotations.SerializedName

import fr.zalsarel.core.internal.remote.other.data.PriceDistribution

internal data class PriceResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("attributes")
    val attributes: Attributes,
    @SerializedName("relationships")
    val relationships: Relationships,
    @SerializedName("links")
    val links: Links?,
) {
    /**
     * The tariff data proper: one Price per charge point, plus currency, payment and flat-rate
     * flags, monthly figures, an optional url and branding, and a list of tags.
     */
    internal data class Attributes(
        @SerializedName("charge_point_prices")
        val chargePointPrices: List<Price>,
        @SerializedName("currency")
        val currency: String,
        @SerializedName("direct_payment")
        val directPayment: Boolean,
        @SerializedName("flat_rate")
        val flatRate: Boolean,
        @SerializedName("monthly_min_sales")
        val monthlyMinSales: Float,
        @SerializedName("provider")
        val provider: String,
        @SerializedName("provider_customer_tariff")
        val providerCustomerTariff: Boolean,
        @SerializedName("start_time")
        val startTime: Int,
        @SerializedName("tariff_name")
        val tariffName: String,
        @SerializedName("total_monthly_fee")
        val totalMonthlyFee: Float,
        @SerializedName("url")
        val url: String?,
        @SerializedName("branding")
        val branding: Branding?,
        @SerializedName("tags")
        val tags: List<Tags>,
    ) {
        /**
         * Both price and noPriceReason are nullable, so callers must handle either one being
         * absent. priceDistribution and power are declared non-null.
         */
        internal data class Price(
            @SerializedName("plug")
            val plug: String,
            @SerializedName("power")
            val power: Double,
            @SerializedName("price")
            val price: Float?,
            @SerializedName("no_price_reason")
            val noPriceReason: String?,
            @SerializedName("price_distribution")
            val priceDistribution: PriceDistribution,
            @SerializedName("blocking_fee_start")
            val blockingFeeStart: Int?,
        )

        /**
         * Optional as a whole via the nullable branding field, but once present all three strings
         * are declared non-null.
         */
        internal data class Branding(
            @SerializedName("background_color")
            val backgroundColor: String,
            @SerializedName("text_color")
            val textColor: String,
            @SerializedName("logo_url")
            val logoUrl: String,
        )

        internal data class Tags(
            @SerializedName("kind")
            val kind: String,
            @SerializedName("text")
            val text: String,
            @SerializedName("url")
            val url: String?,
        )
    }

    internal data class Relationships(
        @SerializedName("tariff")
        val tariff: Tariff,
    ) {
        /**
         * Holds only a reference, an id and type pair under "data", not the tariff's contents.
         */
        internal data class Tariff(
            @SerializedName("data")
            val data: Data,
        ) {
            internal data class Data(
                @SerializedName("id")
                val id: String,
                @SerializedName("type")
                val type: String,
            )
        }
    }

    /**
     * The Kotlin name openAppLink differs from the JSON key "open_app_at_station", so a search for
     * the key finds only the annotation.
     */
    internal data class Links(
        @SerializedName("open_app_at_station")
        val openAppLink: String,
    )
}
