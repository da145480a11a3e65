package fr.zalsarel.app.ui.map

import com.google.maps.android.ktx.CameraEvent
import com.google.maps.android.ktx.CameraIdleEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Reloads the stations of the visible area each time the camera comes to rest.
 */
class CameraEventCollector(private val fragment: FragmentMap) : FlowCollector<CameraEvent> {
    override suspend fun emit(value: CameraEvent) {
        if (value is CameraIdleEvent) {
            if (!fragment.initialLoad) {
                fragment.updateStation(fragment.mMap.cameraPosition.zoom)
                // The zoom is set before onCameraIdle, which reclusters, so the renderer works
                // with the new zoom.
                fragment.render.currentZoomLevel = fragment.mMap.cameraPosition.zoom
                fragment.mClusterManager.onCameraIdle()
            } else {
                // The first idle event after the map is shown is skipped
                fragment.initialLoad = false
            }
        }
    }
}
