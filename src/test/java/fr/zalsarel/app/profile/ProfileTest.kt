/*
 * Drives the profile screen end to end under Robolectric: each test launches the app through the
 * AppHost rule and taps from the map's profile button into the profile, the sign-in sheet, the
 * vehicle pickers and the tariff list. It then checks both what the views show and what the host's
 * server settings hold. The private helpers act as a small screen reader: fragment() finds the
 * navigation host's current destination, view() looks ids up inside it, and the list readers turn
 * vehicle rows, chips and recycler rows into plain strings that assertEquals can compare. Every
 * wait goes through await, which idles the host until a condition holds and fails the test after
 * 15 seconds. The main field must be set, by openProfile or from MapScreen, before any helper
 * reads a fragment.
 */
package fr.zalsarel.app.profile

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout
import com.google.android.material.chip.Chip
import fr.zalsarel.app.AppHost
import fr.zalsarel.app.R
import fr.zalsarel.app.available
import fr.zalsarel.app.databinding.FragmentBottomSheetPriceBinding
import fr.zalsarel.app.sheet.MapScreen
import fr.zalsarel.app.tariffs
import fr.zalsarel.app.ui.map.FragmentMap
import fr.zalsarel.app.ui.profile.FragmentProfile
import fr.zalsarel.app.ui.profile.addtariffs.FragmentAddTariffs
import fr.zalsarel.app.ui.profile.addvehicle.FragmentAddBrand
import fr.zalsarel.app.ui.profile.addvehicle.FragmentAddVehicle
import fr.zalsarel.app.ui.purchase.home.FragmentPurchaseHome
import fr.zalsarel.app.vehicle
import fr.zalsarel.app.version
import fr.zalsarel.core.publics.controller.settings.SettingsDataController
import fr.zalsarel.core.publics.controller.user.UserDataController
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The profile's jobs, each from the map's profile button, against the local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1300dp")
class ProfileTest {

    /**
     * Supplies the launched app, the server's stored settings and the idling calls (idleUntil,
     * awaitSynchronised) that every helper relies on.
     */
    @get:Rule
    val host = AppHost()

    /**
     * The activity whose navigation host all helpers read; as a lateinit it throws
     * UninitializedPropertyAccessException if a helper runs before openProfile or the map screen
     * assigns it.
     */
    private lateinit var main: FragmentActivity

    /**
     * Display names exactly as the vehicle rows show them; vehicleRows() joins each name with
     * ":true" or ":false" for the state of its radio button.
     */
    private val nordwagen = "Nordwagen Strom Pro 58 kWh (2021)"
    private val tesla = "Tesla Model Y RWD (2022)"

    // ---- the profile's jobs --------------------------------------------------------------------

    @Test
    fun openMyProfileShowsTheSignInMenuThenTheSignedInUser() {
        openProfile()

        // Signed out, only the sign-in menu item is visible, the single stored vehicle is the
        // selected one, and the tariff chip group is empty.
        assertEquals("Profile", toolbarLayout().title)
        assertEquals(listOf(R.id.menu_not_logged_signin), visibleMenuItems())
        assertEquals(listOf("$nordwagen:true"), vehicleRows())
        assertEquals("Chargeprice 1.10.1", view<TextView>(R.id.profile_settings_version).text.toString())
        assertEquals(emptyList<String>(), chips())

        // Signing in changes the title and subtitle to the account, swaps the menu for log-out and
        // delete-account, and brings in the account's tariff and a second vehicle, which becomes
        // the selected one.
        signIn()

        assertEquals("demo", toolbarLayout().title)
        assertEquals("demo@example.com", toolbarLayout().subtitle)
        assertEquals(listOf(R.id.menu_logged_group_disconnect_logout, R.id.menu_logged_group_account_delete), visibleMenuItems())
        assertEquals(listOf("Flex"), chips())
        assertEquals(listOf("$nordwagen:false", "$tesla:true"), vehicleRows())
    }

    @Test
    @Config(qualifiers = "w411dp-h2000dp") // tall enough for the station sheet to lay out its prices
    fun pricingPreferencesAreStoredAndUsedByTheNextPriceRequest() {
        // Opened through MapScreen rather than openProfile so the same screen object can tap a
        // station later; its activity becomes main.
        val screen = MapScreen(host).open() // on Paris
        main = screen.activity
        openProfileButton()
        val settings = get<SettingsDataController>(SettingsDataController::class.java)
        // Outside the German locale the unbalanced-load switch is hidden; the German-locale test
        // below checks that it is visible there.
        assertEquals(View.GONE, view<View>(R.id.profile_setting_allow_unbalanced_load_switch).visibility)

        view<View>(R.id.profile_setting_show_tariffs_details_switch).performClick()
        view<View>(R.id.profile_setting_subscription_price_no_subscribe_switch).performClick()
        view<View>(R.id.profile_setting_subscription_operator_customer_switch).performClick()
        val currency = view<Spinner>(R.id.profile_setting_subscription_currency)
        // Scans positions 0 until count for the item equal to "GBP"; first throws
        // NoSuchElementException if the spinner offers no such item.
        currency.setSelection((0 until currency.count).first { currency.getItemAtPosition(it) == "GBP" })
        // The spinner's choice reaches the settings controller asynchronously, so the test waits
        // for it instead of asserting at once.
        await { settings.currency == "GBP" }

        // Each of the three switches, clicked once from its initial state, has turned its setting
        // to true.
        assertEquals(listOf(true, true, true), listOf(settings.showTariffsDetails, settings.withoutSubscription, settings.operatorCustomer))
        // A new profile screen reads them back from where they are stored.
        main.onBackPressedDispatcher.onBackPressed()
        // A fresh profile screen must read the stored values back, so the spinner and switch are
        // checked on the new views, not the old ones.
        openProfileButton()
        await { view<Spinner>(R.id.profile_setting_subscription_currency).selectedItem == "GBP" }
        assertTrue(view<CompoundButton>(R.id.profile_setting_subscription_operator_customer_switch).isChecked)

        // The station's prices come in pounds, with their details.
        main.onBackPressedDispatcher.onBackPressed()
        // Going back rebuilds the map fragment, so screen.map is replaced with the new FragmentMap
        // once its map is ready, before the station tap.
        await { (fragment() as? FragmentMap)?.isMapReady == true }
        screen.map = fragment() as FragmentMap
        screen.tapStation("cp-fr-01", 48.8566, 2.3522)
        val prices = screen.rows(FragmentBottomSheetPriceBinding::class.java)
        // Only texts containing a digit count as prices, so rows without an amount don't fail the
        // pound check; the non-empty test keeps the all() check from passing on an empty list.
        val priced = prices.map { it.itemChargePriceDataPrice.text.toString() }.filter { it.any(Char::isDigit) }
        assertTrue(priced.isNotEmpty() && priced.all { it.startsWith("£") })
        // A visible power line on every price row is how the test sees the tariff-details setting
        // take effect.
        assertTrue(prices.all { it.itemChargePriceDataPower.visibility == View.VISIBLE })
    }

    @Test
    fun aPremiumUserSelectsDeletesAndAddsVehiclesUpToTwoSynchronisedWithVersionPlusOne() {
        openProfile()
        signIn()
        // After sign-in the server's settings are at version 1; each synchronised change raises it
        // by one: select 2, delete 3, add 4, reselect 5.
        assertEquals(1, host.serverSettings().version())

        // Selecting the first row makes it the selected vehicle and moves the other one into the
        // server's available list, as the two asserted ids show.
        row(0).findViewById<View>(R.id.my_vehicle_radio_button).performClick()
        awaitSynchronised(2)
        await { vehicleRows() == listOf("$nordwagen:true", "$tesla:false") }
        assertEquals("7de25a64-e9fa-484f-bf99-d02b02cfb17d", host.serverSettings().vehicle())
        assertEquals(listOf("1caa1ddb-3e0d-4af4-91a4-848813c56f9b"), host.serverSettings().available())

        // Deleting the second, unselected row empties the available list.
        row(1).findViewById<View>(R.id.my_vehicle_action_button).performClick()
        awaitSynchronised(3)
        await { vehicleRows() == listOf("$nordwagen:true") }
        assertEquals(emptyList<String>(), host.serverSettings().available())

        // Below two vehicles a premium user gets the add row, which opens the brand list.
        addRow()!!.performClick()
        // With one vehicle left the add row is present; the picked variant arrives first in the
        // list and unselected, and with two vehicles the add row is gone.
        pickVehicle("tesla", "Model Y Performance (2023)")
        await { fragment() is FragmentProfile && vehicleRows() == listOf("Tesla Model Y Performance (2023):false", "$nordwagen:true") }
        assertEquals(null, addRow())
        assertEquals(4, host.serverSettings().version())
        assertEquals(listOf("37d97e5b-4ada-40c9-99f1-204cc10ea53e"), host.serverSettings().available())

        // Tapping the selected vehicle again leaves it out of the other vehicles.
        row(1).findViewById<View>(R.id.my_vehicle_radio_button).performClick()
        // Tapping the already selected vehicle still synchronises, yet the available list keeps
        // only the other vehicle.
        awaitSynchronised(5)
        assertEquals(listOf("37d97e5b-4ada-40c9-99f1-204cc10ea53e"), host.serverSettings().available())
    }

    @Test
    fun addAVehicleFromTheAccentInsensitiveBrandListReplacesTheOneVehicleOfANonPremiumUser() {
        openProfile()

        // Signed out, the first row's action button replaces the only vehicle instead of adding
        // one.
        row(0).findViewById<View>(R.id.my_vehicle_action_button).performClick()
        // Four brands are expected before filtering; the upper-case, accented query must still
        // match the plain brand name, so the filter ignores case and accents.
        await { fragment() is FragmentAddBrand && rowTexts(R.id.add_brand_recycler_view).size == 4 }
        assertEquals(listOf("Cigale", "Nordwagen", "Tesla", "Voltaro"), rowTexts(R.id.add_brand_recycler_view))
        view<EditText>(R.id.add_brand_toolbar_search).setText("NÖRDWÄGEN")
        await { rowTexts(R.id.add_brand_recycler_view) == listOf("Nordwagen") }

        view<RecyclerView>(R.id.add_brand_recycler_view).getChildAt(0).performClick()
        // The server gives five variants a page: all seven come, page after page.
        await { fragment() is FragmentAddVehicle && variants().size == 7 }
        // Kombi-E's two variants lie on two pages, yet its model is listed once.
        assertEquals(listOf("Bus-E", "Kombi-E", "Strom", "Strom Cross"), rowTexts(R.id.add_vehicle_recycler_view))
        // Picking the variant returns to the profile with it as the only vehicle, selected, and
        // the user controller reports no other available vehicles.
        variant("Kombi-E Pro 62 kWh (2020)").performClick()

        await { fragment() is FragmentProfile && vehicleRows() == listOf("Nordwagen Kombi-E Pro 62 kWh (2020):true") }
        val users = get<UserDataController>(UserDataController::class.java)
        // runBlocking waits for the controller's coroutine call on the test thread.
        assertEquals(emptyList<Any>(), runBlocking { users.getUserAvailableVehicles() })
    }

    @Test
    fun addAndRemoveMyTariffsSynchronisedWithVersionPlusOne() {
        openProfile()
        signIn()

        // The add icon next to the tariff chips opens the tariff list.
        view<View>(R.id.iv_profile_setting_add_subscribe).performClick()
        await { fragment() is FragmentAddTariffs && rowTexts(R.id.add_tariff_list_content).isNotEmpty() }
        // The filter matches the tariff's name or its operator's, whatever the case.
        view<EditText>(R.id.add_tariff_toolbar_search).setText("VOLTPASS")
        await { rowTexts(R.id.add_tariff_list_content) == listOf("Flex", "Plus") }
        // The first filtered row is already switched on because the signed-in account holds that
        // tariff.
        assertTrue(tariffSwitch(0).isChecked)
        view<EditText>(R.id.add_tariff_toolbar_search).setText("résident")
        await { rowTexts(R.id.add_tariff_list_content) == listOf("Abonnement Résident") }
        // Switching on the resident tariff and going back synchronises once, so the server moves
        // to version 2 with that tariff appended after the existing one.
        tariffSwitch(0).performClick()
        main.onBackPressedDispatcher.onBackPressed()

        await { fragment() is FragmentProfile && chips() == listOf("Abonnement Résident", "Flex") }
        assertEquals(2, host.serverSettings().version())
        assertEquals(listOf("t-vp-flex", "t-seine-resident"), host.serverSettings().tariffs())

        (view<ViewGroup>(R.id.profile_setting_customer_subscribe_chip).getChildAt(1) as Chip).performCloseIconClick()
        // The close icon on the second chip removes that tariff, which the server records as
        // version 3.
        awaitSynchronised(3)
        assertEquals(listOf("Abonnement Résident"), chips())
        assertEquals(listOf("t-seine-resident"), host.serverSettings().tariffs())
    }

    // ---- rules ---------------------------------------------------------------------------------

    @Test
    fun afterSignOutANonPremiumUserSeesOnlyTheSelectedVehicleAndTheAddRowOffersPremium() {
        openProfile()
        signIn()
        // The signed-in account has two vehicles.
        assertEquals(2, vehicleRows().size)

        // Logging out through the menu brings back the sign-in item and leaves only the selected
        // vehicle.
        toolbar().menu.performIdentifierAction(R.id.menu_logged_group_disconnect_logout, 0)
        await { visibleMenuItems() == listOf(R.id.menu_not_logged_signin) && vehicleRows().size == 1 }
        val users = get<UserDataController>(UserDataController::class.java)
        // The user controller also keeps just that one vehicle.
        assertEquals(1, runBlocking { users.getUserAvailableVehicles() }.size)

        // For a user without premium the add row opens the purchase screen, not the brand list.
        addRow()!!.performClick()
        await { fragment() is FragmentPurchaseHome }
    }

    @Test
    @Config(qualifiers = "de-w411dp-h1300dp")
    fun theUnbalancedLoadSettingIsOfferedInGermanOnly() {
        openProfile()
        val unbalanced = view<View>(R.id.profile_setting_allow_unbalanced_load_switch)
        // The de qualifier makes the unbalanced-load switch visible, unlike the default locale in
        // the pricing test.
        assertEquals(View.VISIBLE, unbalanced.visibility)

        // One click turns allowUnbalancedLoad on in the settings controller.
        unbalanced.performClick()

        assertTrue(get<SettingsDataController>(SettingsDataController::class.java).allowUnbalancedLoad)
    }

    @Test
    fun aVehicleTheServerCannotGiveIsNotSavedAndTheUserIsTold() {
        openProfile()
        row(0).findViewById<View>(R.id.my_vehicle_action_button).performClick()
        await { fragment() is FragmentAddBrand && rowTexts(R.id.add_brand_recycler_view).isNotEmpty() }
        view<RecyclerView>(R.id.add_brand_recycler_view).getChildAt(0).performClick()
        await { fragment() is FragmentAddVehicle && variants().isNotEmpty() }

        // Stopping the server before choosing a variant makes the save fail: a snackbar appears,
        // the screen stays on the vehicle list, and the selected vehicle is still the original.
        host.server.stop()
        variants().first().performClick()

        await { (fragment() as FragmentAddVehicle).snackbar?.isShown == true }
        assertTrue(fragment() is FragmentAddVehicle)
        val users = get<UserDataController>(UserDataController::class.java)
        assertEquals(nordwagen, runBlocking { users.getUserSelectedVehicle() }?.displayName)
    }

    // ---- the user's taps -----------------------------------------------------------------------

    private fun openProfile() {
        // launch returns the started activities; the last one is taken as the main activity.
        main = host.launch().last() as FragmentActivity
        openProfileButton()
    }

    private fun openProfileButton() {
        // Waits until the profile button exists in the current fragment's view; main.findViewById
        // would find nothing before that and performClick would throw.
        await { fragment().view?.findViewById<View>(R.id.buttonProfile) != null }
        main.findViewById<View>(R.id.buttonProfile).performClick()
        // The profile counts as ready only once at least one vehicle row is checked, which means
        // its list has loaded.
        await { fragment() is FragmentProfile && vehicleRows().any { it.endsWith(":true") } }
    }

    private fun signIn() {
        // Opens the LoginFragment dialog from the menu, waits until its window holds the sign-in
        // button and captures that window's decor view, then fills in the credentials and submits.
        toolbar().menu.performIdentifierAction(R.id.menu_not_logged_signin, 0)
        // Assigned inside the await lambda through also; it is read only after await passed, so it
        // is set by then.
        lateinit var sheet: View
        await {
            (fragment().childFragmentManager.findFragmentByTag("LoginFragment") as DialogFragment?)?.dialog?.window?.decorView
                ?.takeIf { it.findViewById<View>(R.id.profile_login_signin_signin_button) != null }?.also { sheet = it } != null
        }
        sheet.findViewById<EditText>(R.id.profile_login_signin_email_input).setText("demo@example.com")
        sheet.findViewById<EditText>(R.id.profile_login_signin_password_input).setText("password123")
        sheet.findViewById<View>(R.id.profile_login_signin_signin_button).performClick()
        // Sign-in counts as finished only when the title, both vehicle rows with one selected, and
        // at least one chip are all shown.
        await { toolbarLayout().title == "demo" && vehicleRows().let { it.size == 2 && it.any { row -> row.endsWith(":true") } } && chips().isNotEmpty() }
    }

    /** From the brand list: searches [brand], takes the first brand, then the variant [name]. */
    private fun pickVehicle(brand: String, name: String) {
        // The brand filter must narrow the list to exactly one row before child 0 is clicked, so
        // that child is the searched brand.
        await { fragment() is FragmentAddBrand && rowTexts(R.id.add_brand_recycler_view).isNotEmpty() }
        view<EditText>(R.id.add_brand_toolbar_search).setText(brand)
        await { rowTexts(R.id.add_brand_recycler_view).size == 1 }
        view<RecyclerView>(R.id.add_brand_recycler_view).getChildAt(0).performClick()
        await { fragment() is FragmentAddVehicle && variants().isNotEmpty() }
        variant(name).performClick()
    }

    // ---- what the screens show -----------------------------------------------------------------

    private fun await(condition: () -> Boolean) = assertTrue(host.idleUntil(15_000) { runCatching(condition).getOrDefault(false) })

    /**
     * The navigation host's primaryNavigationFragment is the destination currently shown; the !!
     * throws while there is none, which await absorbs.
     */
    private fun fragment(): Fragment =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /**
     * Looks ids up only inside the current fragment's view; requireView throws before that view
     * exists, and a wrong T surfaces as a ClassCastException at the call site.
     */
    private fun <T : View> view(id: Int): T = fragment().requireView().findViewById(id)

    private fun toolbar() = view<Toolbar>(R.id.toolbar)

    private fun toolbarLayout() = view<SubtitleCollapsingToolbarLayout>(R.id.toolbar_layout)

    /**
     * Ids of the visible menu items in menu order, so a test can compare the whole menu at once.
     */
    private fun visibleMenuItems() = (0 until toolbar().menu.size()).map { toolbar().menu.getItem(it) }.filter { it.isVisible }.map { it.itemId }

    /**
     * Every child of the chip group is cast to Chip; the texts come back in child order.
     */
    private fun chips() = view<ViewGroup>(R.id.profile_setting_customer_subscribe_chip).let { group ->
        (0 until group.childCount).map { (group.getChildAt(it) as Chip).text.toString() }
    }

    private fun vehicleList() = view<ViewGroup>(R.id.profile_settings_my_vehicles)

    private fun row(index: Int): View = vehicleList().getChildAt(index)

    /** Each vehicle row as "name:checked"; the add row is left out. */
    private fun vehicleRows() = (0 until vehicleList().childCount).map { row(it) }
        .filter { it.findViewById<View>(R.id.profile_settings_car_name) != null }
        .map { "${it.findViewById<TextView>(R.id.profile_settings_car_name).text}:${it.findViewById<CompoundButton>(R.id.my_vehicle_radio_button).isChecked}" }

    /**
     * The add row is the first child without a car-name view; returns its action button, or null
     * when no add row is shown, which the premium test uses to check the two-vehicle limit.
     */
    private fun addRow(): View? = (0 until vehicleList().childCount).map { row(it) }
        .firstOrNull { it.findViewById<View>(R.id.profile_settings_car_name) == null }?.findViewById(R.id.my_vehicle_action_button)

    /** The first text of each row of a list. */
    private fun rowTexts(listId: Int) = view<RecyclerView>(listId).let { list ->
        (0 until list.childCount).map { firstText(list.getChildAt(it)) }
    }

    /**
     * Depth-first search that returns the text of the first TextView found. For a row holding an
     * ImageView and then a TextView, it returns the TextView's text; a view with no TextView gives
     * null.
     */
    private fun firstText(view: View): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstText(view.getChildAt(it)) }
        else -> null
    }

    /**
     * index is a child position among the laid-out rows, not an adapter position.
     */
    private fun tariffSwitch(index: Int) =
        view<RecyclerView>(R.id.add_tariff_list_content).getChildAt(index).findViewById<CompoundButton>(R.id.item_add_plan_switch)

    /** The variant rows of every model group on the vehicle list. */
    private fun variants() = view<RecyclerView>(R.id.add_vehicle_recycler_view).let { list ->
        (0 until list.childCount).flatMap { group ->
            val children = list.getChildAt(group).findViewById<RecyclerView>(R.id.fragment_add_vehicle_header_children)
            (0 until children.childCount).map { children.getChildAt(it) }
        }
    }

    /**
     * single throws unless exactly one variant row has this first text.
     */
    private fun variant(name: String) = variants().single { firstText(it) == name }

    /** Until the server holds [version] and the app has taken in its answer. */
    private fun awaitSynchronised(version: Int) = assertTrue(host.awaitSynchronised(15_000) { it.version() == version })
}
