/*
 * Bundles the premium flag, one native ad and one custom ad into a triple, in the order the
 * single-ad premium collector's type expects.
 */
package fr.zalsarel.app.ui.map

import com.google.android.gms.ads.nativead.NativeAd
import fr.zalsarel.core.internal.model.local.ads.CustomAd

internal class PremiumAdsCombiner {
    operator fun invoke(isPremium: Boolean, ad: NativeAd?, ad1: CustomAd?): Triple<Boolean, NativeAd?, CustomAd?> {
        return Triple(isPremium, ad, ad1)
    }
}
