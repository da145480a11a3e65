/*
 * Sorts charge stations by great-circle distance from one fixed location, nearest first.
 */
package fr.zalsarel.app.ui.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

import fr.zalsarel.app.common.extension.model.mapLatLng
import fr.zalsarel.core.internal.model.local.ChargeStation

import kotlin.comparisons.compareValues

internal class PrefetchDistanceComparator<T>(private val location: LatLng) : Comparator<T> {
    /**
     * Both distances are recomputed in metres on each comparison. For example, stations 200 m and
     * 1,500 m away give a negative result, so the nearer one sorts first.
     */
    override fun compare(o1: T, o2: T): Int = compareValues(
        SphericalUtil.computeDistanceBetween(
            (o1 as ChargeStation).mapLatLng,
            location
        ),
        SphericalUtil.computeDistanceBetween(
            (o2 as ChargeStation).mapLatLng,
            location
        )
    )
}
