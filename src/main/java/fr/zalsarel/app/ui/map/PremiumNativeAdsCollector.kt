/*
 * Applies a premium flag together with lists of native and custom ads to the view model. As in the
 * single-ad collector, the remote premium value also counts, with null read as false. Either flag
 * clears the upgrade prompt. handleNativeAdPrices is called exactly once for each emission.
 */
package fr.zalsarel.app.ui.map

import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd
import fr.zalsarel.app.ui.map.bottom.input.InputPremiumData
import fr.zalsarel.core.internal.model.local.ads.CustomAd
import kotlinx.coroutines.flow.FlowCollector

internal class PremiumNativeAdsCollector(
    private val model: FragmentMapViewModel,
    private val upgradePremiumString: String,
) : FlowCollector<Triple<Boolean, List<NativeAd>?, List<CustomAd>?>> {
    override suspend fun emit(value: Triple<Boolean, List<NativeAd>?, List<CustomAd>?>) {
        val isRemotePremium = model.isRemotePremium.value ?: false
        val (isPremium, nativeAd, customAd) = value
        Log.d("CRO", "isPremium = $isPremium // isRemotePremium = $isRemotePremium")
        // When premium, takeUnless yields null, so any prompt left from an earlier emission is
        // cleared.
        model.inputPremium = InputPremiumData(upgradePremiumString).takeUnless { isPremium || isRemotePremium }
        // Premium passes empty lists instead of the received ones; non-premium passes them
        // through, a null list as an empty one.
        if (!isPremium && !isRemotePremium) {
            model.handleNativeAdPrices(nativeAd.orEmpty(), customAd.orEmpty())
        } else {
            model.handleNativeAdPrices(listOf(), listOf())
        }
    }
}
