/*
 * Checks what the app's start writes to its data stores, end to end. A Robolectric launch through
 * the host rule runs up to the main screen. Afterwards, the controllers and Room repositories from
 * the app's own Koin graph are read back. Each test starts from emptied tables, because the
 * database instance outlives single tests. The cases are a new user, a signed-in user whose
 * settings come from the server, migration of a locally chosen vehicle and tariff onto the user,
 * and when tariffs come from the cache rather than the server.
 */
package fr.zalsarel.app.data

import fr.zalsarel.app.AppHost
import fr.zalsarel.app.ui.main.MainActivity
import fr.zalsarel.core.internal.model.local.ElectricitySalesCompany
import fr.zalsarel.core.internal.model.local.PersonalVehicle
import fr.zalsarel.core.internal.model.local.user.UserSettings
import fr.zalsarel.core.internal.persistence.database.AppDatabase
import fr.zalsarel.core.internal.persistence.database.company.ElectricitySalesCompanyRepository
import fr.zalsarel.core.internal.persistence.database.persovehicle.PersonalVehicleRepository
import fr.zalsarel.core.publics.controller.chargeprice.ChargePriceDataController
import fr.zalsarel.core.publics.controller.login.LoginDataController
import fr.zalsarel.core.publics.controller.migration.MigrationDataController
import fr.zalsarel.core.publics.controller.user.UserDataController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start-up migration (splash -> MigrationDataController.migrateData -> getTariffs -> main
 * screen) through the app's own Koin graph, against the local API server.
 */
@RunWith(RobolectricTestRunner::class)
class StartUpMigrationTest {

    /**
     * Every test reaches the app through this rule: launching it, and reaching the local server
     * through host.server.
     */
    @get:Rule
    val host = AppHost()

    /**
     * Resolves from the graph the app started in GlobalContext, so tests see the same instances
     * the app uses. Koin throws if it has not started or if T has no definition.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * Runs on Dispatchers.IO because Room refuses clearAllTables on the main thread, which is the
     * test thread under Robolectric.
     */
    @Before
    fun emptyDatabase() = runBlocking(Dispatchers.IO) {
        // The Room database is a process-wide singleton: rows of an earlier test would remain.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables()
    }

    @Test
    fun newUserStartStoresTheDefaultVehicleAndTheServerTariffs() {
        // launch() returns the started activities in order. A MainActivity last shows that the
        // start got past the splash to the main screen.
        assertEquals(MainActivity::class.java, host.launch().last().javaClass)

        runBlocking {
            // The server's record of the default vehicle, not the built-in placeholder (a Tesla).
            assertEquals("Nordwagen Strom Pro 58 kWh (2021)", koin<UserDataController>().getUserSelectedVehicle()?.displayName)
            // containsAll rather than equality, so extra tariffs from the server do not fail the
            // check.
            val cached = koin<ElectricitySalesCompanyRepository>().getElectricitySalesCompanies().map { it.id }
            assertTrue(cached.containsAll(listOf("t-vp-flex", "t-hyper-club", "t-seine-resident")))
        }
    }

    @Test
    fun signedInStartTakesTheSettingsFromTheServer() {
        // The sign-in happens before the launch, so the start runs as a signed-in user.
        runBlocking { assertTrue(koin<LoginDataController>().authenticate("demo@example.com", "password123").isSuccess) }

        assertEquals(MainActivity::class.java, host.launch().last().javaClass)

        runBlocking {
            val user = koin<UserDataController>()
            // The selected vehicle differs from the new-user case, and the other vehicle shows up
            // in the available list. So these values can only come from the user's server
            // settings.
            assertEquals("Tesla Model Y RWD (2022)", user.getUserSelectedVehicle()?.displayName)
            assertEquals(listOf("Nordwagen Strom Pro 58 kWh (2021)"), user.getUserAvailableVehicles().map { it.displayName })
            assertEquals(listOf("t-vp-flex"), user.getUserSettings().companiesIds)
            assertEquals(listOf(UserSettings.Product.MOBILE_PREMIUM), user.getUserSettings().products)
        }
    }

    @Test
    fun migrationMovesTheLocallyUsedVehicleAndSelectedTariffsOntoTheUser() = runBlocking {
        val vehicles = koin<PersonalVehicleRepository>()
        val companies = koin<ElectricitySalesCompanyRepository>()
        // One vehicle marked in use and one tariff marked selected form the local state that
        // migrateData has to move.
        vehicles.insert(PersonalVehicle("443364ac-d742-4af3-bdc9-906662386571").apply { use = true })
        companies.insertAll(listOf(ElectricitySalesCompany("t-eco-basic", "Basic", "EcoCard", selected = true, empId = "emp-eco", chargeCardId = "card-eco")))

        // Called directly, without a launch, so only the migration runs.
        koin<MigrationDataController>().migrateData()

        val user = koin<UserDataController>()
        // The vehicle shown is the server's record for the migrated vehicle id.
        assertEquals("Nordwagen Strom Pure 45 kWh (2021)", user.getUserSelectedVehicle()?.displayName)
        assertEquals(listOf("t-eco-basic"), user.getUserSettings().companiesIds)
        // Both local selections are cleared once they stand on the user.
        assertNull(vehicles.getVehicleUsed() as PersonalVehicle?)
        assertEquals(listOf<String>(), companies.getUserElectricitySalesCompanies().map { it.id })
    }

    @Test
    fun tariffsComeFromTheServerOnlyWhenTheCacheIsEmptyOrTheFetchIsForced() = runBlocking {
        val controller = koin<ChargePriceDataController>()
        // The cache is empty after the @Before step, so this unforced call must fill it from the
        // server.
        val fetched = controller.getTariffs(forceServerFetch = false).map { it.id }.toSet()
        assertTrue("t-vp-flex" in fetched)

        // With the server down, any tariffs returned can only come from the cache.
        host.server.stop()

        // Unforced, the call returns the same cached set, so the cache was not dropped.
        assertEquals(fetched, controller.getTariffs(forceServerFetch = false).map { it.id }.toSet())
        // Forced, the failed server fetch yields an empty list rather than the cached tariffs.
        assertEquals(listOf<String>(), controller.getTariffs(forceServerFetch = true).map { it.id })
    }
}
