/*
 * Forwards each map bounds value from the flow to the fragment's showArea, one call per emission.
 */
package fr.zalsarel.app.ui.map

import com.google.android.gms.maps.model.LatLngBounds

import kotlinx.coroutines.flow.FlowCollector

class AutoAreaCollector(private val fragment: FragmentMap) : FlowCollector<LatLngBounds> {
    override suspend fun emit(value: LatLngBounds) {
        fragment.showArea(value)
    }
}
