/*
 * Holds a station's optional native and custom ads as an InputPrice item.
 */
package fr.zalsarel.app.ui.map.bottom.input

import com.google.android.gms.ads.nativead.NativeAd

import fr.zalsarel.core.internal.model.local.ads.CustomAd

internal data class AdData(
    val stationId : String,
    val nativeAd: NativeAd?,
    val customAd: CustomAd?
) : InputPrice
