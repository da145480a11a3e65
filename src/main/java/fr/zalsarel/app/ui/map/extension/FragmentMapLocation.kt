/*
 * Gets the device location and the location permission state for the map. Both results go to the
 * view model rather than being returned. fetchLocation reuses the last known fix if it is under a
 * minute old. Otherwise it waits for a fresh high-accuracy fix. Fix age is measured on the
 * elapsed-realtime clock.
 */
package fr.zalsarel.app.ui.map.extension

import android.location.Location
import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import fr.zalsarel.app.ui.map.FragmentMap
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

private fun FragmentMap.ageMs(last: Location): Long {
    return ageMsApi17(last)
}

private fun FragmentMap.ageMsApiPre17(last: Location): Long {
    return System.currentTimeMillis() - last.time
}

private fun FragmentMap.ageMsApi17(last: Location): Long {
    // Nanoseconds divided by 1,000,000 give milliseconds, so a 90,000,000,000 ns gap gives 90,000
    // ms.
    return (SystemClock.elapsedRealtimeNanos() - last.elapsedRealtimeNanos) / 1000000
}

private fun FragmentMap.ageMinutes(last: Location): Int {
    // Integer division truncates, so 119,999 ms gives 1 and anything under 60,000 ms gives 0.
    return ((ageMs(last)) / 1000 / 60).toInt()
}

private suspend fun FragmentMap.fetchLastKnownLocation(): Location? {
    return mFusedLocationProviderClient
        .lastLocation
        .await()
}

private suspend fun FragmentMap.fetchCurrentLocation(): Location? {
    // A null cancellation token means the request is not cancelled from here.
    return mFusedLocationProviderClient
        .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
        .await()
}

fun FragmentMap.fetchLocation() {
    // Requires an attached activity; nothing happens without the permissions.
    if (hasPermissions(activity!!, FragmentMap.PERMISSIONS)) {
        // The coroutine is cancelled when the fragment's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val lastLocation: Location? = fetchLastKnownLocation()
            if (lastLocation != null && ageMinutes(lastLocation) < 1) {
                viewModel.setLocation(lastLocation)
            } else {
                // A null fix from the provider is passed on to the view model as is.
                viewModel.setLocation(fetchCurrentLocation())
            }
        }
    }
}

val FragmentMap.defaultPosition: LatLng
    get() {
        // Where to start first
        // 48.8534° N, 2.3488° E
        return LatLng(48.8534, 2.3488)
    }

fun FragmentMap.fetchPermissions() {
    if (activity != null) {
        if (hasPermissions(activity!!, FragmentMap.PERMISSIONS)) {
            viewModel.setLocationPermissionStatus(true)
        } else {
            // The outcome arrives later through the permRequestResult callback.
            permRequestResult.launch(FragmentMap.PERMISSIONS)
        }
    }
}
