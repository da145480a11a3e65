/*
 * Wraps a charge station as a map cluster item that the clustering library reads for position and
 * title, with an empty snippet. Equality and hashing depend on the id alone.
 */
package fr.zalsarel.app.ui.map.rendering

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import fr.zalsarel.core.internal.model.local.ChargeStation

class ChargeStationPoi(
    val id: String,
    private val mPosition: LatLng,
    val name: String,
    val resource: Int,
    val chargeStation: ChargeStation
) : ClusterItem {

    override fun getPosition() = mPosition

    override fun getTitle() = name

    override fun getSnippet(): String = ""

    /**
     * No z-index of its own: the renderer's default drawing order applies.
     */
    override fun getZIndex(): Float? = null

    /**
     * Two points with the same id are equal whatever their position, name or station. Any other
     * type falls back to reference equality, and hashCode uses the same id so both stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ChargeStationPoi) {
            id == other.id
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
