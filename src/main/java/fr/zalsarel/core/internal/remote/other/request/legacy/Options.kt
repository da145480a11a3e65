/*
 * Options for a legacy request; only currency and showPriceUnavailable have to be given.
 */
package fr.zalsarel.core.internal.remote.other.request.legacy

import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings, null options are left out of the output, but batteryRange defaults
 * to an empty list and is still written as [].
 */
internal data class Options(
    @SerializedName("duration")
    val duration: Int? = null,
    @SerializedName("energy")
    val energy: Int? = null,
    @SerializedName("start_time")
    val startTime: Int? = null,
    @SerializedName("max_monthly_fees")
    val maxMonthlyFees: Float? = null,
    @SerializedName("provider_customer_tariffs")
    val providerCustomerTariffs: Boolean? = null,
    @SerializedName("allow_unbalanced_load")
    val allowUnbalancedLoad: Boolean? = null,
    @SerializedName("battery_range")
    val batteryRange: List<Double> = emptyList(),
    @SerializedName("currency")
    val currency: String,
    @SerializedName("show_price_unavailable")
    val showPriceUnavailable: Boolean
)
