/*
 * Item view model for an ad row in the station bottom sheet, holding a native ad, a custom ad, or
 * both. Whenever a custom ad is present, the custom layout is chosen over the native one. Opening
 * a custom ad is forwarded to onExecute.
 */
package fr.zalsarel.app.ui.map.bottom.items

import com.google.android.gms.ads.nativead.NativeAd

import fr.zalsarel.app.ui.utils.CustomAdCallback
import fr.zalsarel.app.ui.utils.ItemViewModel
import fr.zalsarel.core.internal.model.local.ads.CustomAd

class BottomSheetAdViewModel(val stationId: String,
                             val nativeAd: NativeAd?,
                             val customAd: CustomAd?,
                             val onExecute: (CustomAd) -> Unit) : ItemViewModel,
    CustomAdCallback {

    override val viewType: ItemViewModel.ViewType = if (customAd != null) ItemViewModel.ViewType.AD_CUSTOM else ItemViewModel.ViewType.AD_NATIVE

    override fun onOpen(customAd: CustomAd) {onExecute(customAd)}

}
