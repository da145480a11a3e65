package fr.zalsarel.app.auto.utils.geohash

import android.location.Location

/**
 * Geohash of a position: the world is halved alternately by longitude and latitude, and every five
 * halvings give one base-32 character. Two positions in the same cell give equal values, so a
 * StateFlow of GeoHash only emits when the position leaves its cell. Precision 7 is a cell of
 * about 153 m × 153 m.
 */
data class GeoHash(val value: String) {

    override fun toString(): String = value

    companion object {
        private const val BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz"

        fun fromLocation(location: Location, precision: Int): GeoHash {
            var latMin = -90.0
            var latMax = 90.0
            var lonMin = -180.0
            var lonMax = 180.0
            val hash = StringBuilder()
            // Even bits split the longitude, odd bits the latitude.
            var evenBit = true
            var bit = 0
            var index = 0
            while (hash.length < precision) {
                if (evenBit) {
                    val mid = (lonMin + lonMax) / 2
                    if (location.longitude >= mid) { index = index * 2 + 1; lonMin = mid } else { index *= 2; lonMax = mid }
                } else {
                    val mid = (latMin + latMax) / 2
                    if (location.latitude >= mid) { index = index * 2 + 1; latMin = mid } else { index *= 2; latMax = mid }
                }
                evenBit = !evenBit
                if (++bit == 5) {
                    hash.append(BASE32[index])
                    bit = 0
                    index = 0
                }
            }
            return GeoHash(hash.toString())
        }
    }
}
