package fr.zalsarel.app

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.core.view.drawToBitmap
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import fr.zalsarel.core.di.BASE_URL_PROPERTY
import fr.zalsarel.core.internal.persistence.shared.secure.SecurePreferences
import localkeystore.LocalAndroidKeyStore
import localserver.LocalApiServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.nio.file.Path
import java.time.Duration

/**
 * What the host gives the app here before it runs: the keystore stand-in, and the local API server
 * that the app's base URLs point at, on the data in [data] (for tests, [premiumDemoData]).
 * Robolectric starts the app anew for each test, so Koin is stopped after each one.
 */
class AppHost(private val port: Int = 0, private val data: Path = premiumDemoData) : ExternalResource() {

    lateinit var server: LocalApiServer

    override fun before() {
        // Frames come only as the clock moves on (idleUntil), so an endless animation, such as a
        // progress spinner, can't keep the looper busy for ever.
        ShadowChoreographer.setPaused(true)
        LocalAndroidKeyStore.install()
        // Android creates the manifest's content providers as the app starts, Robolectric only when
        // one is first asked for: ask for each (androidx.startup's, which starts ProcessLifecycleOwner).
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
            ?.forEach { app.contentResolver.acquireContentProviderClient(it.authority)?.close() }
        server = LocalApiServer.start(port, data)
        System.setProperty(BASE_URL_PROPERTY, server.baseUrl())
    }

    override fun after() {
        stopKoin()
        forgetProcessState()
        server.stop()
        System.clearProperty(BASE_URL_PROPERTY)
    }

    /**
     * Android gives each start of the app a new process; Robolectric keeps the app's classes from
     * one test to the next, so the singletons the app keeps in static fields are dropped here, as a
     * new process would have none (the database is closed first).
     */
    private fun forgetProcessState() {
        val core = "fr.zalsarel.core.internal"
        (staticField("$core.persistence.database.AppDatabase", "instance") as? androidx.room.RoomDatabase)?.close()
        listOf(
            "$core.persistence.database.AppDatabase" to "instance",
            "$core.persistence.database.manufacturer.ManufacturerRepository" to "instance",
            "$core.persistence.database.company.ElectricitySalesCompanyRepository" to "instance",
            "$core.persistence.database.vehicle.VehicleRepository" to "instance",
            "$core.persistence.database.persovehicle.PersonalVehicleRepository" to "instance",
            "$core.persistence.shared.normal.BasePreferencesImpl" to "sSharedPreferencesUtils",
            "$core.module.helpers.connectivity.ConnectivityHelperImpl" to "instance",
        ).forEach { (type, name) -> staticField(type, name, clear = true) }
    }

    private fun staticField(type: String, name: String, clear: Boolean = false): Any? =
        Class.forName(type).getDeclaredField(name).run {
            isAccessible = true
            get(null).also { if (clear) set(null, null) }
        }

    /**
     * Runs the main looper (and lets background work go on) until [condition] holds.
     */
    fun idleUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    /**
     * Starts the manifest's launcher activity as the launcher does and, once it finishes, the
     * activity it started: returns both (the launcher alone if it starts none).
     */
    fun launch(): List<Activity> {
        val context = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        val first = start(launcher.setClassName(context, info.name))
        idleUntil(60_000) { first.isFinishing }
        val next = shadowOf(first).nextStartedActivity ?: return listOf(first)
        return listOf(first, start(next))
    }

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * What the user's device gives the app: the location permission, and a fresh fix at the
     * given point.
     */
    fun locateDevice(latitude: Double, longitude: Double) {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude
            it.longitude = longitude
            it.time = System.currentTimeMillis()
            it.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    /**
     * Saves what the window of [view] shows as a PNG.
     */
    fun screenshot(view: View, file: File) {
        file.parentFile?.mkdirs()
        val bitmap = view.rootView.drawToBitmap()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The signed-in demo user's settings as the server holds them, read with the app's access token. */
    fun serverSettings(): JsonObject {
        val token = get<SecurePreferences>(SecurePreferences::class.java).accessToken
        val request = Request.Builder()
            .url(server.baseUrl() + "v1/users/00000000-0000-4000-8000-000000000001/settings")
            .header("Authorization", "Bearer $token").header("Api-Key", "test").build()
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /**
     * Until the server's settings meet [holds] and the app has taken in the answer of its calls (a
     * synchronisation stores the server's reply, which would undo a change made before it is in).
     */
    fun awaitSynchronised(timeoutMillis: Long = 10_000, holds: (JsonObject) -> Boolean): Boolean {
        val client = get<OkHttpClient>(OkHttpClient::class.java, named("httpClientChargePrice"))
        val synchronised = idleUntil(timeoutMillis) {
            client.dispatcher.runningCallsCount() == 0 && runCatching { holds(serverSettings()) }.getOrDefault(false)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return synchronised
    }

    companion object {
        /**
         * The tests' copy of the server's data: the shipped data, whose demo account holds no
         * product, with the premium product ("mobile_premium") in the demo account's settings, as
         * the server keeps it for a subscriber.
         */
        val premiumDemoData: Path by lazy {
            val dir = File("target/localserver-test-data")
            File("stubs/localserver/data").copyRecursively(dir, overwrite = true)
            val accounts = File(dir, "accounts.json")
            val json = JsonParser.parseString(accounts.readText()).asJsonObject
            json.getAsJsonArray("accounts").map { it.asJsonObject }.single { it["email"].asString == "demo@example.com" }
                .add("products", JsonArray().apply { add("mobile_premium") })
            accounts.writeText(json.toString())
            dir.toPath()
        }
    }
}

// The fields of the server's settings answer ([AppHost.serverSettings]) that the tests read.

fun JsonObject.version() = getAsJsonObject("data").getAsJsonObject("attributes")["version"].asInt

private fun JsonObject.relationship(name: String) = getAsJsonObject("data").getAsJsonObject("relationships").getAsJsonObject(name)["data"]

fun JsonObject.vehicle() = relationship("vehicle").asJsonObject["id"].asString

fun JsonObject.available() = relationship("available_vehicles").asJsonArray.map { it.asJsonObject["id"].asString }

fun JsonObject.tariffs() = relationship("tariffs").asJsonArray.map { it.asJsonObject["id"].asString }
