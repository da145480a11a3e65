/*
 * Computes great-circle distance in meters between two points given in degrees, using the
 * haversine formula on a sphere with the equatorial Earth radius.
 */
package fr.zalsarel.app.ui.utils

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

const val earthRadiusM = 6_378_137.0


fun distanceBetween(
    startLatitude: Double,
    startLongitude: Double,
    endLatitude: Double,
    endLongitude: Double
): Double {
    // Example: one degree of latitude on one meridian gives 6,378,137 × π/180 ≈ 111,319 m.
    val deltaLatitude = Math.toRadians(endLatitude - startLatitude)
    val deltaLongitude = Math.toRadians(endLongitude - startLongitude)

    // Haversine formula, result in meters
    return earthRadiusM * 2 * asin(
        sqrt(
            sin(deltaLatitude / 2).pow(2.0) + sin(deltaLongitude / 2).pow(2.0) * cos(
                Math.toRadians(startLatitude)
            ) * cos(Math.toRadians(endLatitude))
        )
    )
}
