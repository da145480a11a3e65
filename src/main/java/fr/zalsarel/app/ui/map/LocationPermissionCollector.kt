package fr.zalsarel.app.ui.map

import fr.zalsarel.app.ui.map.extension.fetchLocation

import kotlinx.coroutines.flow.FlowCollector

class LocationPermissionCollector(private val fragment: FragmentMap) : FlowCollector<Boolean> {
    /**
     * Every emission turns the location UI on. Intent data, when present, takes priority over
     * fetching the location.
     */
    override suspend fun emit(value: Boolean) {
        fragment.updateLocationUI(true)
        // open the link the activity was started with, otherwise locate the user
        if ((fragment.activity?.intent) != null && fragment.activity?.intent?.data != null) {
            fragment.handleAppLink(fragment.activity?.intent?.data, false)
        } else {
            fragment.fetchLocation()
        }
    }
}
