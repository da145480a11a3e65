package fr.zalsarel.core.internal.remote.locationiq.response

import com.google.gson.annotations.SerializedName

/**
 * One LocationIQ hit. Coordinates come as strings, as LocationIQ sends them; displayPlace and
 * displayAddress are only present on autocomplete hits.
 */
data class SearchResultItem(
    @SerializedName("place_id") val placeId: String,
    @SerializedName("lat") val lat: String,
    @SerializedName("lon") val lon: String,
    @SerializedName("display_name") val displayName: String,
    @SerializedName("display_place") val displayPlace: String?,
    @SerializedName("display_address") val displayAddress: String?,
)
