package fr.zalsarel.core.internal.remote.goingelectric.data

import com.google.gson.annotations.SerializedName

/**
 * Position of a GoingElectric charge location.
 */
data class Coordinates(
    @SerializedName("lat") val latitude: Double,
    @SerializedName("lng") val longitude: Double
)
