/*
 * Gson reads a station's id and type, then parses the nested attributes and relationships objects
 * into their own classes.
 */
package fr.zalsarel.core.internal.remote.other.data

import com.google.gson.annotations.SerializedName

internal data class ChargingStation(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("attributes") val attributes: AttributesChargingStation,
    @SerializedName("relationships") val relationships: Relationships
)
