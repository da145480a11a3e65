/*
 * Gson model of one ad entry: its id and type, plus an Attributes object holding the click-through
 * URL, banner image URL and placement.
 */
package fr.zalsarel.core.internal.remote.ads.data

import com.google.gson.annotations.SerializedName

data class CustomAdResponse(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("attributes") val attributes: Attributes
) {

    data class Attributes(
        @SerializedName("cta_url") val adsUrl: String,
        @SerializedName("banner_image_url") val imageUrl: String,
        @SerializedName("placement_location") val placement: String
    )
}
