/*
 * Attributes block of a legacy request; Gson maps dataAdapter to the "data_adapter" key and nests
 * the options and station objects.
 */
package fr.zalsarel.core.internal.remote.other.request.legacy

import com.google.gson.annotations.SerializedName
import fr.zalsarel.core.internal.model.local.ChargeStation

internal data class Attributes(
    @SerializedName("data_adapter")
    val dataAdapter: ChargeStation.Type,
    @SerializedName("options")
    val options: Options,
    @SerializedName("station")
    val station: Station
)
