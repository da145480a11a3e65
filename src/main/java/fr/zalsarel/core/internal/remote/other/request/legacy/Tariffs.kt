/*
 * Wraps a list of DataTariff under a JSON "data" key for Gson, reusing the tariff type nested in
 * PricesRequest.
 */
package fr.zalsarel.core.internal.remote.other.request.legacy

import com.google.gson.annotations.SerializedName
import fr.zalsarel.core.internal.remote.other.request.PricesRequest.Relationships.Tariffs.DataTariff

internal data class Tariffs (
    @SerializedName("data")
    val tariffData: List<DataTariff>,
) {

}
