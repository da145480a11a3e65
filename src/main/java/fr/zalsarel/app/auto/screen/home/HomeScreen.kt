/*
 * Runs the car app's home screen: a map list with an "around" row, a search row and a settings
 * row, centred on either a searched place or the device position. Positions arrive three ways:
 * continuous fused updates through locationCallback, one-shot fixes from getLocation, and the
 * place picked on the search screen. The callback and the search selection write the hash flow,
 * whose collector calls invalidate when it changes, while getLocation calls invalidate itself;
 * each invalidate rebuilds the template from mLocation and searchItem. A non-null searchItem means
 * "around a searched place"; the position button and pull-to-refresh set it back to null.
 */
package fr.zalsarel.app.auto.screen.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import android.util.Log
import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.CarLocation
import androidx.car.app.model.ItemList
import androidx.car.app.model.Metadata
import androidx.car.app.model.Place
import androidx.car.app.model.PlaceListMapTemplate
import androidx.car.app.model.PlaceMarker
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import fr.zalsarel.app.R
import fr.zalsarel.app.auto.screen.search.LocationSearchItem
import fr.zalsarel.app.auto.screen.search.SearchScreen
import fr.zalsarel.app.auto.screen.settings.SettingsScreen
import fr.zalsarel.app.auto.screen.stations.StationsScreen
import fr.zalsarel.app.auto.utils.geohash.GeoHash
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Registers itself as its own lifecycle observer so that onDestroy can remove the continuous
 * location callback.
 */
class HomeScreen(carContext: CarContext) :
    Screen(carContext), DefaultLifecycleObserver {
    /**
     * Holds the hash of the current centre; it stays null until the first device fix or search
     * selection.
     */
    private val _locationHash: MutableStateFlow<GeoHash?> = MutableStateFlow(null)
    val locationHash: StateFlow<GeoHash?> = _locationHash.asStateFlow()

    /**
     * Last known centre, written by the update callback, the search callback and getLocation, and
     * read by the main row and the map anchor.
     */
    private var mLocation: Location? = null
    /**
     * The chosen search place; while non-null it takes priority over mLocation everywhere and
     * blocks continuous updates.
     */
    private var searchItem: LocationSearchItem? = null
    private var locationClient: FusedLocationProviderClient
    private var locationCallback: LocationCallback
    private var searchCallback: SearchScreen.LocationSearchCallback

    init {
        locationClient = LocationServices.getFusedLocationProviderClient(carContext)
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Device fixes are dropped while a searched place is chosen, so the map does not
                // jump back to the car's position; once searchItem is cleared, the next fix is
                // used again.
                if (searchItem == null) {
                    // Only the first location of a batch is used; an empty batch changes nothing.
                    locationResult.locations.firstOrNull()?.let { location ->
                        mLocation = location
                        _locationHash.value = GeoHash.fromLocation(location, 7)
                    }
                }
            }
        }
        searchCallback = object : SearchScreen.LocationSearchCallback {
            override fun onSelectLocation(searchLocation: LocationSearchItem) {
                searchItem = searchLocation
                // Pops the search screen first, then stores the place; the hash change afterwards
                // makes the collector redraw this screen.
                screenManager.pop()

                mLocation = searchLocation.location
                // Uses the same precision argument as the update callback, so hashes from both
                // paths can compare equal.
                _locationHash.value = GeoHash.fromLocation(searchLocation.location, 7)
            }
        }

        // Observe hash updates to refresh every time the value changes
        lifecycle.coroutineScope.launch {
            // Collection restarts each time the screen reaches STARTED, and prevValue resets to
            // null. StateFlow already skips equal consecutive values, so the check only matters
            // for the first value replayed after a restart: a null hash gives no redraw, while a
            // stored hash X differs from null and redraws once.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                var prevValue: GeoHash? = null
                locationHash.collect { currentHash ->
                    println("*** New HASH : $currentHash")
                    // Skip the refresh if the value did not change
                    if (currentHash != prevValue) invalidate()

                    prevValue = currentHash
                }
            }
        }

        // Then start location listener
        lifecycle.addObserver(this)
        // Continuous updates are only requested if fine location is granted at construction;
        // nothing here requests them again later.
        startLocationUpdates()
    }

    private fun getLoationRequest(): LocationRequest {
        // 500 ms serves as both the desired interval and the fastest accepted one.
        return LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 500)
            .setMinUpdateIntervalMillis(500)
            .build()
    }

    /**
     * Called again after every invalidate; the rows are always added in the same order: main,
     * search, settings.
     */
    override fun onGetTemplate(): Template {
        val mainList = ItemList.Builder()
        mainList.addItem(getMainRow().build())
        mainList.addItem(getSearchRow().build())
        mainList.addItem(getSettingsRow().build())

        val builder = PlaceListMapTemplate.Builder()
        builder.setItemList(mainList.build())
        builder.setTitle(carContext.getString(R.string.app_name))
        builder.setHeaderAction(Action.APP_ICON)
        // Refreshing returns to "around me" and takes a fresh one-shot fix, which redraws when it
        // completes.
        builder.setOnContentRefreshListener {
            searchItem = null
            lifecycle.coroutineScope.launch { getLocation() }
        }
        builder.setCurrentLocationEnabled(true)
        // Without any known position the template has no anchor.
        getAnchor()?.let { builder.setAnchor(it.build()) }
        builder.setActionStrip(getActionStrip().build())
        return builder.build()
    }

    private fun getMainRow(): Row.Builder {
        // With a place titled "Gare", the title is the around-place string, a space, then "Gare";
        // with no place it is the around-me string.
        val title = searchItem?.let {
            carContext.getString(R.string.auto_around_place) + " " + it.title
        } ?: carContext.getString(R.string.auto_around_me)
        val description = searchItem?.let { carContext.getString(R.string.auto_search_description) }
            ?: carContext.getString(R.string.auto_around_me_description)


        val row = Row.Builder()
        row.setTitle(title)
        row.addText(description)
        row.setOnClickListener {
            (searchItem?.location ?: mLocation)?.let { screenManager.push(StationsScreen(carContext, it, searchItem?.title)) }
        }
        row.setBrowsable(true)

        // Only a searched place gets a custom target marker; the device position is drawn through
        // setCurrentLocationEnabled.
        searchItem?.let { loc ->
            val place = Place.Builder(CarLocation.create(loc.location.latitude, loc.location.longitude))
                .setMarker(
                    PlaceMarker.Builder()
                        .setColor(CarColor.createCustom(carContext.getColor(R.color.colorAccent), carContext.getColor(R.color.colorAccent)))
                        .setIcon(
                            CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_target))
                                .setTint(CarColor.createCustom(carContext.getColor(R.color.white), carContext.getColor(R.color.white)))
                                .build(),
                            PlaceMarker.TYPE_ICON
                        )
                        .build()
                )
                .build()
            row.setMetadata(
                Metadata.Builder()
                    .setPlace(place)
                    .build()
            )
        }


        return row
    }

    private fun getSearchRow(): Row.Builder {
        val title =
            searchItem?.let { carContext.getString(R.string.auto_search_another_place) }
                ?: carContext.getString(R.string.auto_search)

        val row = Row.Builder()
        row.setTitle(title)
        // The extra description appears only in "around me" mode.
        if (searchItem == null) {
            row.addText(carContext.getString(R.string.auto_search_description))
        }
        row.setOnClickListener {
            screenManager.push(
                SearchScreen(
                    carContext,
                    searchCallback
                )
            )
        }
        row.setBrowsable(true)
        return row
    }

    private fun getSettingsRow(): Row.Builder {
        val row = Row.Builder()
        row.setTitle(carContext.getString(R.string.settings_title))
        row.setOnClickListener {
            screenManager.push(SettingsScreen(carContext))
        }
        row.setBrowsable(true)
        return row
    }

    private fun getAnchor(): Place.Builder? {
        // A searched place wins over the last device fix.
        val anchor = searchItem?.location ?: mLocation
        if (anchor != null) {
            return Place.Builder(CarLocation.create(anchor))
        } else {
            return null
        }
    }

    private fun getActionStrip(): ActionStrip.Builder {
        val currentButton = Action.Builder()
        currentButton.setIcon(
            CarIcon.Builder(
                IconCompat.createWithResource(
                    carContext,
                    R.drawable.ic_target
                )
            )
                .setTint(CarColor.DEFAULT)
                .build()
        )
        // Same as pull-to-refresh: drop the searched place and take a new fix.
        currentButton.setOnClickListener {
            searchItem = null
            lifecycle.coroutineScope.launch { getLocation() }
        }
        val map = ActionStrip.Builder()
        map.addAction(currentButton.build())
        return map
    }

    /**
     * Does not touch the hash flow, so it calls invalidate itself on every path.
     */
    internal suspend fun getLocation() {
        if (carContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without permission, fall back to the default location
            mLocation = getBaseLocation()
            invalidate()
            return

        }
        // Get the current location from the fused client
        val locationProvider = LocationServices.getFusedLocationProviderClient(carContext)
        // Suspends until the one-shot request finishes; the result can be null, for example when
        // no fix is available.
        val loc =
            locationProvider.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, null)
                .await()
        if (loc == null) {
            // A null fix keeps any earlier position and only falls back to the fixed location when
            // nothing is known yet.
            if (mLocation == null) {
                mLocation = getBaseLocation()
            }
        } else {
            // Override the altitude with a fixed value
            loc.altitude = 50.0
            Log.d("CP", "*********** Location altitude : ${loc.altitude}")
            // And store it
            mLocation = loc
        }
        // Refresh the map
        invalidate()
    }


    /**
     * Builds a new fixed fallback Location on each call, with altitude 100.0.
     */
    private fun getBaseLocation(): Location {
        // Montpellier
        val mLocation: Location = Location("PlaceCategoryListScreen")
        mLocation.latitude = 43.610769
        mLocation.longitude = 3.876716
        mLocation.altitude = 100.0
        return mLocation
    }


    @SuppressLint("MissingPermission")
    fun startUpdates() {
        lifecycle.coroutineScope.launch {
            // Takes one fix each time the screen reaches STARTED, independent of the continuous
            // callback.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                getLocation()
            }
        }
    }

    private fun startLocationUpdates() {
        val permission = carContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        if (permission == PackageManager.PERMISSION_GRANTED) {
            // Callbacks run on the main looper, so the fields are written on the same thread that
            // builds the template.
            locationClient.requestLocationUpdates(
                getLoationRequest(),
                locationCallback,
                Looper.getMainLooper()
            )
        }
    }

    private fun stopLocationUpdates() {
        locationClient.removeLocationUpdates(locationCallback)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Removes the callback so no updates arrive after the screen is destroyed.
        stopLocationUpdates()
    }

    companion object {
        fun create(carContext: CarContext?): HomeScreen {
            // A null carContext fails here with a NullPointerException.
            val screen = HomeScreen(carContext!!)
            // Also takes a fix each time the screen starts, so a home screen created before the
            // permission was granted gets the device location once it is.
            screen.startUpdates()

            return screen
        }
    }
}
