/*
 * Gson maps the response's charge_points array into ChargePoint entries, each exposing a formatted
 * average power.
 */
package fr.zalsarel.core.internal.remote.other.response

import com.google.gson.annotations.SerializedName

data class PricesMetaResponse(
    @SerializedName("charge_points")
    val chargePoints: List<ChargePoint>,
) {
    data class ChargePoint(
        val duration: Double,
        val energy: Double,
        val plug: String,
        val power: Double,
    ) {

        /**
         * Computes energy / duration * 60 to one decimal, e.g. 30 and 60 give "30.0". Formatting
         * follows the default locale, so it may print "30,0".
         */
        val powerAvg: String
            get() = String.format("%.1f", (energy / duration) * 60)
    }
}
