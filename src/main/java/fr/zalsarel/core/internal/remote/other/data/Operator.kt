package fr.zalsarel.core.internal.remote.other.data

import com.google.gson.annotations.SerializedName

/**
 * The station's operator relationship; its id matches an included record.
 */
internal data class Operator(
    @SerializedName("data") val data: Data
) {
    data class Data(
        @SerializedName("id") val id: String,
        @SerializedName("type") val type: String
    )
}
