/*
 * Relationships of a legacy request; vehicle reuses the PricesRequest type, and both links default
 * to null.
 */
package fr.zalsarel.core.internal.remote.other.request.legacy

import com.google.gson.annotations.SerializedName
import fr.zalsarel.core.internal.remote.other.request.PricesRequest.Relationships.Vehicle

internal data class Relationships(
    @SerializedName("tariffs")
    val tariffs: Tariffs? = null,
    @SerializedName("vehicle")
    val vehicle: Vehicle? = null
)
