/*
 * Turns the map's locate-me button on or off from the flow, and ignores values that arrive before
 * the map is ready.
 */
package fr.zalsarel.app.ui.map

import kotlinx.coroutines.flow.FlowCollector

class LocateMeButtonCollector(private val fragment: FragmentMap) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (fragment.isMapReady) fragment.mMap.uiSettings.isMyLocationButtonEnabled = value
    }
}
