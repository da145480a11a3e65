/*
 * Maps a station's JSON attributes through Gson, each annotation binding a snake_case key such as
 * free_parking to its property.
 */
package fr.zalsarel.core.internal.remote.other.data

import com.google.gson.annotations.SerializedName

/**
 * The nullable flags keep an absent key distinct from false.
 */
internal data class AttributesChargingStation(
    @SerializedName("name") val name: String,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("country") val country: String,
    @SerializedName("address") val address: String,
    @SerializedName("free_parking") val freeParking: Boolean?,
    @SerializedName("free_charging") val freeCharging: Boolean?,
    @SerializedName("charge_points") val chargePoints: List<ChargePoint>,
)
