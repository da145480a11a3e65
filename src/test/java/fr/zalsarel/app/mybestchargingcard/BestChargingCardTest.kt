/*
 * Walks the best-charging-card flow on a fixed screen size. openQuestionnaire launches the app,
 * opens the profile, signs in through the login dialog, optionally picks a currency and opens the
 * questionnaire WebView. pageRequests then feeds the page's own requests to the WebView's client.
 * The results-request URL is what moves the screen to the results fragment, which polls the
 * server. rows() waits until the results list shows bound rows, whose headers, section titles,
 * tariffs and switches the tests then read. openQuestionnaire sets main, which current() reads, so
 * current() only works after it.
 */
package fr.zalsarel.app.mybestchargingcard

import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import fr.zalsarel.app.AppHost
import fr.zalsarel.app.R
import fr.zalsarel.app.tariffs
import fr.zalsarel.app.ui.mybestchargingcard.results.FragmentMyBestChargingCardResults
import fr.zalsarel.app.ui.mybestchargingcard.webview.FragmentMyBestChargingCardWebView
import fr.zalsarel.app.ui.profile.FragmentProfile
import fr.zalsarel.core.publics.controller.user.UserDataController
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/**
 * The best charging card (jobs 35, 36), from the map's profile button, signed in as the demo user.
 * The questionnaire site is not reachable here: its results request is handed to the WebView's
 * client as the page would make it; the results come from the local server, which answers
 * "pending" to the first two polls of an id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp")
class BestChargingCardTest {

    @get:Rule
    val host = AppHost()

    private lateinit var main: AppCompatActivity

    /**
     * The fragment on top of the nav host, or null before any navigation.
     */
    private fun current(): Fragment? =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Map -> profile -> sign in (and pick [currency]) -> the best charging card entry. */
    private fun openQuestionnaire(currency: String? = null): WebView {
        main = host.launch().last() as AppCompatActivity
        assertTrue(host.idleUntil { main.findViewById<View>(R.id.buttonProfile) != null })
        main.findViewById<View>(R.id.buttonProfile).performClick()
        assertTrue(host.idleUntil { current() is FragmentProfile })
        val profile = current() as FragmentProfile
        // The condition never holds, so this only idles for up to a second before the menu is
        // used.
        host.idleUntil(1_000) { false }
        // Runs the sign-in menu item as if it were picked from the toolbar, with no flags.
        profile.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_not_logged_signin, 0)
        // A lambda rather than a value, because the dialog fragment and its dialog appear later.
        val login = { (profile.childFragmentManager.findFragmentByTag("LoginFragment") as? DialogFragment)?.dialog }
        assertTrue(host.idleUntil { login()?.findViewById<View>(R.id.profile_login_signin_email_input) != null })
        login()!!.findViewById<EditText>(R.id.profile_login_signin_email_input).setText("demo@example.com")
        login()!!.findViewById<EditText>(R.id.profile_login_signin_password_input).setText("password123")
        login()!!.findViewById<View>(R.id.profile_login_signin_signin_button).performClick()
        // The sign-in is over once the login fragment has gone.
        assertTrue(host.idleUntil { profile.childFragmentManager.findFragmentByTag("LoginFragment") == null })
        host.idleUntil(1_000) { false }
        if (currency != null) {
            val spinner = profile.requireView().findViewById<Spinner>(R.id.profile_setting_subscription_currency)
            // The spinner is set by the code's position in the currency array. A code missing from
            // the array gives -1.
            spinner.setSelection(main.resources.getStringArray(R.array.currency).indexOf(currency))
        }
        profile.requireView().findViewById<View>(R.id.profile_setting_best_charging_card).performClick()
        assertTrue(host.idleUntil { current() is FragmentMyBestChargingCardWebView })
        val web = current()!!.requireView().findViewById<WebView>(R.id.my_best_charging_card_webview)
        assertTrue(host.idleUntil { shadowOf(web).lastLoadedUrl != null })
        return web
    }

    /** A request of the page, handed to the WebView's client as the WebView does: off the main thread. */
    private fun pageRequests(web: WebView, url: String): WebResourceResponse? {
        // A minimal GET for a subresource: not the main frame, no redirect, no gesture, no
        // headers.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        var response: WebResourceResponse? = null
        // Runs on a new thread that is then joined. The write to response inside the thread is
        // visible after the join.
        thread { response = shadowOf(web).webViewClient.shouldInterceptRequest(web, request) }.join()
        return response
    }

    private fun openResults(resultsId: String, currency: String? = null): FragmentMyBestChargingCardResults {
        // The response is ignored; only the navigation it causes is awaited.
        pageRequests(openQuestionnaire(currency), "https://api.chargeprice.app/v1/my_best_tariffs/$resultsId")
        assertTrue(host.idleUntil { current() is FragmentMyBestChargingCardResults })
        return current() as FragmentMyBestChargingCardResults
    }

    /** The rows on screen once there are any; [last]: scrolled to the end of the list. */
    private fun rows(results: FragmentMyBestChargingCardResults, last: Boolean = false): List<View> {
        val list = results.requireView().findViewById<RecyclerView>(R.id.my_best_charging_card_add_tariff_list_content)
        // Waits for adapter items and for laid-out children, since either can lag the other.
        assertTrue(host.idleUntil { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 })
        // Scrolling to the last position lays out the end of the list.
        if (last) list.scrollToPosition(list.adapter!!.itemCount - 1)
        val shown = { (0 until list.childCount).map { list.getChildAt(it) } }
        // Rows are bound on the next frame.
        assertTrue(host.idleUntil { shown().all { it.text(R.id.estimated_monthly_cost) != "" && it.text(R.id.bottom_sheet_section_header_title) != "" } })
        return shown()
    }

    /**
     * Null when the view has no child with that id.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    @Test
    fun questionnaireOpensWithTheVehicleAndItsResultsRequestOpensTheResults() {
        val web = openQuestionnaire()
        val questions = "https://mybestchargingcard.com/questions?app_token=YOUR_APP_TOKEN&vehicle_id=1caa1ddb-3e0d-4af4-91a4-848813c56f9b"
        // The loaded URL carries the selected vehicle as vehicle_id.
        assertEquals(questions, shadowOf(web).lastLoadedUrl)
        val loading = current()!!.requireView().findViewById<View>(R.id.my_best_charging_card_webview_loading)
        assertEquals(View.VISIBLE, loading.visibility)
        // The loading view stays visible until the client is told the page finished.
        shadowOf(web).webViewClient.onPageFinished(web, questions)
        assertEquals(View.GONE, loading.visibility)

        // The page's other requests load as they are.
        assertNull(pageRequests(web, "https://mybestchargingcard.com/questions/2"))
        host.idleUntil(500) { false }
        assertTrue(current() is FragmentMyBestChargingCardWebView)

        // The results request gets a non-null response and moves to the results screen, with its
        // id as resultsId.
        assertNotNull(pageRequests(web, "https://api.chargeprice.app/v1/my_best_tariffs/r-42"))
        assertTrue(host.idleUntil { current() is FragmentMyBestChargingCardResults })
        assertEquals("r-42", (current() as FragmentMyBestChargingCardResults).args.resultsId)

        // Back from the results, the questionnaire's new view loads the page again.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(host.idleUntil { current() is FragmentMyBestChargingCardWebView })
        val again = current()!!.requireView().findViewById<WebView>(R.id.my_best_charging_card_webview)
        // The new WebView loads the same questions URL again.
        assertTrue(host.idleUntil { shadowOf(again).lastLoadedUrl == questions })
    }

    @Test
    fun resultsThatCannotBeFetchedEndLoadingWithTheEmptyView() {
        val web = openQuestionnaire()
        // With the server stopped, the results fetch can only fail.
        host.server.stop()
        pageRequests(web, "https://api.chargeprice.app/v1/my_best_tariffs/r-3")
        assertTrue(host.idleUntil { current() is FragmentMyBestChargingCardResults })
        val view = current()!!.requireView()
        assertTrue(host.idleUntil { view.findViewById<View>(R.id.my_best_charging_card_empty_view).visibility == View.VISIBLE })
        // The loading spinner is hidden as well, so loading really ended.
        assertEquals(View.GONE, view.findViewById<View>(R.id.my_best_charging_card_add_tariff_list_loading).visibility)
    }

    @Test
    fun resultsAreShownOncePollingCompletesInTheUsersCurrency() {
        val results = openResults("r-1", currency = "CHF")
        // Timing starts once the results screen is open, so both polling waits fall inside the
        // measured span.
        val start = SystemClock.uptimeMillis()
        val rows = rows(results)
        // Two "pending" answers, each followed by a one-second wait, before the completed one.
        assertTrue(SystemClock.uptimeMillis() - start >= 2_000)
        assertEquals(View.GONE, results.requireView().findViewById<View>(R.id.my_best_charging_card_add_tariff_list_loading).visibility)

        // The header row's button opens the web results page for this id.
        rows[0].findViewById<View>(R.id.item_my_best_charging_card_results_header_button).performClick()
        assertEquals("https://mybestchargingcard.com/results/r-1", shadowOf(main).nextStartedActivity.dataString)
        assertEquals("Recommended", rows[1].text(R.id.bottom_sheet_section_header_title))
        assertEquals("Plus", rows[2].text(R.id.item_add_plan_title))
        assertEquals("VoltPass", rows[2].text(R.id.item_add_provider_title))
        // The cost text ends in the chosen currency and a footnote marker.
        assertTrue(rows[2].text(R.id.estimated_monthly_cost)!!.endsWith(" CHF *"))
        assertEquals("100 % **", rows[2].text(R.id.coverage))
        // A use case lists its tariffs cheapest first (the server sends them in its catalogue's order).
        val costs = rows(results, last = true).takeLastWhile { it.text(R.id.item_add_plan_title) != null }
            .map { it.text(R.id.estimated_monthly_cost)!!.substringBefore(' ').toDouble() }
        assertTrue(costs.size >= 2 && costs == costs.sorted())
    }

    @Test
    fun tickingARecommendationMakesItOneOfMyTariffs() {
        val rows = rows(openResults("r-2"))
        // The same controller instance the app uses, fetched through Koin.
        val user = get<UserDataController>(UserDataController::class.java)
        val plus = rows[2].findViewById<CompoundButton>(R.id.item_add_plan_switch)
        assertEquals("Plus", rows[2].text(R.id.item_add_plan_title))
        // The sign-in's own settings pulls are over (a late one would overwrite the tick).
        val client = get<OkHttpClient>(OkHttpClient::class.java, named("httpClientChargePrice"))
        // Counts running and queued calls of the named client, so the wait ends only when none are
        // in flight.
        assertTrue(host.idleUntil { client.dispatcher.runningCallsCount() + client.dispatcher.queuedCallsCount() == 0 })

        plus.performClick()
        // The tick reaches the server's settings. Locally the new tariff follows the existing one.
        assertTrue(host.awaitSynchronised { "t-vp-plus" in it.tariffs() })
        assertEquals(listOf("t-vp-flex", "t-vp-plus"), runBlocking { user.getUserSalesCompanies().map { it.id } })

        // Unticking removes the tariff on the server and locally.
        plus.performClick()
        assertTrue(host.idleUntil { host.serverSettings().tariffs() == listOf("t-vp-flex") })
        assertEquals(listOf("t-vp-flex"), runBlocking { user.getUserSalesCompanies().map { it.id } })
    }
}
