/*
 * Declares ad sources as flows: a list of price ads and one nullable map ad for each of the
 * custom, native and forced kinds, plus suspend loaders for the map, forced map and a counted
 * batch of price ads.
 */
package fr.zalsarel.core.publics.controller.ads

import com.google.android.gms.ads.nativead.NativeAd
import fr.zalsarel.core.internal.model.local.ads.CustomAd
import kotlinx.coroutines.flow.Flow

interface AdsDataController {
    val customAdPrice: Flow<List<CustomAd>>
    val customAdMap: Flow<CustomAd?>
    val nativeAdPrice: Flow<List<NativeAd>>
    val nativeAdMap: Flow<NativeAd?>
    val forcedAdPrice: Flow<List<CustomAd>>
    val forcedAdMap: Flow<CustomAd?>

    suspend fun loadForcedMapAd()
    suspend fun loadMapAd()
    suspend fun loadMapPricesAd(count: Int)
}
