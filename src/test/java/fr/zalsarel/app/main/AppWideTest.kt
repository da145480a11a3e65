/*
 * Covers three app-wide behaviours through a full launch to the map: the what's-new dialog, push
 * messages shown as a dialog over the map, and the in-app update listener's snackbars. Before each
 * test, the stored last-opened version is set back, so every launch counts as the first one after
 * an update. The helpers are used in this order: startOnTheMap waits for the map fragment,
 * closeNews dismisses the news dialog that start shows, then the test acts. snackbar walks the
 * view tree to read whatever is on screen.
 */
package fr.zalsarel.app.main

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.InstallStatus
import fr.zalsarel.app.AppHost
import fr.zalsarel.app.R
import fr.zalsarel.app.ui.map.FragmentMap
import fr.zalsarel.app.utilities.ChargepriceFirebaseMessagingService
import fr.zalsarel.core.internal.persistence.shared.normal.BasePreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Jobs 2, 3 and 4: the in-app update, what's new, push messages. */
@RunWith(RobolectricTestRunner::class)
class AppWideTest {
    @get:Rule
    val host = AppHost()

    /**
     * Each test is the first start after an update from 1.10.0 (the preferences object is one for
     * the whole test run, so an earlier test's start would count otherwise).
     */
    @Before
    fun updatedFromAnOlderVersion() {
        GlobalContext.get().get<BasePreferences>().lastVersionOpened = "1.10.0"
    }

    /** Starts the app up to the map and returns the main activity. */
    private fun startOnTheMap(): FragmentActivity {
        // The last started activity is the one holding the nav host.
        val main = host.launch().last() as FragmentActivity
        val navHost = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Waits on the nav host's primary fragment, because navigation to the map happens after
        // the activity is up.
        assertTrue(host.idleUntil { navHost.childFragmentManager.primaryNavigationFragment is FragmentMap })
        return main
    }

    private fun latestDialog(): AlertDialog {
        // The wait's result is ignored. If no dialog appears, the cast below fails on null.
        host.idleUntil { ShadowDialog.getLatestDialog() != null }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** The user closes the news dialog of the first start with its OK button. */
    private fun FragmentActivity.closeNews() = apply {
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The condition never holds, so this only idles for up to 500 ms while the dismissal and
        // any follow-up work run.
        host.idleUntil(500) { false }
    }

    /** The message and action of the snackbar shown now, if any. */
    private fun FragmentActivity.snackbar(): List<String>? {
        // Depth-first search: children are tried in order and the first SnackbarContentLayout
        // found wins. A view that is neither that layout nor a group yields null.
        fun find(view: View): SnackbarContentLayout? = view as? SnackbarContentLayout
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        // The search starts from the coordinator layout, so a snackbar attached anywhere else
        // reads as none.
        val shown = find(findViewById(R.id.coordinatorLayout)) ?: return null
        return listOf(shown.messageView.text.toString(), shown.actionView.text.toString())
    }

    /**
     * Runs the activity's onPause and onResume callbacks, as leaving and returning would. The
     * install-failure test depends on this resume.
     */
    private fun FragmentActivity.leaveAndComeBack() = InstrumentationRegistry.getInstrumentation().run {
        callActivityOnPause(this@leaveAndComeBack)
        callActivityOnResume(this@leaveAndComeBack)
        host.idleUntil(500) { false }
    }

    @Test
    @Config(qualifiers = "fr")
    fun newsIsShownOncePerVersionInTheDevicesLanguage() {
        // The fr qualifier sets the device language, so the news text is checked in French.
        val main = startOnTheMap()
        val news = latestDialog()
        assertTrue(news.isShowing)
        val message = news.findViewById<TextView>(android.R.id.message).text.toString()
        assertTrue(message, message.contains("Filtrez les bornes par puissance minimale"))
        assertTrue(message, message.contains("Le choix de la devise est conservé après un redémarrage"))

        main.closeNews()
        // A second start in the same run, after the news was read.
        startOnTheMap()

        // Only one dialog was ever shown, so the second start showed no news.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun aPushMessageIsShownOverTheMapWithItsLinks() {
        val main = startOnTheMap().closeNews()
        // The extras mimic a notification message. Title and body go under the gcm.notification
        // keys, with a banner image on the local server and numbered title/URL pairs for two
        // links.
        val message = Intent("com.google.firebase.MESSAGING_EVENT")
            .putExtra("gcm.notification.title", "New stations")
            .putExtra("gcm.notification.body", "Prices for 40 more stations")
            .putExtra("bannerImageUrl", host.server.baseUrl() + "banner.png")
            .putExtra("linkTitle1", "Read more").putExtra("linkUrl1", "https://www.evmap.example/news")
            .putExtra("linkTitle2", "Map").putExtra("linkUrl2", "https://www.evmap.example/map")
        // Delivers the intent straight to the messaging service as the system would. startCommand
        // gets flags 0 and start id 1.
        Robolectric.buildService(ChargepriceFirebaseMessagingService::class.java, message).create().startCommand(0, 1)
        host.idleUntil(500) { false }

        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("New stations", dialog.findViewById<TextView>(R.id.push_notif_title).text.toString())
        assertEquals("Prices for 40 more stations", dialog.findViewById<TextView>(R.id.push_notif_message).text.toString())
        // With a banner given the image shows. Only two links were sent, so the third button stays
        // hidden.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.push_notif_image).visibility)
        assertEquals("Read more", dialog.findViewById<Button>(R.id.push_notif_button1).text.toString())
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.push_notif_button3).visibility)

        dialog.findViewById<Button>(R.id.push_notif_button2).performClick()
        // The tap starts an ACTION_VIEW on the second link's URL, which the activity shadow
        // records.
        val link = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://www.evmap.example/map", link.dataString)
    }

    @Test
    fun theUpdateListenerOffersToInstallReportsFailuresOnResumeAndStopsOnceInstalled() {
        val main = startOnTheMap().closeNews()

        // A failed install shows nothing at once. The error snackbar only appears after the
        // activity resumes.
        AppUpdateManager.deliverTestInstallState(InstallStatus.FAILED)
        host.idleUntil(500) { false }
        assertEquals(null, main.snackbar())
        main.leaveAndComeBack()
        assertEquals(main.getString(R.string.app_install_error), main.snackbar()?.first())

        AppUpdateManager.deliverTestInstallState(InstallStatus.DOWNLOADED)
        // Downloaded: the snackbar carries the ready text and the install action.
        assertTrue(host.idleUntil { main.snackbar() == listOf(main.getString(R.string.app_update_ready), main.getString(R.string.app_update_install_button)) })

        // Installed: the listener is gone, so a later state changes nothing.
        AppUpdateManager.deliverTestInstallState(InstallStatus.INSTALLED)
        // Tapping the install action dismisses the snackbar.
        main.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        assertTrue(host.idleUntil { main.snackbar() == null })
        // If the listener were still registered, this state would bring the ready snackbar back.
        AppUpdateManager.deliverTestInstallState(InstallStatus.DOWNLOADED)
        host.idleUntil(500) { false }
        assertEquals(null, main.snackbar())
    }
}
