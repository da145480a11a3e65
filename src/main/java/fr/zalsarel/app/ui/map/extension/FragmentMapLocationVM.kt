package fr.zalsarel.app.ui.map.extension

import android.location.Location
import kotlinx.coroutines.flow.StateFlow

/**
 * Read-only state flows holding the nullable current location and whether location permission is
 * granted.
 */
interface FragmentMapLocationVM {
    val location: StateFlow<Location?>
    val locationPermission: StateFlow<Boolean>
}
