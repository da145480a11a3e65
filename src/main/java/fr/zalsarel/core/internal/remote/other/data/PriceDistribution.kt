/*
 * Gson fills kwh as a non-null Double; minute and session stay null when their keys are absent.
 */
package fr.zalsarel.core.internal.remote.other.data

import com.google.gson.annotations.SerializedName

internal data class PriceDistribution(
    @SerializedName("kwh")
    val kwh: Double,
    @SerializedName("minute")
    val minute: Double?,
    @SerializedName("session")
    val session: Double?,
)
