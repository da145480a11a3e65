/*
 * Holds one charging station for a Gson-serialized request: its charge points, country, network
 * and coordinates, each mapped to a JSON key.
 */
package fr.zalsarel.core.internal.remote.other.request.legacy

import com.google.gson.annotations.SerializedName

internal data class Station(
    @SerializedName("charge_points")
    val chargePoints: List<ChargePoint>,
    @SerializedName("country")
    val country: String,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("network")
    val network: String,
)
