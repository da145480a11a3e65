/*
 * Bundles a custom ad and a custom ad list into a pair, keeping any nulls as given.
 */
package fr.zalsarel.app.ui.map

import fr.zalsarel.core.internal.model.local.ads.CustomAd

internal class CustomAdPairCombiner {
    operator fun invoke(
        ad: CustomAd?,
        customAds: List<CustomAd>?
    ) = Pair(ad, customAds)
}
