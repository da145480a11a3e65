/*
 * Exercises the four feedback reports (missing price, wrong price, missing station, missing
 * vehicle) under Robolectric. Each test launches through AppHost, opens a form from the map, a
 * station sheet or the add-brand menu, fills it in, submits it, and reads back through sent() what
 * the host's server received. start() must run first: it sets main, nav and map and waits for the
 * map's cluster manager. touch() synthesises taps, drags and long presses, and row() scrolls the
 * station sheet one position at a time so RecyclerView binds each row before it is matched.
 */
package fr.zalsarel.app.report

import android.app.AlertDialog
import android.content.DialogInterface
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.slider.RangeSlider
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import fr.zalsarel.app.AppHost
import fr.zalsarel.app.R
import fr.zalsarel.app.ui.map.FragmentMap
import fr.zalsarel.app.ui.report.missingstation.FragmentMissingStation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale

/**
 * The four reports, each from where the user starts it, down to what the local server received.
 */
@RunWith(RobolectricTestRunner::class)
class ReportTest {

    /**
     * Supplies the launched app, the server that collects feedback, and idleUntil.
     */
    @get:Rule
    val host = AppHost()

    private lateinit var main: FragmentActivity
    private lateinit var nav: NavController
    /**
     * Assigned by start(); any use before it throws UninitializedPropertyAccessException.
     */
    private lateinit var map: FragmentMap

    private val rathaus = LatLng(47.9923, 9.1129) // Meßkirch Rathaus, operated by Stadtwerk Oberland

    private fun start() {
        main = host.launch().last() as FragmentActivity
        val navHost = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        nav = navHost.navController
        // The launch must land on the map, otherwise this cast throws.
        map = navHost.childFragmentManager.primaryNavigationFragment as FragmentMap
        // The map's listeners stand once its cluster manager does (after the map config is fetched).
        assertTrue(host.idleUntil { runCatching { map.mClusterManager }.isSuccess })
    }

    /**
     * Sends DOWN, then, if moveTo differs, two MOVEs at +20 and +40 ms (halfway, then moveTo),
     * advances the main looper by holdMillis and sends UP at moveTo. From x 100 to moveTo 140 the
     * moves go to 120 and then 140. The default 50 ms hold acts as a tap, and the map test holds
     * 600 ms for a long press.
     */
    private fun touch(view: View, x: Float, y: Float, holdMillis: Long = 50, moveTo: Float = x) {
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        if (moveTo != x) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, (x + moveTo) / 2, y, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_MOVE, moveTo, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis))
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + holdMillis, MotionEvent.ACTION_UP, moveTo, y, 0))
    }

    /**
     * The first child of the mapView container is the view that receives the synthetic touches.
     */
    private fun mapView() = (main.findViewById<ViewGroup>(R.id.mapView)).getChildAt(0)

    /** Zooms onto the Rathaus station, taps its marker and waits for the sheet's tariffs. */
    private fun openStationSheet(): RecyclerView {
        // Zoom 15 on the station puts its marker on screen, and the projection turns its
        // coordinates into the pixel to tap.
        map.mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(rathaus, 15f))
        val point = map.mMap.projection.toScreenLocation(rathaus)
        val sheet = main.findViewById<RecyclerView>(R.id.bottomSheetRecycleView)
        // Clusters render on background threads; until the marker stands there the tap finds nothing.
        assertTrue(host.idleUntil(20_000) {
            if (main.findViewById<TextView>(R.id.chargeStationTitleTextView).text != "Meßkirch Rathaus") {
                // The tap is repeated on every poll until the sheet's title shows the station,
                // because markers render on background threads.
                touch(mapView(), point.x.toFloat(), point.y - 5f)
            }
            // The sheet is ready once some row shows a non-empty tariff title.
            row(sheet) { it.findViewById<TextView>(R.id.item_charge_price_data_title)?.text?.isNotEmpty() == true } != null
        })
        return sheet
    }

    /** The sheet's first row that matches, once bound. */
    private fun row(sheet: RecyclerView, match: (View) -> Boolean): View? {
        // For each adapter position it scrolls there and idles up to 200 ms until the holder
        // exists and its data binding has nothing pending; positions that never bind are skipped.
        // An empty sheet or one without an adapter yields null.
        for (position in 0 until (sheet.adapter?.itemCount ?: 0)) {
            sheet.scrollToPosition(position)
            host.idleUntil(200) {
                val view = sheet.findViewHolderForAdapterPosition(position)?.itemView
                view != null && DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(view)?.hasPendingBindings() == false
            }
            val view = sheet.findViewHolderForAdapterPosition(position)?.itemView ?: continue
            if (match(view)) return view
        }
        return null
    }

    private fun fill(root: View, vararg fields: Pair<Int, String>) {
        for ((id, text) in fields) root.findViewById<EditText>(id).setText(text)
    }

    /**
     * Waits for any feedback, then idles another 500 ms so a second post would also arrive;
     * singleOrNull then gives null for none, for several, or for the wrong type, which the
     * callers' !! turns into a failure.
     */
    private fun sent(type: String): JsonObject? {
        host.idleUntil { host.server.feedback().isNotEmpty() }
        host.idleUntil(500) { false }
        return host.server.feedback().singleOrNull()?.takeIf { it["type"].asString == type }?.getAsJsonObject("attributes")
    }

    /**
     * asString throws if the attribute is absent or JSON null.
     */
    private fun JsonObject.text(name: String) = this[name].asString

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun string(id: Int) = main.getString(id)

    @Test
    fun missingPriceFromTheTariffWarningCarriesStationVehicleAndBatteryRange() {
        start()
        val sheet = openStationSheet()
        // The user first sets the charge range to 35-80 %.
        val slider = row(sheet) { it.findViewById<View>(R.id.slider) != null }!!.findViewById<RangeSlider>(R.id.slider)
        // Maps a percentage onto the track, which starts and ends trackSidePadding from the edges:
        // with width 1000 and padding 50, 35 % lands at 50 + 0.35 × 900 = 365 px.
        fun x(percent: Float) = slider.trackSidePadding + percent / 100f * (slider.width - 2 * slider.trackSidePadding)
        // Drags the lower thumb from 20 % to 35 %, which the report's context later shows as the
        // battery range.
        touch(slider, x(20f), slider.height / 2f, moveTo = x(35f))
        host.idleUntil(2_000) { false }

        // The visible header accessory opens a dialog whose positive button leads to the
        // missing-price form.
        row(sheet) { it.findViewById<View>(R.id.bottom_sheet_section_header_accessory)?.visibility == View.VISIBLE }!!
            .findViewById<View>(R.id.bottom_sheet_section_header_accessory).performClick()
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(host.idleUntil { main.findViewById<View>(R.id.missing_price_network_input) != null })

        val form = main.window.decorView
        // The form's company field shows the station's title.
        assertEquals("Meßkirch Rathaus", form.findViewById<TextView>(R.id.missing_price_company).text.toString())
        fill(form, R.id.missing_price_network_input to "VoltPass Plus", R.id.missing_price_price_input to "0.39 €/kWh",
            R.id.missing_price_more_input to "shown at the charger", R.id.missing_price_email_input to "driver@example.com")
        form.findViewById<View>(R.id.chargeStationMissingButton).performClick()

        val report = sent("missing_price")!!
        assertEquals("VoltPass Plus", report.text("tariff"))
        assertEquals("0.39 €/kWh", report.text("price"))
        assertEquals("shown at the charger", report.text("notes"))
        assertEquals("driver@example.com", report.text("email"))
        assertEquals("Stadtwerk Oberland", report.text("cpo"))
        assertEquals("https://www.station-lookup.example/?poi_id=cp-de-01&poi_source=chargeprice", report.text("poi_link"))
        // The context line carries the app version, the language, the selected vehicle and the
        // battery range set on the slider.
        assertEquals("Android app : 1.10.1 ; lang : US ; vehicle : Nordwagen Strom Pro 58 kWh (2021) other : battery: 35 % - 80 %",
            report.text("context"))
        assertEquals(string(R.string.success_send_feedback), toast())
        // After a successful send the app returns to the map.
        assertTrue(host.idleUntil { nav.currentDestination?.id == R.id.fragmentMap })
    }

    @Test
    fun wrongPriceFromAPriceRowPreselectsItsTariffAndPrice() {
        start()
        val sheet = openStationSheet()
        val basic = row(sheet) { it.findViewById<TextView>(R.id.item_charge_price_data_title)?.text == "Basic" }!!
        val shownPrice = basic.findViewById<TextView>(R.id.item_charge_price_data_price).text.toString()
        // A long press on the price row opens the wrong-price form for that tariff.
        basic.performLongClick()
        assertTrue(host.idleUntil { main.findViewById<View>(R.id.wrong_price_operator_select) != null })
        host.idleUntil(1_000) { false } // the price is preselected 500 ms after the tariff's prices arrive

        val form = main.window.decorView
        val operator = form.findViewById<Spinner>(R.id.wrong_price_operator_select)
        // The spinner lists the tariff before its operator, while the report below sends them the
        // other way round.
        assertEquals("Basic - EcoCard", operator.selectedItem.toString())
        assertTrue(operator.count > 1)
        // The preselected price is the one the row showed, and it is sent back as displayed_price.
        assertEquals(shownPrice, form.findViewById<Spinner>(R.id.wrong_price_tariff_select).selectedItem)
        fill(form, R.id.wrong_price_price_input to "0.52 €/kWh", R.id.wrong_price_more_input to "ad-hoc fee on top",
            R.id.wrong_price_email_input to "driver@example.com")
        form.findViewById<View>(R.id.chargeStationWrongPriceButton).performClick()

        val report = sent("wrong_price")!!
        assertEquals("EcoCard - Basic", report.text("tariff"))
        assertEquals(shownPrice, report.text("displayed_price"))
        assertEquals("0.52 €/kWh", report.text("actual_price"))
        assertEquals("ad-hoc fee on top", report.text("notes"))
        assertEquals("driver@example.com", report.text("email"))
        assertEquals("Stadtwerk Oberland", report.text("cpo"))
        assertEquals(string(R.string.success_send_feedback), toast())
        assertTrue(host.idleUntil { nav.currentDestination?.id == R.id.fragmentMap })
    }

    /**
     * Polls the map's child fragment by tag until its connector-type group has chips, then returns
     * the fragment with its dialog's decor view, where the form's views live.
     */
    private fun missingStationSheet(): Pair<FragmentMissingStation, View> {
        var sheet: FragmentMissingStation? = null
        assertTrue(host.idleUntil {
            sheet = map.childFragmentManager.findFragmentByTag("FragmentMissingStation") as FragmentMissingStation?
            sheet?.view?.findViewById<ViewGroup>(R.id.missing_station_connector_type_group)?.childCount ?: 0 > 0
        })
        return sheet!! to sheet!!.dialog!!.window!!.decorView
    }

    /**
     * For the type, power and count groups in turn it clicks the child whose text matches (first
     * throws if none does), then validates the connector.
     */
    private fun addConnector(form: View, type: String, power: String, count: String) {
        for ((group, text) in listOf(R.id.missing_station_connector_type_group to type,
                R.id.missing_station_connector_power_group to power, R.id.missing_station_connector_number_group to count)) {
            val chips = form.findViewById<ViewGroup>(group)
            (0 until chips.childCount).map { chips.getChildAt(it) as TextView }.first { it.text == text }.performClick()
        }
        form.findViewById<View>(R.id.missing_station_connector_validate_connector).performClick()
    }

    @Test
    @Config(shadows = [StreetGeocoder::class])
    fun missingStationFromALongPressOnTheMap() {
        start()
        // A 600 ms hold on the big map opens the missing-station sheet, with the address field
        // filled from the shadow geocoder's single line split over two lines.
        touch(mapView(), 200f, 300f, holdMillis = 600)
        val (sheet, form) = missingStationSheet()
        assertEquals("Hauptstraße 5\n88605 Meßkirch", form.findViewById<EditText>(R.id.missing_station_address_input).text.toString())

        // A tap on the small map moves the marker there.
        val small = (sheet.childFragmentManager.findFragmentById(R.id.missing_station_map)!!.view as ViewGroup)
        val pressed = sheet.mMap.cameraPosition.target
        // A tap on the small map moves its camera target, and the report's map link carries the
        // new coordinates.
        touch(small, 40f, 30f)
        host.idleUntil(1_000) { false }
        val placed = sheet.mMap.cameraPosition.target
        assertNotEquals(pressed, placed)
        addConnector(form, "CCS", "150kW", "2")
        addConnector(form, "Type 2", "22kW", "4")
        fill(form, R.id.missing_station_operator_input to "Hyperlane", R.id.missing_station_more_input to "behind the bakery",
            R.id.missing_station_email_input to "driver@example.com")
        // The free switch shows up as "free charging: true" in the context.
        form.findViewById<View>(R.id.missing_station_free_switch).performClick()
        form.findViewById<View>(R.id.chargeStationMissingButton).performClick()

        val report = sent("missing_station")!!
        assertEquals("Hauptstraße 5\n88605 Meßkirch", report.text("location"))
        assertEquals("Hyperlane", report.text("cpo"))
        assertEquals("behind the bakery", report.text("notes"))
        assertEquals("driver@example.com", report.text("email"))
        // Only the start is compared, since the battery part ends the context; the assertion
        // message is the whole context, so a failure shows what was sent.
        assertTrue(report.text("context"), report.text("context").startsWith("Android app : 1.10.1 ; lang : US ; vehicle :  other : " +
                "Google Maps link: http://www.google.com/maps/place/${placed.latitude},${placed.longitude}, " +
                "connectors: 2x CCS 150kW; 4x Type 2 22kW, free charging: true, battery: "))
        assertEquals(string(R.string.success_send_feedback), toast())
        // A successful send closes the sheet's dialog.
        assertTrue(host.idleUntil { sheet.dialog?.isShowing != true })
    }

    @Test
    fun missingStationFromTheMapButtonNeedsAConnectorAndKeepsTheFormWhenSendingFails() {
        start()
        // Opened from the map button, the sheet starts without an address, so the test types one.
        main.findViewById<View>(R.id.mapInformationMissingStation).performClick()
        val (sheet, form) = missingStationSheet()
        fill(form, R.id.missing_station_address_input to "Bahnhofstraße 2", R.id.missing_station_operator_input to "Hyperlane",
            R.id.missing_station_email_input to "driver@example.com")

        // Submitting without a connector sends nothing and asks for connector details in a toast.
        form.findViewById<View>(R.id.chargeStationMissingButton).performClick()
        host.idleUntil(500) { false }
        assertEquals(string(R.string.report_connector_details), toast())

        addConnector(form, "CHAdeMO", "50kW", "1")
        // With the server stopped the send fails: an error toast appears, the dialog stays open,
        // the typed address is kept, and no feedback arrives.
        host.server.stop()
        form.findViewById<View>(R.id.chargeStationMissingButton).performClick()
        assertTrue(host.idleUntil { toast() == string(R.string.error_send_feedback) })
        assertTrue(sheet.dialog!!.isShowing)
        assertEquals("Bahnhofstraße 2", form.findViewById<EditText>(R.id.missing_station_address_input).text.toString())
        assertTrue(host.server.feedback().isEmpty())
    }

    @Test
    fun missingVehicleFromTheAddBrandMenuIsRefusedWithoutAModel() {
        start()
        main.findViewById<View>(R.id.buttonProfile).performClick()
        // The selected vehicle's action replaces it: it opens the add-brand screen.
        assertTrue(host.idleUntil { main.findViewById<View>(R.id.my_vehicle_action_button) != null })
        // For this signed-out user the first vehicle row's action button opens the add-brand
        // screen.
        main.findViewById<ViewGroup>(R.id.profile_settings_my_vehicles).getChildAt(0)
            .findViewById<View>(R.id.my_vehicle_action_button).performClick()
        assertTrue(host.idleUntil { nav.currentDestination?.id == R.id.fragmentAddBrand })
        host.idleUntil(500) { false }
        // The add-brand toolbar's missing item opens the missing-vehicle form.
        main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.add_brand_missing_item, 0)
        assertTrue(host.idleUntil { main.findViewById<View>(R.id.missing_vehicle_model_input) != null })

        val form = main.window.decorView
        fill(form, R.id.missing_vehicle_brand_input to "Nordwagen", R.id.missing_vehicle_year_input to "2023",
            R.id.missing_vehicle_battery_input to "77", R.id.missing_vehicle_more_input to "long range version",
            R.id.missing_vehicle_email_input to "driver@example.com")
        // Without a model the form shows an empty-field error on the model field, sends nothing
        // and stays on the missing-vehicle screen.
        form.findViewById<View>(R.id.chargeVehicleMissingButton).performClick()
        host.idleUntil(1_000) { false }
        assertEquals(string(R.string.report_missing_error_empty),
            form.findViewById<TextInputLayout>(R.id.missing_vehicle_model_input_layout).error?.toString())
        assertTrue(host.server.feedback().isEmpty())
        assertEquals(R.id.fragmentMissingVehicle, nav.currentDestination?.id)

        fill(form, R.id.missing_vehicle_model_input to "Strom X")
        form.findViewById<View>(R.id.chargeVehicleMissingButton).performClick()
        val report = sent("missing_vehicle")!!
        assertEquals("Nordwagen", report.text("brand"))
        // The report's model combines the typed model, battery size in kWh and year; after
        // sending, the app returns to the add-brand screen.
        assertEquals("Strom X - 77 kWh (2023)", report.text("model"))
        assertEquals("long range version", report.text("notes"))
        assertEquals("driver@example.com", report.text("email"))
        assertEquals(string(R.string.success_send_feedback), toast())
        assertTrue(host.idleUntil { nav.currentDestination?.id == R.id.fragmentAddBrand })
    }
}

/** The device's geocoder for one test: every place it is asked about is the same street. */
@Implements(Geocoder::class)
class StreetGeocoder {
    /**
     * Replaces Geocoder.getFromLocation for tests that list this shadow; it ignores the
     * coordinates and maxResults and always returns one German-locale address with a single
     * comma-separated line.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.GERMANY).apply { setAddressLine(0, "Hauptstraße 5, 88605 Meßkirch") })
}
