/*
 * Applies one premium flag, native ad and custom ad to the view model's ad slots. The local flag
 * is OR-ed with the remote premium value, and a null remote value counts as false. If either flag
 * is set, the upgrade prompt and all ads are cleared. Otherwise a custom ad takes priority over a
 * native ad, and the banner shows only when neither ad exists.
 */
package fr.zalsarel.app.ui.map

import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd
import fr.zalsarel.app.ui.map.bottom.input.InputPremiumData
import fr.zalsarel.core.internal.model.local.ads.CustomAd
import kotlinx.coroutines.flow.FlowCollector

internal class PremiumAdsCollector(
    private val model: FragmentMapViewModel,
    private val upgradePremiumString: String,
) : FlowCollector<Triple<Boolean, NativeAd?, CustomAd?>> {
    override suspend fun emit(value: Triple<Boolean, NativeAd?, CustomAd?>) {
        val isRemotePremium = model.isRemotePremium.value ?: false
        val (isPremium, nativeAd, customAd) = value
        Log.d("CRO", "isPremium = $isPremium // isRemotePremium = $isRemotePremium")
        Log.d("CRO", "inputPremium = ${isPremium || isRemotePremium}")
        Log.d("CRO", "CUSTOM = ${isPremium || isRemotePremium}")
        Log.d("CRO", "NATIVE = ${!isPremium && !isRemotePremium && customAd == null}")
        Log.d("CRO", "CUSTOM = ${!isPremium && !isRemotePremium && nativeAd == null && customAd == null}")
        model.inputPremium = InputPremiumData(upgradePremiumString).takeUnless { isPremium || isRemotePremium }
        model._customAdMap.value = customAd.takeUnless { isPremium || isRemotePremium }
        // For example, with no premium and both ads present, the custom ad is set, the native slot
        // becomes null and the banner is false.
        model._nativeAdMap.value = nativeAd.takeUnless { isPremium || isRemotePremium || customAd != null }
        model._bannerAdMap.value = customAd == null && nativeAd == null && !isPremium && !isRemotePremium
    }
}
