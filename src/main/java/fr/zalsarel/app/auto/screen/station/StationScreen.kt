/*
 * Shows one charging station's details on a car screen and reloads its full record when the screen
 * starts. The lifecycle observer registered in init triggers fetchStation on each start. A
 * successful fetch replaces station, calls invalidate so onGetTemplate rebuilds the pane, and may
 * then start an image load whose callback stores the bitmap and invalidates again. Until a station
 * is present, the pane shows a loading state. Premium status decides which extra rows appear and
 * whether the tariffs action opens prices or an info screen.
 */
package fr.zalsarel.app.auto.screen.station

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder

import androidx.annotation.DrawableRes
import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.CarIconSpan
import androidx.car.app.model.ItemList
import androidx.car.app.model.OnContentRefreshListener
import androidx.car.app.model.Pane
import androidx.car.app.model.PaneTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import fr.zalsarel.app.BuildConfig
import fr.zalsarel.app.R
import fr.zalsarel.app.auto.screen.info.InfoScreen
import fr.zalsarel.app.auto.screen.prices.PricesScreen
import fr.zalsarel.app.auto.utils.geohash.GeoHash
import fr.zalsarel.app.utilities.createSquaredBitmap
import fr.zalsarel.app.utilities.CarUtils
import fr.zalsarel.core.auto.AutoDataController
import fr.zalsarel.core.di.baseUrl
import fr.zalsarel.core.internal.model.local.ChargeStation

import java.text.DecimalFormat

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class StationScreen(carContext: CarContext, var station: ChargeStation?) : Screen(carContext),
    KoinComponent, OnContentRefreshListener, DefaultLifecycleObserver,
    ItemList.OnItemVisibilityChangedListener {

    /**
     * Prints at most two fraction digits and drops trailing zeros, so 22.0 becomes "22" and 3.456
     * becomes "3.46"; it is shared by the power range and the plug line text.
     */
    private val numberFormatter = DecimalFormat("######.##")

    /**
     * Holds the Job of the most recent fetch; each start replaces it with a new one.
     */
    private var updateCoroutine: Job? = null

    private val autoDataController: AutoDataController by inject()
    /**
     * Stays null until the photo callback fires, and onGetTemplate only adds an image to the pane
     * when it is set.
     */
    private var image: Bitmap? = null

    /**
     * When the host is below car API level 4, no photo is requested after a fetch, so image stays
     * null.
     */
    private val canShowImage = carContext.carAppApiLevel >= 4

    /**
     * Kept as a field because Picasso holds only a weak reference to its Target, and a local
     * object could be collected before the load finishes.
     */
    private val target = object : Target {
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            if (null != bitmap) {
                // A null bitmap is ignored; otherwise the converted bitmap is stored and
                // invalidate asks the host for a new template that includes it.
                image = createSquaredBitmap(bitmap)
                invalidate()
            }
        }

        override fun onBitmapFailed(errorDrawable: Drawable?) {}

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        }
    }

    private val _locationHash: MutableStateFlow<GeoHash?> = MutableStateFlow(null)
    private val locationHash: StateFlow<GeoHash?> = _locationHash.asStateFlow()

    init {
        // Registering itself lets onStart below receive this screen's own lifecycle events.
        lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Runs on every start, including a return from a pushed screen, so the details may be
        // fetched more than once.
        fetchStation()
    }

    override fun onContentRefreshRequested() {}

    override fun onGetTemplate(): Template {
        val paneBuilder = Pane.Builder()
        // Everything in this block reads the local station captured at build time, so later
        // changes to the field only show after another invalidate.
        station?.let { station ->
            image?.let { bitmap ->
                paneBuilder.setImage(
                    CarIcon.Builder(
                        IconCompat.createWithBitmap(
                            bitmap
                        )
                    ).build()
                )
            }
            val addressRow = Row.Builder()
            addressRow.setTitle(carContext.getString(R.string.address))
            addressRow.addText(station.address)
            paneBuilder.addRow(addressRow.build())

            station.company?.let { company ->
                val companyRow = Row.Builder()
                companyRow.setTitle(carContext.getString(R.string.network))
                companyRow.addText(company.name)
                paneBuilder.addRow(companyRow.build())
            }

            val plugTypes = mutableListOf<String>()
            station.chargePoints.forEach { chargePoint ->
                chargePoint.plug?.let { plugTypes.add(it) }
            }

            // The row is added only when joining the non-null plug values gives a non-empty
            // string, so a station whose charge points have no plug values gets no plugs row.
            if (plugTypes.joinToString(" · ").isNotEmpty()) {
                val plugsRow = Row.Builder()
                plugsRow.setTitle(carContext.getString(R.string.bottom_sheet_plugs))
                plugsRow.addText(getPlugs(station))
                paneBuilder.addRow(plugsRow.build())
            }

            // Both values come back null on an empty chargePoints list, which skips the power row;
            // for points of 11, 22 and 50 kW the row reads the range 11 to 50.
            val minPower = station.chargePoints.minByOrNull { it.power }?.power
            val maxPower = station.chargePoints.maxByOrNull { it.power }?.power

            if (minPower != null && maxPower != null) {
                val powerTitle = carContext.getString(
                    R.string.auto_power_range,
                    numberFormatter.format(minPower),
                    numberFormatter.format(maxPower)
                )
                val powerRow = Row.Builder()
                powerRow.setTitle(carContext.getString(R.string.map_filter_power))
                powerRow.addText(powerTitle)
                paneBuilder.addRow(powerRow.build())
            }

            // Premium users see up to three flag rows, each added only when its value is exactly
            // true, so a null value counts as false.
            if (autoDataController.isPremium()) {
                if (station.openingHours?.fullTime == true) {
                    val openRow = Row.Builder()
                    openRow.setTitle(carContext.getString(R.string.auto_open_7_24))
                    paneBuilder.addRow(openRow.build())
                }

                if (station.freeParking == true) {
                    val parkingRow = Row.Builder()
                    parkingRow.setTitle(carContext.getString(R.string.bottom_sheet_station_free_parking))
                    paneBuilder.addRow(parkingRow.build())
                }

                if (station.freeCharging == true) {
                    val chargingRow = Row.Builder()
                    chargingRow.setTitle(carContext.getString(R.string.bottom_sheet_station_free_charging))
                    paneBuilder.addRow(chargingRow.build())
                }
            } else {
                // Non-premium users get an upsell row only for stations that carry a
                // goingElectricId.
                if (station.goingElectricId != null) {
                    val freeRow = Row.Builder()
                    freeRow.setTitle(carContext.getString(R.string.auto_more_info_premium))
                    freeRow.addText(carContext.getString(R.string.auto_subscribe_premium))
                    paneBuilder.addRow(freeRow.build())
                }
            }

            paneBuilder.addAction(
                Action.Builder()
                    .setIcon(
                        CarIcon.Builder(
                            IconCompat.createWithResource(
                                carContext, R.drawable.ic_round_navigation,
                            )
                        ).build()
                    )
                    .setTitle(carContext.getString(R.string.bottom_sheet_station_navigate))
                    .setFlags(Action.FLAG_PRIMARY)
                    .setBackgroundColor(
                        CarColor.createCustom(
                            ContextCompat.getColor(
                                carContext,
                                R.color.colorAccent
                            ),
                            ContextCompat.getColor(carContext, R.color.colorAccent)
                        )
                    )
                    .setOnClickListener {
                        // Uses the station captured when this template was built.
                        navigateToStation(station)
                    }
                    .build()
            )

            paneBuilder.addAction(
                Action.Builder()
                    .setIcon(
                        CarIcon.Builder(
                            getIcon(
                                if (autoDataController.isPremium()) {
                                    // isPremium is checked both here for the icon and again at
                                    // click time for the target screen, so both follow the status
                                    // at that moment.
                                    R.drawable.ic_prices
                                } else {
                                    R.drawable.ic_lock
                                }
                            )
                        ).build()
                    )
                    .setTitle(carContext.getString(R.string.bottom_sheet_tariffs))
                    .setOnClickListener {
                        if (autoDataController.isPremium()) {
                            screenManager.push(PricesScreen(carContext, station))
                        } else {
                            screenManager.push(InfoScreen(carContext))
                        }
                    }
                    .build()
            )
        } ?: run {
            // With no station yet, the pane holds no rows or actions, only the loading state.
            paneBuilder.setLoading(true)
        }

        val paneTemplateBuilder = PaneTemplate.Builder(paneBuilder.build()).apply {
            // The header falls back to the literal "N/A" while no station is present.
            setTitle(station?.name ?: "N/A")
            setHeaderAction(Action.BACK)
        }
        return paneTemplateBuilder.build()
    }

    private fun getIcon(@DrawableRes drawable: Int): IconCompat {
        return IconCompat.createWithResource(carContext, drawable)
    }

    /**
     * Builds one segment per charge point, separated by " · ", such as "2× Type2 22 kW · 1× CCS 50
     * kW". The plug name from CarUtils gets a CarIconSpan, so the host can draw the matching icon
     * over that text. The tint is white in light mode and black in dark mode.
     */
    private fun getPlugs(station: ChargeStation): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        station.chargePoints.forEachIndexed { index, chargePoint ->
            if (index > 0) {
                builder.append(" · ")
            }
            // The count is printed as stored, followed by the multiplication sign and a space.
            builder.append("${chargePoint.count}× ")

            val type = CarUtils.convertPlugTypeToResource(
                carContext, chargePoint.plug
            )
            builder.append(
                type.first,
                CarIconSpan.create(
                    CarIcon.Builder(
                        IconCompat.createWithResource(carContext, type.second)
                    ).setTint(
                        CarColor.createCustom(Color.WHITE, Color.BLACK)
                    ).build()
                ),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            builder.append(" ")
            builder.append("${numberFormatter.format(chargePoint.power)} kW")
        }
        return builder
    }

    /**
     * Maps an availability count to a color that is the same in light and dark mode: a positive
     * count gives green, zero gives red, and a negative count gives the accent color.
     */
    private fun carAvailabilityColor(available: Int): CarColor {
        return when {
            available > 0 -> {
                CarColor.createCustom(
                    ContextCompat.getColor(carContext, R.color.green),
                    ContextCompat.getColor(carContext, R.color.green)
                )
            }
            available == 0 -> {
                CarColor.createCustom(
                    ContextCompat.getColor(carContext, R.color.red),
                    ContextCompat.getColor(carContext, R.color.red)
                )
            }
            else -> {
                CarColor.createCustom(
                    ContextCompat.getColor(carContext, R.color.colorAccent),
                    ContextCompat.getColor(carContext, R.color.colorAccent)
                )
            }
        }
    }

    override fun onItemVisibilityChanged(startIndex: Int, endIndex: Int) {}

    // Only stations known to GoingElectric get their full details reloaded
    private fun fetchStation() {
        updateCoroutine = lifecycleScope.launch {
            val currentStation = station ?: return@launch
            if (currentStation.goingElectricId == null) return@launch
            // A null result leaves the current station and pane unchanged and requests no image.
            autoDataController.getChargeStationDetails(currentStation)?.let {
                station = it
                invalidate()
                // The image is requested only after new details arrive, because the photo list
                // comes from the refreshed station.
                if (canShowImage) fetchStationImage()
            }
        }
    }

    private fun fetchStationImage() {
        // Only the first photo is loaded; a station without photos makes no request.
        station?.let { station ->
            station.photos.firstOrNull()?.apply {
                val url =
                    "${baseUrl(BuildConfig.BASE_URL_GOING_ELECTRIC).removeSuffix("/")}/chargepoints/photo?key=YOUR_API_KEY&id=${this.id}"
                // The result arrives asynchronously through target, which updates image and
                // invalidates the screen.
                Picasso.with(carContext).load(url).into(target)
            }
        }
    }

    private fun navigateToStation(station: ChargeStation) {
        // Builds a geo URI that places the coordinates in the query with the name as a label, so
        // latitude 48.85, longitude 2.35 and name Foo give "geo:0,0?q=48.85,2.35(Foo)".
        val intent = Intent(
            CarContext.ACTION_NAVIGATE,
            Uri.parse("geo:0,0?q=" + station.latitude + "," + station.longitude + "(" + station.name + ")")
        )
        // Hands the intent to the host, which opens the car's navigation app toward that point.
        carContext.startCarApp(intent)
    }
}
