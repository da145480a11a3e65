/*
 * Extension functions on FragmentMap that start the ads SDK once and show one of three map ad
 * views: a custom ad, a native template ad or a banner. Each handler that gets an ad makes its own
 * view visible and hides the other two, so the latest ad shown takes the space. A null or false
 * input only hides its own view. Opening a custom ad starts an external view intent and reports
 * any failure through a snackbar and an analytics event.
 */
package fr.zalsarel.app.ui.map.extension

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import android.content.Context
import fr.zalsarel.app.R
import fr.zalsarel.app.common.models.SnackMessage
import fr.zalsarel.app.ui.map.FragmentMap
import fr.zalsarel.core.internal.model.local.ads.CustomAd

fun FragmentMap.setupAds(context: Context) {
    // getAndSet(true) returns the previous flag, so only the first call initializes the SDK and
    // requests the map ad; later calls return at once.
    if (isMobileAdsInitializeCalled.getAndSet(true)) return
	MobileAds.initialize(context)
    // The current consent answer is passed along to the map ad load.
    viewModel.loadMapAd(consentInformation.canRequestAds())
}

fun FragmentMap.handleCustomAdMap(customAd: CustomAd?) {
    Log.d("CRO", "handleCustomAdMap")
	if (customAd != null) {
		binding.mapViewCustomAd.setCustomAd(customAd)
		binding.mapViewCustomAd.setCallback(this)
		binding.mapViewCustomAd.customAdImage.visibility = View.VISIBLE
		binding.mapViewTemplateAd.visibility = View.GONE
		binding.adView.visibility = View.GONE
	} else {
		binding.mapViewCustomAd.customAdImage.visibility = View.GONE
	}
}


fun FragmentMap.handleNativeAdMap(nativeAd: NativeAd?) {
    Log.d("CRO", "handleNativeAdMap")
	if (nativeAd != null) {
		val styles = NativeTemplateStyle.Builder().build()
		binding.mapViewTemplateAd.setStyles(styles)
		binding.mapViewTemplateAd.setNativeAd(nativeAd)
		binding.mapViewTemplateAd.visibility = View.VISIBLE
		binding.mapViewCustomAd.customAdImage.visibility = View.GONE
		binding.adView.visibility = View.GONE
	} else {
		binding.mapViewTemplateAd.visibility = View.GONE
	}
}

fun FragmentMap.handleBannerAdMap(show: Boolean) {
    Log.d("CRO", "handleBannerAdMap")
	if (show) {
		val adRequest = AdRequest.Builder()
			.build()
		binding.adView.visibility = View.VISIBLE
		binding.mapViewCustomAd.customAdImage.visibility = View.GONE
		binding.mapViewTemplateAd.visibility = View.GONE
		// The listener is attached before loadAd so the load callbacks reach bannerCallback.
		binding.adView.adListener = bannerCallback
		binding.adView.loadAd(adRequest)
	} else {
		binding.adView.visibility = View.GONE
	}
}

fun FragmentMap._onOpen(customAd: CustomAd) {
	var snackMessage: SnackMessage.Generic
	try {
		val openLinkIntent = Intent(Intent.ACTION_VIEW)
			.apply {
				data = Uri.parse(customAd.adsUrl)
			}
		startActivity(openLinkIntent)
	} catch (e: ActivityNotFoundException) {
		snackMessage = SnackMessage.Generic(getString(R.string.error_unable_to_open_link))
		showSnackAlert(snackMessage)
		Firebase.analytics.logEvent("error_open_Link") {
			param("link", customAd.adsUrl)
		}
	} catch (e: Throwable) {
		snackMessage = SnackMessage.Generic(getString(R.string.unknown_error_open_link))
		showSnackAlert(snackMessage)
		Firebase.analytics.logEvent("error_open_Link") {
			param("link", customAd.adsUrl)
		}
	}

}
