/*
 * Drives the map screen from a full launch. The covered parts are marker loading for the visible
 * area, plug and power filtering, the locate-me button, place search, shared station links and the
 * layers sheet. Each test first resets the map filters. It then launches through mapOf, which
 * waits until the primary navigation fragment is a ready FragmentMap and stores it with its
 * activity for the helpers. stations() reads the fragment's station keys. assertStations waits
 * until those keys match and the cluster manager has drawn at least one marker. The fixed screen
 * qualifier sets the map's size and so the visible region the checks rely on.
 */
package fr.zalsarel.app.map

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.CompoundButton
import androidx.appcompat.widget.SearchView
import androidx.core.view.drawToBitmap
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.slider.Slider
import fr.zalsarel.app.AppHost
import fr.zalsarel.app.R
import fr.zalsarel.app.ui.map.FragmentMap
import fr.zalsarel.app.ui.map.layer.FragmentLayerBottomSheet
import fr.zalsarel.core.internal.persistence.shared.secure.SecurePreferences
import fr.zalsarel.core.publics.controller.settings.SettingsDataController
import fr.zalsarel.core.publics.model.map.MapType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Clock
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * The map screen from the app's start, against the local server: stations of the visible area,
 * locate me, place search, shared station links, filters and map type.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class MapScreenTest {

    @get:Rule
    val host = AppHost()

    /**
     * Both are set by mapOf. A helper used before a launch throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    private lateinit var map: FragmentMap

    /** The map filters live in a process-wide preferences singleton that outlives each test: none is on at start. */
    @Before
    fun noMapFilter() {
        GlobalContext.get().get<SettingsDataController>().apply {
            // Power is stored as a string value from the minimal-power array; the slider test
            // later stores "150".
            mapFilterPower = "0"
            mapFilterFreeChargeOnly = false
            mapFilterOpenOnly = false
            onlyShowMyTariffs = false
        }
    }

    private fun mapOf(activity: Activity): FragmentMap {
        this.activity = activity
        val nav = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Waits for isMapReady rather than just the fragment, because the helpers read mMap and
        // the cluster manager.
        assertTrue(host.idleUntil { (nav.childFragmentManager.primaryNavigationFragment as? FragmentMap)?.isMapReady == true })
        map = nav.childFragmentManager.primaryNavigationFragment as FragmentMap
        return map
    }

    private fun launch() = mapOf(host.launch().last())

    /**
     * The ids of the stations the fragment holds now, as a set, so order does not matter.
     */
    private fun stations() = map.mapOfChargeStation.keys.toSet()

    /** Waits for the markers to settle on [expected] (markers render on background threads). */
    private fun assertStations(expected: Set<String>) {
        // The wait's result is ignored on purpose: on a timeout, the assertEquals below reports
        // the difference.
        host.idleUntil { stations() == expected && markersShown() }
        assertEquals(expected, stations())
    }

    /**
     * True once plain or cluster markers exist. Which kind is drawn depends on clustering at the
     * current zoom.
     */
    private fun markersShown() = map.mClusterManager.markerCollection.markers.size + map.mClusterManager.clusterMarkerCollection.markers.size > 0

    /**
     * Checks a point against the camera's current visible bounds.
     */
    private fun visible(lat: Double, lng: Double) = map.mMap.projection.visibleRegion.latLngBounds.contains(LatLng(lat, lng))

    private fun assertCameraAt(lat: Double, lng: Double, zoom: Float) {
        // The target must match within 1e-4 degrees on both axes, and the zoom within 0.01.
        assertTrue(host.idleUntil { map.mMap.cameraPosition.target.let { Math.abs(it.latitude - lat) < 1e-4 && Math.abs(it.longitude - lng) < 1e-4 } })
        assertEquals(zoom, map.mMap.cameraPosition.zoom, 0.01f)
    }

    @Test
    fun startShowsTheVisibleAreasStationsOfBothSourcesWithAPowerFloorWhenZoomedOut() {
        // The device location is faked before the launch, so the start can centre the map there.
        host.locateDevice(47.99, 9.10)
        launch()

        // API stations, GoingElectric stations, and the ones both serve once (under the API id).
        assertStations(setOf("cp-de-01", "cp-de-02", "cp-de-03", "cp-de-04", "cp-de-12", "cp-de-13", "410013", "410016"))
        // Above 12, so no power floor applies yet.
        assertTrue(map.mMap.cameraPosition.zoom > 12f)

        // Zoomed out to 12 or less, only stations of 50 kW or more are asked for.
        map.mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(map.mMap.cameraPosition.target, 11f))
        // cp-de-08 appearing shows that the zoomed-out reload ran. The missing cp-de-01 and the
        // check that every station has a 50 kW charge point show the floor in force.
        assertTrue(host.idleUntil { "cp-de-08" in stations() })
        assertFalse("cp-de-01" in stations())
        assertTrue(visible(47.9923, 9.1129))
        assertTrue(map.mapOfChargeStation.values.all { poi -> poi.chargeStation.chargePoints.any { it.power >= 50 } })
    }

    @Test
    fun stationsWithNoPlugForTheUsedVehicleAreHidden() {
        // A vehicle with Type 2 and CHAdeMO only: the CCS-only stations near the device are hidden.
        GlobalContext.get().get<SecurePreferences>().settingsSelectedVehicle = "4040c851-4b59-4e10-86c5-b804de42d0c0"
        host.locateDevice(48.835, 2.384)
        launch()

        // cp-fr-03 appearing shows that loading ran for this area.
        assertTrue(host.idleUntil { "cp-fr-03" in stations() })
        // With both points on screen, the missing CCS-only stations are down to the vehicle's
        // plugs rather than the camera.
        assertTrue(visible(48.832, 2.388) && visible(48.835, 2.38))
        assertFalse("cp-fr-06" in stations() || "cp-fr-11" in stations())
    }

    @Test
    fun locateMeAsksForThePermissionThenFramesTheNearestStationsOrTheDefaultPoint() {
        launch()
        // The device has no fix yet: once the user allows location, the map shows the default point.
        map.binding.locateMeFab.performClick()
        // Robolectric records the request instead of showing a prompt. Granting in the shadow
        // application and then passing the result to the activity replays the user's answer.
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertCameraAt(48.8534, 2.3488, 15f)

        // With a fix, the device and its five nearest stations are framed.
        host.locateDevice(48.835, 2.384)
        map.binding.locateMeFab.performClick()
        // A zoom below 15 shows the camera was fitted to a set of points rather than centred at
        // the default zoom.
        assertTrue(host.idleUntil { map.mMap.cameraPosition.zoom < 15f && visible(48.835, 2.384) })
        // The five station positions expected inside the frame.
        listOf(48.835 to 2.38, 48.832 to 2.388, 48.8443 to 2.3744, 48.844 to 2.359, 48.8532 to 2.3692)
            .forEach { (lat, lng) -> assertTrue("$lat,$lng framed", visible(lat, lng)) }
        assertTrue(host.idleUntil { setOf("cp-fr-03", "cp-fr-06", "cp-fr-11").all { it in stations() } })
    }

    @Test
    fun searchSuggestsPlacesFromThreeLettersAndPinsTheChosenOne() {
        launch()
        val search = map.binding.mapSearchView
        // Two letters. After 1.5 s no suggestion cursor has been set.
        search.setQuery("Ga", false)
        host.idleUntil(1_500) { false }
        assertNull(search.suggestionsAdapter.cursor)

        search.setQuery("Gare de", false)
        // Suggestions arrive asynchronously, so the test waits for a non-empty cursor.
        assertTrue(host.idleUntil { (search.suggestionsAdapter.cursor?.count ?: 0) > 0 })
        val row = search.suggestionsAdapter.cursor.apply { moveToFirst() }
        // Column 1 of the cursor holds the suggestion's text.
        assertEquals("Gare de Lyon", row.getString(1))

        // The user taps the first suggestion.
        val field = search.findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)
        // Calls the dropdown's item listener directly with position 0, as a tap on the first row
        // would. The views are null and the id is 0.
        field.onItemClickListener.onItemClick(null, null, 0, 0)
        // The chosen place becomes createPointOnMap with its title. The camera moves there, and
        // stations around it load.
        assertTrue(host.idleUntil { map.createPointOnMap != null && map.mMap.cameraPosition.zoom > 4f })
        assertEquals("Gare de Lyon", map.createPointOnMap!!.title)
        assertTrue(host.idleUntil { visible(48.8443, 2.3744) && visible(48.832, 2.388) })
        assertTrue(host.idleUntil { "cp-fr-03" in stations() })
    }

    @Test
    fun sharedStationLinkCentresTheMapAtStartAndWhileRunning() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The link opens the app as Android resolves it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.evmap.example/?poi_id=cp-fr-03&poi_source=chargeprice"))
        val context = RuntimeEnvironment.getApplication()
        // setPackage limits the query to this app, and single() asserts that exactly one of its
        // activities handles the link.
        val target = context.packageManager.queryIntentActivities(link.setPackage(context.packageName), 0).single().activityInfo
        // Launches directly at the resolved activity with the link as its data.
        mapOf(host.start(link.setClassName(context, target.name)))
        // The camera centre is 0.0045 degrees of latitude below the linked station's position, at
        // zoom 15. The second link below shows the same offset.
        assertCameraAt(48.8443 - 0.0045, 2.3744, 15f)
        assertTrue(host.idleUntil { map.viewModel.currentChargeStation.value?.id == "cp-fr-03" })
        assertNull(activity.intent.data)

        // While the app runs, a GoingElectric link arrives through onNewIntent.
        fun open(uri: String) {
            // Goes through onNewIntent, as the system does for an activity that is already
            // running.
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        }
        open("https://www.evmap.example/?poi_id=520004&poi_source=going_electric")
        assertCameraAt(48.885 - 0.0045, 2.334, 15f)

        // Links without a station, or naming none the sources know, leave the map where it is.
        open("https://www.evmap.example/?poi_source=chargeprice")
        open("https://www.evmap.example/?poi_id=cp-xx-99&poi_source=chargeprice")
        open("https://www.evmap.example/?poi_id=cp-fr-01&poi_source=elsewhere")
        // Lets all three links be handled before the camera is checked again.
        host.idleUntil(1_000) { false }
        // The camera is still where the last valid link put it.
        assertCameraAt(48.885 - 0.0045, 2.334, 15f)
    }

    private fun openLayers(): FragmentLayerBottomSheet {
        map.binding.mapLayers.performClick()
        // The sheet is added under the tag LayerFragment. The wait ends once its view exists, so
        // its switches can be found.
        host.idleUntil { map.childFragmentManager.findFragmentByTag("LayerFragment")?.view != null }
        return map.childFragmentManager.findFragmentByTag("LayerFragment") as FragmentLayerBottomSheet
    }

    /**
     * requireView throws if the sheet has no view, for example after it closes.
     */
    private fun FragmentLayerBottomSheet.switch(id: Int) = requireView().findViewById<CompoundButton>(id)

    @Test
    fun filtersAreStoredCountedOnTheBadgeAndReloadTheMarkers() {
        // A Sunday afternoon: the GoingElectric stations here are closed.
        host.server.setClock(Clock.fixed(ZonedDateTime.of(2024, 6, 2, 15, 0, 0, 0, ZoneId.of("Europe/Berlin")).toInstant(), ZoneId.of("Europe/Berlin")))
        host.locateDevice(47.99, 9.10)
        launch()
        val open = setOf("cp-de-01", "cp-de-02", "cp-de-03", "cp-de-04", "cp-de-12", "cp-de-13")
        // The two ids outside open are the closed stations.
        val all = open + setOf("410013", "410016")
        assertStations(all)
        val settings = GlobalContext.get().get<SettingsDataController>()
        val badge = map.binding.filterMapFabCardCounter
        assertFalse(badge.isShown)

        val layers = openLayers()
        // Open-only stores the setting, shows the badge, and reloads without the closed stations.
        layers.switch(R.id.filter_open_only_switch).performClick()
        assertStations(open)
        assertTrue(settings.mapFilterOpenOnly)
        assertTrue(badge.isShown)

        layers.switch(R.id.filter_free_only_switch).performClick()
        assertStations(setOf("cp-de-04"))
        // Open-only and free-only are both on, so the count is 2.
        assertEquals(2, map.viewModel.getFilterCount())

        // Only my tariffs: the API stations where the user's provider (Donau Energie) prices, and
        // the open GoingElectric ones (no charge card to filter by).
        layers.switch(R.id.filter_free_only_switch).performClick()
        assertStations(open)
        // The user's tariff is set in the secure preferences before the switch, so the reload it
        // triggers can use it.
        GlobalContext.get().get<SecurePreferences>().settingsCompanies = listOf("t-donau-direkt")
        layers.switch(R.id.filter_only_customer_subscribe_switch).performClick()
        assertStations(setOf("cp-de-04", "cp-de-13", "410018"))
        // Still 2: open-only and my-tariffs, with free-only turned back off.
        assertEquals(2, map.viewModel.getFilterCount())

        // The minimum power is stored and reloads after the slider rests; it is not counted.
        layers.switch(R.id.filter_only_customer_subscribe_switch).performClick()
        assertStations(open)
        // All switches are off again, so every station returns.
        layers.switch(R.id.filter_open_only_switch).performClick()
        assertStations(all)
        val slider = layers.requireView().findViewById<Slider>(R.id.layer_power_slider)
        val powers = layers.resources.getStringArray(R.array.minimal_power_value)
        // The slider's value is an index into minimal_power_value, so 150 is set by its position
        // in that array.
        slider.value = powers.indexOf("150").toFloat()
        assertStations(setOf("cp-de-03"))
        assertEquals("150", settings.mapFilterPower)
        // The badge is hidden: no switch is on, and the power floor is not counted.
        assertFalse(badge.isShown)
    }

    @Test
    @Config(qualifiers = "+night")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun mapTypeIsChosenInTheLayersAndNormalMapsGetTheNightStyle() {
        launch()
        // The map view drawn to a bitmap gives real pixels only under the NATIVE graphics mode,
        // and +night makes the normal map take the night style.
        val mapView = map.childFragmentManager.findFragmentById(R.id.mapView)!!.requireView()
        // Samples pixel (1, 1) of the map as drawn right now.
        fun land() = mapView.drawToBitmap().getPixel(1, 1)
        host.idleUntil { map.mMap.mapType == GoogleMap.MAP_TYPE_NORMAL }
        assertEquals(0xFF1D2C4D.toInt(), land()) // mapstyle_aubergine

        val layers = openLayers().requireView()
        // The map types are offered; the map style pickers, which nothing drives, are not shown.
        assertTrue(layers.findViewById<android.view.View>(R.id.layer_type_hybrid).isShown)
        assertFalse(layers.findViewById<android.view.View>(R.id.layer_style_dark).isShown)
        layers.findViewById<android.view.View>(R.id.layer_type_hybrid)
            .findViewById<android.view.View>(R.id.image_checkable_button).performClick()
        // Choosing a type sets the map type, stores it in the settings, closes the sheet and
        // changes the drawn colour.
        assertTrue(host.idleUntil { map.mMap.mapType == GoogleMap.MAP_TYPE_HYBRID })
        assertEquals(MapType.Hybrid, GlobalContext.get().get<SettingsDataController>().mapType)
        assertNull(map.childFragmentManager.findFragmentByTag("LayerFragment"))
        assertEquals(0xFF4E5D3F.toInt(), land())

        openLayers().requireView().findViewById<android.view.View>(R.id.layer_type_normal)
            .findViewById<android.view.View>(R.id.image_checkable_button).performClick()
        // Back to normal, the night style's colour returns.
        assertTrue(host.idleUntil { map.mMap.mapType == GoogleMap.MAP_TYPE_NORMAL })
        assertEquals(0xFF1D2C4D.toInt(), land())
    }
}
