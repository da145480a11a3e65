/*
 * Checks, through the Robolectric-hosted app and the MapScreen driver, where ads show on the map
 * and in a station's price list when the user has no premium, that premium users see none, and how
 * often price ads are requested. Ads, premium state and navigation all settle asynchronously, so
 * each check polls with host.idleUntil instead of reading views at once. The throttle test reads
 * and rewrites the in-memory storage entry that holds the time of the last price-ad load, which
 * lets it make two minutes pass without waiting.
 */
package fr.zalsarel.app.ads

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import fr.zalsarel.app.AppHost
import fr.zalsarel.app.R
import fr.zalsarel.app.databinding.FragmentBottomSheetAdCustomBinding
import fr.zalsarel.app.databinding.FragmentBottomSheetPremiumBinding
import fr.zalsarel.app.databinding.FragmentBottomSheetPriceBinding
import fr.zalsarel.app.sheet.MapScreen
import fr.zalsarel.core.internal.persistence.memory.InMemoryStorage
import fr.zalsarel.core.internal.persistence.memory.values.InMemoryStorageLastPriceAdLoad
import fr.zalsarel.core.internal.persistence.memory.values.InMemoryStorageLastPriceAdLoad.LastPriceAdLoadValues
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/** Job 16: ads on the map and in the price list for users without premium; none for premium users. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp-xhdpi")
class MapAdsTest {

    @get:Rule
    val host = AppHost()

    private val screen = MapScreen(host)

    /**
     * Finds ad rows in the bottom sheet by their view binding type; the same rows call, given
     * other binding classes, finds the premium and price rows.
     */
    private fun adRows() = screen.rows(FragmentBottomSheetAdCustomBinding::class.java)

    @Test
    fun withoutPremiumTheMapShowsTheServersAdWhenTheAdNetworkFillsNothingAndTheAdsOpenTheirLinks() {
        val map = screen.open().map
        val ad = map.binding.mapViewCustomAd
        // Consent is not required; the native ad and the banner answer no fill: the server's ad shows.
        assertTrue(host.idleUntil { ad.customAd != null && ad.customAdImage.drawable != null })
        // The expected order is the custom ad's root, its image, the native template ad and the
        // banner, so only the server's ad may be visible.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE),
            listOf(ad.root, ad.customAdImage, map.binding.mapViewTemplateAd, map.binding.adView).map { it.visibility })
        // The click must start a view intent carrying the ad's own URL; nextIntent gives null when
        // no intent was started, and the !! then fails the test.
        ad.customAdImage.performClick()
        screen.nextIntent()!!.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(ad.customAd!!.adsUrl, it.dataString)
        }

        // The price list: the server's price ad after the first two prices, and the upgrade row.
        screen.tapStation("cp-fr-01", 48.8566, 2.3522)
        assertEquals(1, screen.rows(FragmentBottomSheetPremiumBinding::class.java).size)
        val list = map.binding.bottomSheet.bottomSheetRecycleView
        val adRow = adRows().single()
        val prices = screen.rows(FragmentBottomSheetPriceBinding::class.java)
        // Together the two checks pin the ad to the adapter position right after the second price
        // and right before the third, so an insertion index off by one fails one of them.
        assertEquals(list.getChildAdapterPosition(prices[1].root) + 1, list.getChildAdapterPosition(adRow.root))
        assertEquals(list.getChildAdapterPosition(prices[2].root) - 1, list.getChildAdapterPosition(adRow.root))
        adRow.mapViewCustomAd.customAdImage.performClick()
        // The link is polled rather than read once, because the intent may only start after the
        // looper idles.
        assertTrue(host.idleUntil { screen.nextIntent()?.dataString == "https://ads.example/price1" })

        screen.rows(FragmentBottomSheetPremiumBinding::class.java).single().bottomSheetPremium.performClick()
        // Navigation to the purchase screen happens after the click, hence the wait on the current
        // destination.
        assertTrue(host.idleUntil { map.findNavController().currentDestination?.id == R.id.fragmentPurchaseHome })
    }

    @Test
    fun premiumUsersSeeNoAd() {
        // Sign-in comes before the map opens so that the premium state is fetched for this screen.
        screen.signInDemo()
        val map = screen.open().map
        // The view model must report premium before the checks, or the ads could still be in view.
        assertTrue(host.idleUntil { map.viewModel.isRemotePremium.value == true })
        screen.tapStation("cp-fr-01", 48.8566, 2.3522)

        assertEquals(listOf(View.GONE, View.GONE, View.GONE),
            listOf(map.binding.mapViewCustomAd.customAdImage, map.binding.mapViewTemplateAd, map.binding.adView).map { it.visibility })
        // Joining both row lists and comparing them with an empty list puts any stray ad or
        // upgrade row in the failure message.
        assertEquals(emptyList<Any>(), adRows() + screen.rows(FragmentBottomSheetPremiumBinding::class.java))
    }

    @Test
    fun priceAdsAreAskedForAtMostOnceEveryTwoMinutes() {
        val storage = GlobalContext.get().get<InMemoryStorage>()
        // The lambda reads the stored date again on each call, so each check sees the value left
        // by the latest tap.
        val lastLoad = { storage.get(InMemoryStorageLastPriceAdLoad).checkDate }
        screen.open().tapStation("cp-fr-01", 48.8566, 2.3522)
        val first = lastLoad()
        // The first tap must have stored a fresh time, less than a minute old.
        assertTrue(Date().time - first.time < 60_000)

        screen.tapStation("cp-fr-10", 48.8584, 2.3470)
        // A second station tapped inside the window leaves the stored date alone: no new request
        // was made.
        assertEquals(first, lastLoad())

        // Moving the stored load back 120_000 ms (two minutes) puts the next tap past the window,
        // so that tap must store a new date.
        val twoMinutesAgo = Date(first.time - 120_000)
        storage.save(LastPriceAdLoadValues(twoMinutesAgo), InMemoryStorageLastPriceAdLoad)
        screen.tapStation("cp-fr-01", 48.8566, 2.3522)
        assertNotEquals(twoMinutesAgo, lastLoad())
    }
}
