/*
 * Carries a station's optional native and custom ads; unlike AdData, it compares by reference.
 */
package fr.zalsarel.app.ui.map.bottom.input

import com.google.android.gms.ads.nativead.NativeAd

import fr.zalsarel.core.internal.model.local.ads.CustomAd

internal class InputAdData(
    val stationId: String,
    val nativeAd: NativeAd?,
    val customAd: CustomAd?
) : InputData
