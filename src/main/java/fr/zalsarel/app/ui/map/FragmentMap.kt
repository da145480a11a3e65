package fr.zalsarel.app.ui.map

import android.content.res.Configuration
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.ktx.CameraEvent
import com.google.maps.android.ktx.CameraIdleEvent
import fr.zalsarel.app.R
import fr.zalsarel.app.helpers.ResourcesProvider
import fr.zalsarel.app.ui.map.rendering.MarkerClusterRenderer
import fr.zalsarel.core.publics.model.map.MapType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class FragmentMap : Fragment()
{
    private val viewModel:FragmentMapViewModel by viewModel()
    private val resourcesProvider:ResourcesProvider by inject()
    private val mainViewModel: MainViewModel by activityViewModels()

    private var initialLoad: Boolean = true
    private lateinit var mClusterManager: ClusterManager<StationMarker>
    private lateinit var render: MarkerClusterRenderer

    lateinit var mMap: GoogleMap

    private suspend fun loadChargeStationDetails() {
        viewModel.getChargeStationDetails(null)
    }
    private suspend fun loadUsedVehicle() {
        val connectedVehicle = viewModel.getCurrentVehicle()
        mainViewModel.setUsedVehicle(connectedVehicle)
    }
    private fun updateStation(zoomLevel:Float) {

    }

    private fun onCameraEvent(event: CameraEvent) {
        if (event is CameraIdleEvent) {
            if (!initialLoad) {
                updateStation(mMap.cameraPosition.zoom)
                // The zoom is set before onCameraIdle, which reclusters, so the renderer works
                // with the new zoom.
                render.setCurrentZoomLevel(mMap.cameraPosition.zoom)
                mClusterManager.onCameraIdle()
            } else {
                // The first idle event after the map is shown is skipped
                initialLoad = false
            }
        }
    }

    private val searchPlaceFunction get() = viewModel::onSearchPlace

    private fun setMapStyle(mapConfig: MapConfig) {
        // This when has no else branch, so a new MapType value will not compile until it is mapped
        // here.
        val mapTypeValue: Int = when (mapConfig.type) {
            MapType.Normal -> GoogleMap.MAP_TYPE_NORMAL
            MapType.Hybrid -> GoogleMap.MAP_TYPE_HYBRID
            MapType.Satellite -> GoogleMap.MAP_TYPE_SATELLITE
        }

        // Custom styles apply only to the Normal type; null clears any style left from a previous
        // Normal setting on Hybrid or Satellite.
        val myMapStyleOptions: MapStyleOptions? = when (mapConfig.type) {
            MapType.Normal -> {
                // uiMode packs several flags, so only the night bits are compared.
                if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                    MapStyleOptions.loadRawResourceStyle(this.requireContext(), R.raw.mapstyle_aubergine)
                } else {
                    MapStyleOptions.loadRawResourceStyle(this.requireContext(), R.raw.mapstyle_day)
                }
            }
            else -> {
                null
            }
        }


        // mMap may not be assigned yet when the config arrives; the check avoids an
        // UninitializedPropertyAccessException, and nothing is applied in that case.
        if (this::mMap.isInitialized) {
            mMap.mapType = mapTypeValue
            mMap.setMapStyle(myMapStyleOptions)
        }
    }
}
