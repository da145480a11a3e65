/*
 * Covers the premium purchase screen under Robolectric, with the billing client's test hooks
 * standing in for the store. Each test starts on the map from AppHost and reaches
 * FragmentPurchaseHome from the map or the profile. It then checks the listed plans and the
 * outcome of buying, restoring and managing, and that premium held in the server's settings
 * unlocks the app. shown() and waitFor() read the navigation host's current fragment and idle
 * until the expected type appears, so startOnTheMap must set main first.
 */
package fr.zalsarel.app.purchase

import android.content.Intent
import android.util.Base64
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.android.billingclient.api.BillingClient
import fr.zalsarel.app.AppHost
import fr.zalsarel.app.R
import fr.zalsarel.app.ui.map.FragmentMap
import fr.zalsarel.app.ui.profile.FragmentProfile
import fr.zalsarel.app.ui.purchase.home.FragmentPurchaseHome
import fr.zalsarel.core.publics.controller.login.LoginDataController
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.security.KeyPairGenerator
import java.security.Signature

/** Jobs 17 and 18: the purchase screen, its plans, buying, restoring, managing, premium held on the server. */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    @get:Rule
    val host = AppHost()

    /**
     * setTestPaid is called on the class, so its answer outlives the test instance; resetting it
     * to null after each test keeps one test's signer out of the next.
     */
    @After
    fun unpaid() = BillingClient.setTestPaid(null)

    private lateinit var main: FragmentActivity

    private fun shown(): Fragment? =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * reified lets the is T check run at runtime; the assertion message names the class that never
     * appeared.
     */
    private inline fun <reified T : Fragment> waitFor(): T {
        assertTrue("${T::class.simpleName} shown", host.idleUntil { shown() is T })
        return shown() as T
    }

    private fun startOnTheMap(): FragmentMap {
        main = host.launch().last() as FragmentActivity
        return waitFor()
    }

    @Test
    fun thePlansAreListedAndAPurchaseEndsUnpaid() {
        // The map's own premium button leads straight to the purchase screen.
        startOnTheMap().binding.premium.performClick()
        val purchase = waitFor<FragmentPurchaseHome>()
        assertTrue(host.idleUntil { purchase.binding.premiumMonthly.text.startsWith("€2.99") })
        assertEquals("€2.99\nper month", purchase.binding.premiumMonthly.text.toString())
        assertEquals("€24.99\nper year", purchase.binding.premiumYearly.text.toString())

        purchase.binding.premiumYearly.performClick()
        // A condition that is never true makes idleUntil run the looper for the full second,
        // letting the purchase flow settle.
        host.idleUntil(1_000) { false }

        assertTrue(shown() is FragmentPurchaseHome)
        // With no paid answer the screen stays, premium stays false, and the plans remain offered.
        assertFalse(purchase.binding.isPremium!!)
        assertEquals(View.VISIBLE, (purchase.binding.premiumYearly.parent as View).visibility)
    }

    /**
     * The store answers paid with a purchase signed by a key of the test's own: the app checks it
     * against its licence key, which is not in the code, so it is neither acknowledged nor premium.
     */
    @Test
    fun aPaidPurchaseNotSignedWithTheAppsKeyIsNotAcknowledged() {
        // A fresh 2048-bit RSA pair per test; the lambda signs the purchase JSON with SHA1withRSA
        // and returns it as Base64 without line breaks, so the signature is well formed but made
        // with the wrong key.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        BillingClient.setTestPaid { json ->
            val signature = Signature.getInstance("SHA1withRSA").apply { initSign(keys.private); update(json.toByteArray()) }
            Base64.encodeToString(signature.sign(), Base64.NO_WRAP)
        }
        startOnTheMap().binding.buttonProfile.performClick()
        waitFor<FragmentProfile>().binding.profileSettingPremium.performClick()
        val purchase = waitFor<FragmentPurchaseHome>()
        host.idleUntil { purchase.binding.premiumMonthly.text.startsWith("€") }

        purchase.binding.premiumMonthly.performClick()
        host.idleUntil(1_000) { false }

        // No purchase token reached acknowledgement.
        assertEquals(emptyList<String>(), BillingClient.getTestAcknowledgedTokens())
        assertTrue(shown() is FragmentPurchaseHome)
        assertFalse(purchase.binding.isPremium!!)
    }

    @Test
    fun restoringWithNothingBoughtGoesBackWithoutPremium() {
        val map = startOnTheMap()
        map.binding.premium.performClick()
        // Restoring with nothing bought shows the confirmation toast and returns to the map with
        // the premium button still visible.
        waitFor<FragmentPurchaseHome>().binding.premiumRestore.performClick()

        assertEquals(main.getString(R.string.premium_restore_confirm), ShadowToast.getTextOfLatestToast())
        assertTrue(host.idleUntil { shown() is FragmentMap })
        assertEquals(View.VISIBLE, map.binding.premium.visibility)
    }

    @Test
    fun premiumHeldInTheServersSettingsUnlocksTheAppAndItsSubscriptionIsManaged() {
        // Authenticating through Koin's LoginDataController before launch starts the app signed
        // in, and that account's server settings hold premium, which hides the map's premium
        // button.
        runBlocking { GlobalContext.get().get<LoginDataController>().authenticate("demo@example.com", "password123") }
        val map = startOnTheMap()
        assertTrue(host.idleUntil { map.binding.premium.visibility == View.GONE })

        map.binding.buttonProfile.performClick()
        waitFor<FragmentProfile>().binding.profileSettingPremium.performClick()
        val purchase = waitFor<FragmentPurchaseHome>()
        host.idleUntil(1_000) { false }
        // For a premium user the plan prices are hidden and the manage button opens the store's
        // subscriptions page for this package.
        assertEquals(View.GONE, (purchase.binding.premiumMonthly.parent as View).visibility)
        purchase.binding.premiumManage.performClick()

        // shadowOf(main).nextStartedActivity records the intent instead of leaving the app.
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/account/subscriptions?sku=premium&package=fr.zalsarel.app", store.dataString)
    }
}
