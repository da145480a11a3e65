/*
 * Collects pairs of one custom ad and a custom ad list. It stores the single ad in the view model
 * and passes the list on with no native ads.
 */
package fr.zalsarel.app.ui.map

import fr.zalsarel.core.internal.model.local.ads.CustomAd
import kotlinx.coroutines.flow.FlowCollector

internal class CustomAdPairCollector(
    private val model: FragmentMapViewModel,
) : FlowCollector<Pair<CustomAd?, List<CustomAd>?>> {
    override suspend fun emit(value: Pair<CustomAd?, List<CustomAd>?>) {
        val (customAd, nativeCustomAds) = value
        model._customAdMap.value = customAd
        // A null list skips handleNativeAdPrices entirely, but an empty list still calls it.
        nativeCustomAds?.let {
            model.handleNativeAdPrices(listOf(), it)
        }
    }
}
