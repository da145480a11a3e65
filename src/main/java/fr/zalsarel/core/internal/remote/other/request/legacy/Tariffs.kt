package fr.zalsarel.core.internal.remote.other.request.legacy

import com.google.gson.annotations.SerializedName

/**
 * The tariff list is read from and written to the JSON key "data".
 */
data class Tariffs (
    @SerializedName("data")
    val tariffData: List<DataTariff>,
) {

}
