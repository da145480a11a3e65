/*
 * Robolectric tests that drive the station sheet through MapScreen. Each test opens the map, drags
 * a station to the middle and taps its marker, then reads or clicks the sheet's bound rows. Rows
 * are looked up by binding class on every call rather than kept, because the recycler may rebind
 * or replace them after a change. Any action that recomputes prices is awaited with pricesAfter,
 * which compares price texts against a snapshot taken before the action. Browser, share and
 * chooser actions are read as started intents taken from the activity's queue through nextIntent.
 */
package fr.zalsarel.app.sheet

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import fr.zalsarel.app.AppHost
import fr.zalsarel.app.R
import fr.zalsarel.app.databinding.FragmentBottomSheetPlugsBinding
import fr.zalsarel.app.databinding.FragmentBottomSheetPowerBinding
import fr.zalsarel.app.databinding.FragmentBottomSheetPriceBinding
import fr.zalsarel.app.databinding.FragmentBottomSheetSectionHeaderBinding
import fr.zalsarel.core.publics.controller.user.UserDataController
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/**
 * Jobs 8 to 13: the station sheet, from the app's start: the user drags the map to a station, taps
 * its marker and works in the sheet; prices come from the local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp-xhdpi") // tall enough to lay out every row of the sheet
class StationSheetTest {

    /**
     * AppHost is a JUnit rule, so it wraps each test; the screen below launches the app and idles
     * through it.
     */
    @get:Rule
    val host = AppHost()

    /**
     * map and activity in MapScreen are lateinit, so the getters below throw until open has run.
     */
    private val screen = MapScreen(host)
    private val map get() = screen.map
    private val sheet get() = screen.map.binding.bottomSheet

    /**
     * Price rows in sheet order, queried fresh on every call.
     */
    private fun prices() = screen.rows(FragmentBottomSheetPriceBinding::class.java)
    /**
     * single() throws unless the sheet lays out exactly one power row.
     */
    private fun power() = screen.rows(FragmentBottomSheetPowerBinding::class.java).single()
    private fun plugs() = screen.rows(FragmentBottomSheetPlugsBinding::class.java).single().chargeStationVehiclePlugRecyclerView
    /**
     * Section titles in sheet order; the premium test compares the whole list, so order counts.
     */
    private fun sections() = screen.rows(FragmentBottomSheetSectionHeaderBinding::class.java).map { it.bottomSheetSectionHeaderTitle.text.toString() }
    /**
     * Throws when no row, or more than one row, carries that tariff title.
     */
    private fun price(tariff: String) = prices().single { it.itemChargePriceDataTitle.text.toString() == tariff }
    /**
     * One "title=price" string per row, so comparing two snapshots catches a changed price, a
     * reordered row or a changed row count.
     */
    private fun priceTexts() = prices().map { "${it.itemChargePriceDataTitle.text}=${it.itemChargePriceDataPrice.text}" }
    /**
     * Chips are reached by position: the action test uses 0 for the website, 1 for the fault, 2
     * for navigation and 3 for sharing, and the first test reads 1, 4 and 5 for visibility.
     */
    private fun chip(index: Int) = sheet.chargeStationInfosChipGroup.getChildAt(index)

    /** Waits for the price list to change from [before]. */
    private fun pricesAfter(before: List<String>): List<String> {
        // settled() comes first so a half-updated list is not taken as the new one; the result of
        // idleUntil is ignored, so callers that need a change assert it with assertNotEquals.
        host.idleUntil { screen.settled() && priceTexts() != before }
        return priceTexts()
    }

    private fun string(id: Int) = screen.activity.getString(id)

    /**
     * The vehicle picker is told apart from other dialogs by its radio group; lastOrNull yields
     * null while none is shown, which the non-premium test relies on.
     */
    private fun vehiclePicker() = ShadowDialog.getShownDialogs().lastOrNull { it.findViewById<View>(R.id.bottom_sheet_radio_group) != null }

    @Test
    fun openingAStationShowsItsDetailsAndItsPricesPerTariff() {
        screen.open().tapStation("cp-fr-01", 48.8566, 2.3522)

        assertEquals("Hôtel de Ville", sheet.chargeStationTitleTextView.text.toString())
        assertEquals("Place de l'Hôtel de Ville, 75004 Paris", sheet.chargeStationAddressTextView.text.toString())
        assertEquals("Seine Mobilité", sheet.chargeStationDescriptionTextView.text.toString())
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(1, 4, 5).map { chip(it).visibility }) // no fault, paid parking and charging
        assertEquals(1, plugs().adapter!!.itemCount)
        // Without tariffs of the user's own, one section: cheapest first, the tariff without a
        // price for this plug last with its reason; tags shown.
        assertTrue(sections().contains(string(R.string.bottom_sheet_tariffs)))
        val values = prices().map { it.itemChargePriceDataPrice.text.toString() }
        // The last row is the unpriced one, so it is dropped before parsing; each value keeps only
        // the number before its first space.
        val priced = values.dropLast(1).map { it.substringBefore(" ").toDouble() }
        assertEquals(priced.sorted(), priced)
        assertEquals("Go", prices().last().itemChargePriceDataTitle.text.toString())
        assertEquals(string(R.string.price_not_available), values.last())
        assertEquals("Best value for frequent drivers", price("Plus").itemChargePriceDataTagStar.text.toString())
        // The charge summary for the vehicle's battery range (20 to 80 %).
        val power = power()
        // The slider's two thumbs hold the battery range, lower then upper.
        assertEquals(listOf(20f, 80f), power.slider.values)
        assertEquals(View.VISIBLE, power.powerContainerCard.visibility)
        assertTrue(power.chargeStationPower3TextView.text.toString(), power.chargeStationPower3TextView.text.matches(Regex("[\\d.]+ kWh")))
        assertTrue(power.chargeStationPowerAvgTextView.text.contains("kW"))
        assertTrue(power.chargeStationTime3TextView.text.matches(Regex("\\d+h\\d\\d")))

        // A station GoingElectric alone knows: its details come from there.
        screen.tapStation("520003", 48.8720, 2.3770)
        assertEquals("Supermarché Belleville", sheet.chargeStationTitleTextView.text.toString())
        // Chips 1, 4 and 5 are fault, paid parking and charging, so this station shows paid
        // parking and charging but no fault.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), listOf(1, 4, 5).map { chip(it).visibility })
        assertEquals(2, plugs().adapter!!.itemCount)
    }

    @Test
    fun choosingAPlugTheBatteryRangeAndTheStartTimeRecomputesThePrices() {
        screen.open().tapStation("cp-fr-10", 48.8584, 2.3470) // CCS 50 kW and Type 2 22 kW
        var before = priceTexts()

        plugs().getChildAt(1).performClick()
        // before moves on to the new list, so the next step's change is measured from here.
        before = pricesAfter(before).also { assertNotEquals(before, it) }

        val slider = power().slider
        val energy = power().chargeStationPower3TextView.text.toString()
        // Maps a slider value to a pixel along the track; with a range of 0 to 100, the value 50
        // lands at the side padding plus half the track width.
        val x = { value: Float -> slider.trackSidePadding + (value - slider.valueFrom) / (slider.valueTo - slider.valueFrom) * slider.trackWidth }
        val y = slider.height / 2f
        val down = SystemClock.uptimeMillis()
        // Pressing at 80 grabs the upper thumb and the moves drag it down to 50, while the lower
        // thumb stays at 20, which the assertion below checks.
        for ((action, value) in listOf(MotionEvent.ACTION_DOWN to 80f, MotionEvent.ACTION_MOVE to 65f, MotionEvent.ACTION_MOVE to 50f, MotionEvent.ACTION_UP to 50f)) {
            slider.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x(value), y, 0))
        }
        before = pricesAfter(before).also { assertNotEquals(before, it) }
        assertEquals(listOf(20f, 50f), power().slider.values)
        assertNotEquals(energy, power().chargeStationPower3TextView.text.toString())

        // Châtelet is a Lumière station, whose night rate runs from 22:00 to 06:00: the new start
        // time lies on the other side of it from the time the sheet opened with (the wall clock).
        val openedAt = Calendar.getInstance().apply { time = map.viewModel.startDate!! }.get(Calendar.HOUR_OF_DAY)
        // Picks an hour on the other side of the night window: a sheet opened at 15 gives 23, one
        // opened at 2 gives 12.
        val hour = if (openedAt >= 22 || openedAt < 6) 12 else 23
        power().timeContainerCard.performClick()
        // The result is unchecked; if the dialog never shows, the cast on the next line fails
        // instead.
        host.idleUntil { ShadowDialog.getLatestDialog() is TimePickerDialog }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(hour, 0)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        pricesAfter(before)
        assertTrue(power().chargeStationHourTextView.text.contains("$hour:00"))
        // Only this tariff is compared, since the comment above ties its rate to the start time.
        assertNotEquals(before.single { it.startsWith("Pass Lumière=") }, priceTexts().single { it.startsWith("Pass Lumière=") })
    }

    @Test
    fun aPremiumUserSwitchesToAnotherOfTheirVehiclesAndSeesTheirTariffsFirst() {
        // Signing in before open makes the map start with the demo account's vehicles and tariffs.
        screen.signInDemo()
        screen.open().tapStation("cp-fr-01", 48.8566, 2.3522)
        val titles = listOf(R.string.bottom_sheet_plugs, R.string.bottom_sheet_charge, R.string.bottom_sheet_my_tariffs, R.string.bottom_sheet_others_tariffs)
        assertEquals(titles.map(::string), sections())
        assertEquals("Flex", prices().first().itemChargePriceDataTitle.text.toString())
        // Waits for the premium flag before clicking, because the next test shows that without it
        // the same action navigates away instead of opening the picker.
        assertTrue(host.idleUntil { map.viewModel.isRemotePremium.value == true })
        val before = priceTexts()

        power().myVehicleActionButton.performClick()
        assertTrue(host.idleUntil { vehiclePicker() != null })
        val dialog = vehiclePicker() as AlertDialog
        val choices = dialog.findViewById<RadioGroup>(R.id.bottom_sheet_radio_group)
        // One radio button per vehicle of the account.
        assertEquals(2, choices.childCount)
        (choices.getChildAt(1) as RadioButton).isChecked = true
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertNotEquals(before, pricesAfter(before))
        assertTrue(host.idleUntil { power().chargeStationVehicleTextView.text.contains("Nordwagen") })
    }

    @Test
    fun withoutPremiumTheVehicleSwitchLeadsToAddingABrandEvenWithSeveralVehicles() {
        val users = GlobalContext.get().get<UserDataController>()
        // Gives the default user more than one vehicle while it stays without premium; the call
        // reports success as a boolean.
        runBlocking { assertTrue(users.setUserAvailableVehicles(listOf("28895511-4c47-4794-9bf5-5cd29d4e32a1"))) }
        screen.open().tapStation("cp-fr-01", 48.8566, 2.3522)

        power().chargeStationVehicleTextView.performClick()

        // Waits for navigation to leave the map first, then checks where it landed.
        assertTrue(host.idleUntil { map.findNavController().currentDestination?.id != R.id.fragmentMap })
        assertEquals(R.id.fragmentAddBrand, map.findNavController().currentDestination?.id)
        assertNull(vehiclePicker())
    }

    @Test
    fun providerAndTagLinksOpenInTheBrowser() {
        screen.open().tapStation("cp-fr-01", 48.8566, 2.3522)
        // Taking the next intent clears any started earlier, so waitIntent sees only those from
        // the clicks below.
        screen.nextIntent()

        price("Plus").itemChargePriceDataSubtitleContainer.performClick()
        assertEquals("https://voltpass.example/plus", waitIntent()!!.dataString)

        // A tag without a link starts nothing, so the next intent comes from the alert tag's
        // click.
        price("Pass Lumière").itemChargePriceDataTagInfo.performClick() // a tag without a link
        price("Go").itemChargePriceDataTagAlert.performClick()
        val tag = waitIntent()!!
        assertEquals(Intent.ACTION_VIEW, tag.action)
        assertEquals("https://hyperlane.example/fees", tag.dataString)
    }

    @Test
    fun stationActionsNavigateShareOpenTheWebsiteAndShowTheFault() {
        screen.open().tapStation("520004", 48.8850, 2.3340) // GoingElectric's only, with a fault
        // Clears earlier intents, as in the previous test.
        screen.nextIntent()
        assertEquals("Montmartre Rue Lepic", sheet.chargeStationTitleTextView.text.toString())

        chip(0).performClick()
        val website = requireNotNull(waitIntent())
        assertEquals("https://www.goingelectric.de/stromtankstellen/FR/520004/", website.dataString)

        chip(2).performClick()
        assertEquals("http://maps.google.com/maps?q=loc:48.885000,2.334000", waitIntent()!!.dataString)

        chip(3).performClick()
        // Sharing starts a chooser that carries the send intent in EXTRA_INTENT.
        val share = waitIntent()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("?poi_id=520004&poi_source=going_electric"))

        chip(1).performClick()
        assertTrue(host.idleUntil { ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog })
        val fault = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("Unknow fault", fault.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    /**
     * Idles for up to 3 seconds for an intent to start; on timeout it returns null, and callers
     * then fail through !! or requireNotNull.
     */
    private fun waitIntent(): Intent? {
        var intent: Intent? = null
        host.idleUntil(3_000) { screen.nextIntent()?.also { intent = it } != null }
        return intent
    }

    @Test
    fun aDcPlugTheVehicleCannotTakeIsDisabled() {
        screen.open().tapStation("cp-fr-03", 48.8443, 2.3744) // CCS, CHAdeMO and Type 2; the car takes CCS only
        val plugs = plugs()
        // Maps each plug's type label to whether its row is enabled; a duplicate label would keep
        // only the last row's state.
        val enabled = (0 until plugs.childCount).associate {
            plugs.getChildAt(it).findViewById<TextView>(R.id.item_charge_station_plug_type).text.toString() to plugs.getChildAt(it).isEnabled
        }
        assertEquals(mapOf("CCS" to true, "CHAdeMO" to false, "Type 2" to true), enabled)
    }
}
