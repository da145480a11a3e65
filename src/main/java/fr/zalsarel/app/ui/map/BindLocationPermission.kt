/*
 * Suspends while passing each locationPermission value to a LocationPermissionCollector for this
 * fragment.
 */
package fr.zalsarel.app.ui.map

suspend fun FragmentMap.bindLocationPermission() {
    viewModel.locationPermission.collect(LocationPermissionCollector(this))
}
