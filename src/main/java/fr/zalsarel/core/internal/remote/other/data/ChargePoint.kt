/*
 * Gson reads one plug entry; count is a plain Int, while available_count stays null when its key
 * is absent.
 */
package fr.zalsarel.core.internal.remote.other.data

import com.google.gson.annotations.SerializedName

internal data class ChargePoint(
    @SerializedName("plug") val plug: String,
    @SerializedName("power") val power: Double,
    @SerializedName("count") val count: Int,
    @SerializedName("available_count") val availableCount: Int?,
)
