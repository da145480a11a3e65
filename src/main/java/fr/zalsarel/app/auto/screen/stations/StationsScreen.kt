/*
 * Shows charge stations near a given location as a place list on a car map. Registering as its own
 * lifecycle observer makes onStart launch a coroutine that asks the data controller for stations.
 * The coroutine widens the search radius step by step, stores the result and calls invalidate, so
 * the host asks onGetTemplate again. Until results arrive, the template shows either a loading
 * state or an error message. Each station becomes a row with a coloured marker, its distance and
 * its highest charging power, and tapping a row pushes that station's detail screen.
 */
package fr.zalsarel.app.auto.screen.stations

import android.location.Location
import android.text.Spannable
import android.text.SpannableStringBuilder

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarLocation
import androidx.car.app.model.DistanceSpan
import androidx.car.app.model.ItemList
import androidx.car.app.model.Metadata
import androidx.car.app.model.OnContentRefreshListener
import androidx.car.app.model.Place
import androidx.car.app.model.PlaceListMapTemplate
import androidx.car.app.model.PlaceMarker
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import fr.zalsarel.app.R
import fr.zalsarel.app.auto.screen.station.StationScreen
import fr.zalsarel.app.auto.utils.getContentLimit
import fr.zalsarel.app.auto.utils.roundValueToDistance
import fr.zalsarel.app.ui.utils.distanceBetween
import fr.zalsarel.app.ui.utils.getColorPoi
import fr.zalsarel.core.auto.AutoDataController
import fr.zalsarel.core.internal.model.local.ChargeStation

import kotlin.math.min
import kotlin.math.roundToInt

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The location anchors the map and is the origin for every distance shown; a null place gives the
 * "around me" title instead of the place name.
 */
class StationsScreen(
    carContext: CarContext,
    val location: Location,
    private val place: String?,
) : Screen(carContext), KoinComponent, OnContentRefreshListener,
    DefaultLifecycleObserver, ItemList.OnItemVisibilityChangedListener {

    private val searchRadius = 5000

    /**
     * Null means nothing has loaded yet; onGetTemplate only shows loading or error states while
     * this is null.
     */
    private var stations: List<ChargeStation>? = null

    private var visibleStart: Int? = null
    private var visibleEnd: Int? = null
    private val autoDataController: AutoDataController by inject()

    /**
     * Caps both the number of stations requested and the number of rows shown, at 25 at most.
     */
    private val maxRows: Int = min(getContentLimit(carContext, 2), 25)
    /**
     * The station count that stops the radius widening; because both values are capped from the
     * same limit, this never exceeds maxRows.
     */
    private val minRow: Int = min(getContentLimit(carContext, 2), 10)

    private var loadingError = false
    private var locationError = false

    private var updateCoroutine: Job? = null

    private fun setupListeners() {
    }

    init {
        // Without this registration onStart would never run and no fetch would start.
        lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        fetchStations()
    }

    override fun onGetTemplate(): Template {
        val templateB = PlaceListMapTemplate.Builder().setHeaderAction(Action.BACK)

        val title = if (place == null) {
            carContext.getString(R.string.auto_around_me)
        } else {
            carContext.getString(R.string.auto_around_place) + " " + place
        }

        templateB.setTitle(title)
        templateB.setAnchor(
            Place.Builder(CarLocation.create(location)).build()
        )

        // Once stations are set, even to an empty list, this branch builds the list and returns
        // early, so the error and loading states below are skipped.
        this.stations?.take(maxRows)?.let { stations ->
            val isMultiCity = stations.map { it.address }.distinct().size > 1
            val itemListList = ItemList.Builder()
            stations.forEach { station ->
                itemListList.addItem(formatCharger(station, isMultiCity))
            }
            itemListList.setOnItemsVisibilityChangedListener(this)
            val itemList = itemListList.build()

            if (templateB.setItemList(itemList) != null) {
                templateB.setCurrentLocationEnabled(true)
                return templateB.build()
            }
        }

        // A loading error takes priority over a location error; with neither set, the template
        // shows a loading indicator.
        if (loadingError) {
            val itemListList = ItemList.Builder()
            itemListList.setNoItemsMessage("# Connection error")
            templateB.setItemList(itemListList.build())
        } else if (locationError) {
            val itemListList = ItemList.Builder()
            itemListList.setNoItemsMessage("# Location error")
            templateB.setItemList(itemListList.build())
        } else {
            templateB.setLoading(true)
        }

        templateB.setCurrentLocationEnabled(true)

        return templateB.build()
    }

    override fun onContentRefreshRequested() {
    }

    private fun formatCharger(station: ChargeStation, multiCity: Boolean): Row {
        val colorPoi = getColorPoi(station, carContext)
        // The same colour is passed for both colour variants, so the marker looks the same in
        // light and dark themes.
        val place = Place.Builder(CarLocation.create(station.latitude, station.longitude))
            .setMarker(
                PlaceMarker.Builder()
                    .setColor(CarColor.createCustom(colorPoi, colorPoi))
                    .build(),
            ).build()

        val row = Row.Builder()
        if (!station.name.isNullOrBlank()) {
            row.setTitle(station.name)
        } else {
            row.setTitle("Station")
        }

        val builder = SpannableStringBuilder()
        val distance = distanceBetween(location.latitude, location.longitude, station.latitude, station.longitude)
        // The literal text is only a placeholder that carries the DistanceSpan, which the host
        // renders as the distance. The builder is therefore never empty afterwards, so the
        // separator below is always added.
        builder.append("distance", DistanceSpan.create(roundValueToDistance(distance, null)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Uses the highest power among the charge points. For example, 49.6 becomes "50 kW"; a
        // station with no charge points gets no power text.
        station.chargePoints.maxByOrNull { it.power }?.power?.let {
            if (builder.isNotEmpty()) {
                builder.append(" · ")
            }

            builder.append("${it.roundToInt()} kW")
        }

        row.addText(builder)

        row.setMetadata(
            Metadata.Builder()
                .setPlace(place)
                .build(),
        )

        row.setOnClickListener {
            screenManager.push(StationScreen(carContext, station))
        }
        return row.build()
    }

    private fun fetchStations() {
        updateCoroutine = lifecycleScope.launch {
            var stations: List<ChargeStation> = listOf()
            // Widen the search radius until enough stations are found
            val ranges = listOf(searchRadius, searchRadius * 10, searchRadius * 50)
            try {
                for (range in ranges) {
                    stations = autoDataController.getChargeStations(
                        location.longitude,
                        location.latitude,
                        range,
                        null,
                        false,
                        false,
                        maxRows,
                    )
                    // Stops at the first radius that returns at least minRow stations. If none
                    // does, the result from the widest radius is kept, even when it is short or
                    // empty.
                    if (stations.size >= minRow) {
                        break
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the lifecycle scope can cancel this coroutine
                // instead of treating cancellation as a loading error.
                throw e
            } catch (e: Exception) {
                // Stations stay null here, so the redrawn template shows the connection error
                // message.
                loadingError = true
                invalidate()
                return@launch
            }
            // This assignment writes the screen's field, not the coroutine's local list.
            // Invalidate then makes the host request a fresh template that contains the rows.
            this@StationsScreen.stations = stations
            invalidate()
        }
    }

    override fun onItemVisibilityChanged(startIndex: Int, endIndex: Int) {
    }
}
