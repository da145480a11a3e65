/*
 * Legacy request entry that pairs a plug string with its power as a Double.
 */
package fr.zalsarel.core.internal.remote.other.request.legacy

import com.google.gson.annotations.SerializedName

internal data class ChargePoint(
    @SerializedName("plug")
    val plug: String,
    @SerializedName("power")
    val power: Double
)
