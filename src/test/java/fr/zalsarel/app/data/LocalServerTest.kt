/*
 * Runs the app's data controllers, taken from the Koin graph the AppHost rule starts, against the
 * local API server: station search with the map filters, price computation for a vehicle and
 * battery range, sign-in, token renewal, a settings round trip, and a new account's first sign-in.
 * Each test runs in runBlocking because the controller calls suspend. The server's clock can be
 * set per test through host.server.setClock, which makes opening hours and token age fixed.
 * Preferences outlive a single test, so a test resets any setting it depends on.
 */
package fr.zalsarel.app.data

import fr.zalsarel.app.AppHost
import fr.zalsarel.core.common.models.MapBounds
import fr.zalsarel.core.internal.model.local.ChargeStation
import fr.zalsarel.core.internal.model.local.user.User
import fr.zalsarel.core.internal.persistence.shared.secure.SecurePreferences
import fr.zalsarel.core.publics.controller.chargeprice.ChargePriceDataController
import fr.zalsarel.core.publics.controller.login.LoginDataController
import fr.zalsarel.core.publics.controller.login.LoginDataController.State
import fr.zalsarel.core.publics.controller.login.LoginError
import fr.zalsarel.core.publics.controller.settings.SettingsDataController
import fr.zalsarel.core.publics.controller.user.UserDataController
import fr.zalsarel.core.utilities.CResult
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
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneId

/**
 * The app's controllers, from its own Koin graph, against the local API server.
 */
@RunWith(RobolectricTestRunner::class)
class LocalServerTest {

    @get:Rule
    val host = AppHost()

    /**
     * Resolves any type from the global Koin context, giving the same instances the app uses; the
     * reified T lets callers write koin<X>().
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    private val demo = "demo@example.com"

    @Test
    fun stationsOfAnAreaFromBothSourcesWithTheMapFilters() = runBlocking {
        // BasePreferences is a process-wide singleton: an earlier test may have left this on.
        koin<SettingsDataController>().onlyShowMyTariffs = false
        val controller = koin<ChargePriceDataController>()
        val paris = MapBounds(MapBounds.LatLng(48.83, 2.33), MapBounds.LatLng(48.87, 2.39))
        // Compares name sets for each mix of power floor, free-only and open-now, so order and
        // duplicates don't matter.
        suspend fun names(power: Float?, free: Boolean, open: Boolean) = controller.getChargeStations(paris, power, free, open).map { it.name }.toSet()

        val all = controller.getChargeStations(paris, null, freeCharging = false, openNow = false)
        // Every station returned must lie inside the requested bounds, edges included.
        assertTrue(all.all { it.latitude in 48.83..48.87 && it.longitude in 2.33..2.39 })
        // Known to both sources: listed once, the GoingElectric id joined to the API's station.
        val chatelet = all.single { it.name == "Châtelet" }
        assertEquals(ChargeStation.Type.ChargePrice to "520006", chatelet.dataAdapter to chatelet.goingElectricId)
        assertTrue("Hôtel du Marais" in all.map { it.name })
        // A floor of 100 kW keeps exactly three stations, and the free filter keeps exactly one.
        assertEquals(setOf("Hyperlane Gare de Lyon", "Hyperlane Porte de Bercy", "Hyperlane Quai de Bercy"), names(100f, false, false))
        assertEquals(setOf("Jardin des Plantes"), names(null, true, false))
        // Sunday 10:00 in Paris: the hotel opens on weekdays only.
        host.server.setClock(Clock.fixed(Instant.parse("2025-06-01T08:00:00Z"), ZoneId.of("Europe/Paris")))
        assertEquals(all.map { it.name }.toSet() - "Hôtel du Marais", names(null, false, true))
    }

    @Test
    fun pricesOfAStationFromTheVehicleTheBatteryRangeAndTheTariffRules() = runBlocking {
        val user = koin<UserDataController>()
        assertTrue(user.setUserSelectedVehicle("1caa1ddb-3e0d-4af4-91a4-848813c56f9b")) // 60 kWh usable, no CHAdeMO port
        // Makes t-vp-flex the user's own tariff, so it comes back in chargePriceUsersDatas while
        // the others come back in chargePriceDatas.
        koin<SecurePreferences>().settingsCompanies = listOf("t-vp-flex")
        val controller = koin<ChargePriceDataController>()
        // Hyperlane Gare de Lyon: CCS 150 kW, CHAdeMO 50 kW, Type 2 43 kW.
        val station = controller.retreiveChargeStation("chargeprice", "cp-fr-03")!!
        val ccs = station.chargePoints.first { it.plug == "ccs" }
        // Each call reads the stored vehicle and charge range at that moment, so a later
        // setChargeValue changes the next result.
        suspend fun prices() = controller.getChargePrices(station, user.getUserSelectedVehicle()!!, false, 600, null, false, false, "EUR", ccs)!!

        // 20 to 80% of 60 kWh usable gives 36 kWh.
        user.setChargeValue(UserDataController.ChargeValue(20, 80)) // 36 kWh
        val result = prices()
        // Flex at Hyperlane: 0.69 EUR/kWh on DC, 0.45 EUR/kWh on AC.
        val flex = result.chargePriceUsersDatas.single()
        assertEquals("t-vp-flex", flex.tariffId)
        // 36 kWh × 0.69 = 24.84 on CCS and 36 kWh × 0.45 = 16.2 on Type 2.
        assertEquals(mapOf("ccs" to 24.84f, "type2" to 16.2f), flex.priceDistribution.single().prices.associate { it.plug to it.price })
        // Cheapest first on the chosen plug.
        val onCcs = result.chargePriceDatas.map { d -> d.priceDistribution.single().prices.first { it.plug == "ccs" }.price ?: Float.MAX_VALUE }
        assertEquals(onCcs.sorted(), onCcs)

        user.setChargeValue(UserDataController.ChargeValue(50, 80)) // 18 kWh
        // 50 to 80% of 60 kWh is 18 kWh, and 18 × 0.69 = 12.42.
        assertEquals(12.42f, prices().chargePriceUsersDatas.single().priceDistribution.single().prices.first { it.plug == "ccs" }.price)
    }

    @Test
    fun signInWithAWrongThenTheRightPassword() = runBlocking {
        val login = koin<LoginDataController>()
        val user = koin<UserDataController>()

        val wrong = login.authenticate(demo, "password124")
        // A wrong password gives a Failure carrying Unauthorized and leaves no connection and no
        // user.
        assertTrue((wrong as CResult.Failure).error is LoginError.Unauthorized)
        assertEquals(State.Disconnected, login.getConnectionState())
        assertNull(user.getUser())

        assertTrue(login.authenticate(demo, "password123").isSuccess)
        assertEquals(State.Connected, login.getConnectionState())
        assertEquals(User("00000000-0000-4000-8000-000000000001", "demo", demo), user.getUser())
    }

    @Test
    fun anExpiredAccessTokenIsRenewedWithTheRefreshToken() = runBlocking {
        val login = koin<LoginDataController>()
        val secure = koin<SecurePreferences>()
        // Issued three hours ago: past its one-hour life and the app's hour of leeway.
        host.server.setClock(Clock.offset(Clock.systemUTC(), Duration.ofHours(-3)))
        assertTrue(login.authenticate(demo, "password123").isSuccess)
        // The sign-in succeeds, yet the state is Expired, because the token's issue time comes
        // from the shifted server clock.
        assertEquals(State.Expired, login.getConnectionState())
        val oldRefresh = secure.refreshToken

        // The real clock comes back so the renewed token is current; the refresh must also replace
        // the refresh token saved before.
        host.server.setClock(Clock.systemUTC())
        assertTrue(login.refreshToken().isSuccess)
        assertEquals(State.Connected, login.getConnectionState())
        assertNotEquals(oldRefresh, secure.refreshToken)
    }

    @Test
    fun settingsChangedOnTheDeviceComeBackFromTheServer() = runBlocking {
        val login = koin<LoginDataController>()
        val user = koin<UserDataController>()
        assertTrue(login.authenticate(demo, "password123").isSuccess)
        assertTrue(user.fetchUserSettings().isSuccess)
        // The tariffs are fetched from the server, so the two ids filtered below come from its
        // list.
        val tariffs = koin<ChargePriceDataController>().getTariffs(forceServerFetch = true)
        user.setUserSelectedVehicleId("443364ac-d742-4af3-bdc9-906662386571")
        user.setUserSalesCompanies(tariffs.filter { it.id == "t-hyper-club" || it.id == "t-vp-plus" })
        assertTrue(user.synchronizeUserSettings().isSuccess)

        login.logout()
        // Logging out clears the local settings, so any value read after the next fetch can only
        // come from the server.
        assertEquals(listOf<String>(), user.getUserSettings().companiesIds)
        assertTrue(login.authenticate(demo, "password123").isSuccess)
        assertTrue(user.fetchUserSettings().isSuccess)

        val settings = user.getUserSettings()
        assertEquals("443364ac-d742-4af3-bdc9-906662386571", settings.selectedVehicleId)
        assertEquals(setOf("t-hyper-club", "t-vp-plus"), settings.companiesIds.toSet())
        // Each update carries the next version: a second one is accepted too.
        assertTrue(user.synchronizeUserSettings().isSuccess)
    }

    @Test
    fun firstSignInOfANewAccountKeepsTheVehicleChosenBefore() = runBlocking {
        val login = koin<LoginDataController>()
        val user = koin<UserDataController>()
        user.setUserSelectedVehicleId("443364ac-d742-4af3-bdc9-906662386571")
        // The vehicle is chosen while signed out; the test server must confirm the new account
        // before sign-in can succeed.
        assertTrue(login.createAccount("new@example.com", "password123", "newcomer").isSuccess)
        assertTrue(host.server.confirm("new@example.com"))
        assertTrue(login.authenticate("new@example.com", "password123").isSuccess)

        assertTrue(user.fetchUserSettings().isSuccess)

        // The first settings fetch for the fresh account keeps the vehicle chosen on the device.
        assertEquals("Nordwagen Strom Pure 45 kWh (2021)", user.getUserSelectedVehicle()?.displayName)
    }
}
