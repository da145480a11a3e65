package fr.zalsarel.core.common.models

/**
 * A map area given by its south-west and north-east corners, as the station searches take it.
 */
data class MapBounds(
    val southwest: LatLng,
    val northeast: LatLng,
) {
    data class LatLng(
        val latitude: Double,
        val longitude: Double,
    )
}
