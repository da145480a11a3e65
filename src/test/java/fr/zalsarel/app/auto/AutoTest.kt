package fr.zalsarel.app.auto

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import androidx.car.app.CarContext
import androidx.car.app.HandshakeInfo
import androidx.car.app.OnDoneCallback
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.PaneTemplate
import androidx.car.app.model.PlaceListMapTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.SearchTemplate
import androidx.car.app.model.Template
import androidx.car.app.testing.SessionController
import androidx.car.app.testing.TestCarContext
import androidx.car.app.testing.TestScreenManager
import androidx.car.app.versioning.CarAppApiLevels
import androidx.lifecycle.Lifecycle
import fr.zalsarel.app.AppHost
import fr.zalsarel.app.auto.screen.home.HomeScreen
import fr.zalsarel.app.auto.screen.info.InfoScreen
import fr.zalsarel.app.auto.screen.permission.PermissionScreen
import fr.zalsarel.app.auto.screen.prices.PricesScreen
import fr.zalsarel.app.auto.screen.search.SearchScreen
import fr.zalsarel.app.auto.screen.settings.SettingsPowersScreen
import fr.zalsarel.app.auto.screen.settings.SettingsScreen
import fr.zalsarel.app.auto.screen.station.StationScreen
import fr.zalsarel.app.auto.screen.stations.StationsScreen
import fr.zalsarel.core.internal.persistence.shared.normal.BasePreferences
import fr.zalsarel.core.publics.controller.login.LoginDataController
import fr.zalsarel.core.publics.controller.settings.SettingsDataController
import fr.zalsarel.core.publics.controller.user.UserDataController
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The car jobs from MyAutoService's session, as the car app testing library hosts it, on the app
 * Robolectric starts (ChargePriceApp and its Koin modules), against the local server.
 */
@RunWith(RobolectricTestRunner::class)
class AutoTest {

    @get:Rule
    val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var car: TestCarContext
    private val screens get() = car.getCarService(TestScreenManager::class.java)
    private val top: Screen get() = screens.top
    private val done = object : OnDoneCallback {}

    /** The head unit connects: the service's session is created and resumed. */
    private fun connect(lat: Double, lng: Double) {
        locate(lat, lng)
        val service = Robolectric.setupService(MyAutoService::class.java)
        car = TestCarContext.createCarContext(app)
        car.updateHandshakeInfo(HandshakeInfo("test.host", CarAppApiLevels.getLatest()))
        val session = SessionController(service.onCreateSession(), car, Intent())
        // The screen manager follows the car context's lifecycle, which the host moves with the session.
        for (state in listOf(Lifecycle.State.CREATED, Lifecycle.State.RESUMED)) {
            car.lifecycleOwner.registry.currentState = state
            session.moveToState(state)
        }
        idle()
    }

    private fun home(lat: Double = 47.9925, lng: Double = 9.1130): HomeScreen {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        connect(lat, lng)
        awaitAnchor(lat, lng)
        return top as HomeScreen
    }

    /** A fix from the device; the home screen takes one every 500 ms at most. */
    private fun locate(lat: Double, lng: Double) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        // The fused location stand-in answers a little later, as Play services does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    private fun idle() = host.idleUntil { true }

    private fun awaitAnchor(lat: Double, lng: Double) = assertTrue(host.idleUntil {
        (top.onGetTemplate() as PlaceListMapTemplate).anchor?.location?.let { it.latitude == lat && it.longitude == lng } == true
    })

    private fun rows(t: Template = top.onGetTemplate()): List<Row> = when (t) {
        is PlaceListMapTemplate -> t.itemList?.items.orEmpty()
        is ListTemplate -> t.singleList?.items.orEmpty()
        is SearchTemplate -> t.itemList?.items.orEmpty()
        is PaneTemplate -> t.pane.rows
        else -> emptyList()
    }.map { it as Row }

    private fun titles(t: Template = top.onGetTemplate()) = rows(t).map { it.title.toString() }
    private fun Row.text() = texts.joinToString(" / ") { it.toCharSequence().toString() }

    private fun click(row: Row) = row.onClickDelegate!!.sendClick(done).also { idle() }
    private fun click(action: Action) = action.onClickDelegate!!.sendClick(done).also { idle() }
    private fun click(title: String) = click(rows().first { it.title.toString() == title })

    /** Opens "Around me" (or around the chosen place) and waits for the stations. */
    private fun stations(): List<String> {
        click(rows()[0])
        assertTrue(top is StationsScreen)
        assertTrue(host.idleUntil { !(top.onGetTemplate() as PlaceListMapTemplate).isLoading })
        return titles()
    }

    private fun openStation(name: String): StationScreen {
        home()
        stations()
        click(name)
        // The station's GoingElectric details are fetched when the screen starts.
        host.idleUntil(1000) { false }
        return top as StationScreen
    }

    private fun actions() = (top.onGetTemplate() as PaneTemplate).pane.actions

    @Test
    fun startAsksForLocationThenShowsHome() {
        connect(47.9923, 9.1129)
        assertEquals(listOf(HomeScreen::class.java, PermissionScreen::class.java), screens.screensPushed.map { it.javaClass })

        click((top.onGetTemplate() as MessageTemplate).actions.single())
        assertEquals(listOf(ACCESS_FINE_LOCATION), car.lastPermissionRequestInfo!!.permissionsRequested)
        // Refused: the screen stays for another try.
        car.lastPermissionRequestInfo!!.listener.onRequestPermissionsResult(emptyList(), listOf(ACCESS_FINE_LOCATION))
        idle()
        assertTrue(top is PermissionScreen)

        click((top.onGetTemplate() as MessageTemplate).actions.single())
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        car.lastPermissionRequestInfo!!.listener.onRequestPermissionsResult(listOf(ACCESS_FINE_LOCATION), emptyList())
        idle()
        assertTrue(top is HomeScreen)
        awaitAnchor(47.9923, 9.1129)
        assertEquals(listOf("Around me", "Search", "Settings"), titles())
    }

    @Test
    fun stationsAroundMeWidenTheRadiusUntilEnoughRows() {
        home()
        // Seven stations lie within 5 km, enough for the six rows: a wider search would have put
        // the API's Sauldorf Dorfplatz (5.5 km) before GoingElectric's Frischmarkt.
        val near = stations()
        assertEquals(6, near.size)
        assertTrue("Frischmarkt Meßkirch" in near)
        assertFalse("Sauldorf Dorfplatz" in near)
        assertTrue(rows()[0].text().endsWith(" · 22 kW"))

        // Around Sauldorf only three lie within 5 km: the search widens to 50 km.
        screens.pop()
        locate(47.9432, 9.1065)
        awaitAnchor(47.9432, 9.1065)
        val far = stations()
        assertEquals(6, far.size)
        assertEquals("Sauldorf Dorfplatz", far.first())
        assertTrue("Meßkirch Rathaus" in far)
    }

    @Test
    fun searchAPlace() {
        val home = home()
        click("Search")
        assertTrue(top is SearchScreen)
        val search = (top.onGetTemplate() as SearchTemplate).searchCallbackDelegate
        // Fewer than four characters: no search.
        search.sendSearchTextChanged("Par", done)
        idle()
        assertEquals("No results", (top.onGetTemplate() as SearchTemplate).itemList!!.noItemsMessage.toString())
        search.sendSearchTextChanged("Paris", done)
        assertTrue(host.idleUntil { rows().isNotEmpty() })
        assertEquals("Paris", rows()[0].title.toString())

        click(rows()[0])
        assertSame(home, top)
        awaitAnchor(48.8534, 2.3488)
        assertEquals(listOf("Around Paris, 75001, France", "Search another place", "Settings"), titles())
        // While a place is chosen, the device's fixes don't move the anchor.
        locate(47.9923, 9.1129)
        idle()
        awaitAnchor(48.8534, 2.3488)
        assertTrue("Hôtel de Ville" in stations())
        assertEquals("Around Paris, 75001, France", (top.onGetTemplate() as PlaceListMapTemplate).title.toString())

        // The action strip's button returns to the device's location with its next fix.
        screens.pop()
        click((top.onGetTemplate() as PlaceListMapTemplate).actionStrip!!.actions.single())
        locate(47.9925, 9.1130)
        awaitAnchor(47.9925, 9.1130)
        assertEquals("Around me", titles()[0])
    }

    @Test
    fun stationDetailsAndNavigation() {
        openStation("Parkplatz Krumbach")
        val rows = rows().associate { it.title.toString() to it.text() }
        assertEquals("2× CCS 100 kW · 2× Type 2 22 kW", rows["Plugs"])
        assertEquals("22 to 100 kW", rows["Power"])
        assertEquals("Donau Energie", rows["Network"])
        // Unpaid: the premium rows give way to one upsell row.
        assertTrue("More information with Premium" in rows)
        assertFalse("Open 24/7" in rows)
        // Its GoingElectric photo, from the photo host, heads the pane.
        assertTrue(host.idleUntil { (top.onGetTemplate() as PaneTemplate).pane.image != null })

        click(actions().first { it.title.toString() == "Navigate" })
        val navigation = car.startCarAppIntents.single()
        assertEquals(CarContext.ACTION_NAVIGATE, navigation.action)
        assertEquals("geo:0,0?q=47.9899,9.0753(Parkplatz Krumbach)", navigation.data.toString())
    }

    @Test
    fun pricesArePremiumOnly() {
        val station = openStation("Parkplatz Krumbach")
        // The billing stand-in answers unpaid: the tariffs lead to the premium message.
        click(actions().first { it.title.toString() == "Tariffs" })
        assertTrue(top is InfoScreen)
        click((top.onGetTemplate() as MessageTemplate).actions.single())
        assertSame(station, top)

        // The demo account's settings carry the premium product.
        runBlocking {
            GlobalContext.get().get<LoginDataController>().authenticate("demo@example.com", "password123")
            GlobalContext.get().get<UserDataController>().fetchUserSettings()
        }
        assertTrue(titles().containsAll(listOf("Open 24/7", "Free parking")))
        assertFalse("More information with Premium" in titles())

        click(actions().first { it.title.toString() == "Tariffs" })
        assertTrue(top is PricesScreen)
        assertTrue(host.idleUntil { !(top.onGetTemplate() as ListTemplate).isLoading })
        var prices = top.onGetTemplate() as ListTemplate
        assertEquals("Parkplatz Krumbach • CCS • 100 kW", prices.title.toString())
        val (mine, others) = prices.sectionedLists
        assertTrue(mine.header.toString().startsWith("My tariffs (From 20% to 80% • 36.0 kWh"))
        assertEquals(listOf("Flex\n€21.24"), mine.itemList.items.map { (it as Row).text() })
        // The others by price at the selected power, those without a price there last.
        assertEquals(
            listOf("Plus\n€16.20", "Club\n€21.24", "Basic\n€21.89", "Direkt\n€22.32"),
            others.itemList.items.take(4).map { (it as Row).text() })
        assertTrue(others.itemList.items.drop(4).all { (it as Row).text().endsWith("not accepted at this charge point") })

        // With the tariff details setting, each price also reads per kWh.
        screens.pop()
        GlobalContext.get().get<BasePreferences>().showTariffsDetails = true
        click(actions().first { it.title.toString() == "Tariffs" })
        assertTrue(host.idleUntil { !(top.onGetTemplate() as ListTemplate).isLoading })
        prices = top.onGetTemplate() as ListTemplate
        assertEquals("Plus\n€16.20\n€0.45 / kWh", (prices.sectionedLists[1].itemList.items[0] as Row).text())
    }

    @Test
    fun filtersAreTheMapFilters() {
        home()
        click("Settings")
        assertTrue(top is SettingsScreen)
        rows()[0].toggle!!.onCheckedChangeDelegate.sendCheckedChange(true, done)
        click(rows()[1])
        assertTrue(top is SettingsPowersScreen)
        (top.onGetTemplate() as ListTemplate).singleList!!.onSelectedDelegate!!.sendSelected(2, done)
        idle()
        assertTrue(top is SettingsScreen)
        assertTrue(rows()[0].toggle!!.isChecked)
        assertEquals("Stations with a minimum power of 22 kW", rows()[1].text())
        // The phone's map filters read the same settings.
        val phone = GlobalContext.get().get<SettingsDataController>()
        assertTrue(phone.mapFilterFreeChargeOnly)
        assertEquals("22", phone.mapFilterPower)

        // The next search applies them: only one free station of 22 kW or more, 5.5 km away.
        screens.pop()
        assertEquals(listOf("Sauldorf Dorfplatz"), stations())
    }
}
