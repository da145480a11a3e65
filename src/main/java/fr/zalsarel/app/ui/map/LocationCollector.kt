/*
 * Reacts to each location value in one of three ways. A real location prefetches charge stations,
 * but only while the fragment still needs a location. A null location restores a saved camera if
 * there is one. Otherwise, once the map is ready, the camera moves to the default position and the
 * locate-me button is turned off.
 */
package fr.zalsarel.app.ui.map

import android.location.Location

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

import fr.zalsarel.app.ui.map.extension.defaultPosition

import kotlinx.coroutines.flow.FlowCollector

class LocationCollector(private val fragment: FragmentMap) : FlowCollector<Location?> {
    override suspend fun emit(value: Location?) {
        if (value != null) {
            if (fragment.needLocation) {
                fragment.viewModel.prefetchChargeStations(LatLng(value.latitude, value.longitude))
            }
        } else if (fragment.viewModel.saveCamera != null) {
            // The saved camera is read into a local and cleared before use, so it is restored only
            // once. needLocation is then set to true so the next real location prefetches again.
            val saveCamera = fragment.viewModel.saveCamera
            fragment.viewModel.saveCamera = null
            fragment.needLocation = true
            if (fragment.isMapReady && saveCamera != null) {
                fragment.mMap.moveCamera(CameraUpdateFactory.newCameraPosition(saveCamera))
            }
        } else if (fragment.isMapReady) {
            fragment.moveCamera(fragment.defaultPosition)
            fragment.mMap.uiSettings.isMyLocationButtonEnabled = false
        }
    }
}
