/*
 * Bundles the premium flag with native and custom ad lists into a triple, in the order the
 * list-based premium collector destructures them.
 */
package fr.zalsarel.app.ui.map

import com.google.android.gms.ads.nativead.NativeAd
import fr.zalsarel.core.internal.model.local.ads.CustomAd

internal class PremiumNativeAdsCombiner {
    operator fun invoke(
        isPremium: Boolean,
        ads: List<NativeAd>?,
        customAds: List<CustomAd>?
    ) = Triple(isPremium, ads, customAds)
}
