package fr.zalsarel.app.ui.map

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.ads.nativead.NativeAd
import fr.zalsarel.app.R
import fr.zalsarel.app.helpers.ResourcesProvider
import fr.zalsarel.app.ui.map.bottom.BottomSheetAdapter
import fr.zalsarel.app.ui.map.bottom.input.InputData
import fr.zalsarel.app.ui.map.bottom.input.InputPlugsData
import fr.zalsarel.app.ui.map.bottom.input.InputPowerData
import fr.zalsarel.app.ui.map.bottom.input.InputPremiumData
import fr.zalsarel.app.ui.map.bottom.input.InputPriceData
import fr.zalsarel.core.internal.model.local.ChargePoint
import fr.zalsarel.core.internal.model.local.ChargePriceContainer
import fr.zalsarel.core.internal.model.local.ChargePriceData
import fr.zalsarel.core.internal.model.local.UserVehicle
import fr.zalsarel.core.internal.model.local.ads.CustomAd
import fr.zalsarel.core.internal.module.formatter.percent.PercentFormatter
import fr.zalsarel.core.publics.controller.settings.SettingsDataController
import java.util.Date

class FragmentMapViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val settingsDataController: SettingsDataController,
    private val percentFormatter: PercentFormatter
) : ViewModel(), BottomSheetAdapter.Callback {

    sealed class Action {
        data class UpdateMapConfig(val mapConfig: MapConfig) : Action()
        data class DisplayUserVehicles(val selectedVehicle: UserVehicle, val availableVehicles: List<UserVehicle>) : Action()
        data class Navigate(val navigation: Navigation) : Action()
        data class ChooseDate(val startDate: Date) : Action()
        data class ShareLink(val link: String, @StringRes val stringResource: Int) : Action()

        sealed class Navigation {
            data class OpenBrand(val shouldReplaceSelectedVehicle: Boolean) : Navigation()
            data class OpenLink(val link: String, val params: List<Pair<String, String>> = emptyList()) : Navigation()
            data class OpenNavigation(val latitude: Double, val longitude: Double) : Navigation()
        }
    }

    private val _bottomSheetInputData: MutableLiveData<List<InputData>> = MutableLiveData()
    private var inputPlugs: InputPlugsData? = null
    private var inputPower: InputPowerData? = null
    internal var inputPremium: InputPremiumData? = null
    private var inputUserPrice: InputPriceData? = null
    private var inputAffiliatePrice: InputPriceData? = null
    private var inputOtherPrice: InputPriceData? = null
    private var startDate: Date? = null
    private var currentPrices: List<ChargePriceData> = emptyList()

    private var nativeAds: MutableList<NativeAd> = mutableListOf()
    private var customAds: MutableList<CustomAd> = mutableListOf()

    // Each price section is only built when it has both prices and map meta data
    private fun updateChargePrices(plug: ChargePoint, chargeprices: ChargePriceContainer?) {
        // A null container resets currentPrices to empty and leaves all three price sections null,
        // so the next updateBottomSheet drops them.
        currentPrices = chargeprices?.chargePriceDatas ?: emptyList()
        val usersDatas = chargeprices?.chargePriceUsersDatas
        val affiliateDatas = chargeprices?.chargePriceAffiliateDatas
        val otherDatas = chargeprices?.chargePriceOtherDatas
        val mapMetaData = chargeprices?.mapMetaData

        // An empty meta data map also suppresses the section even when prices exist.
        inputUserPrice = if (!usersDatas.isNullOrEmpty() && !mapMetaData.isNullOrEmpty()) {
            InputPriceData(
                title = resourcesProvider.getString(R.string.bottom_sheet_my_tariffs),
                chargePoint = plug,
                priceDatas = usersDatas,
                metaData = mapMetaData,
                resourcesProvider = resourcesProvider,
                percentFormatter = percentFormatter,
                showExtra = settingsDataController.showTariffsDetails,
                nativeAds = nativeAds,
                customAds = customAds
            )
        } else null

        inputAffiliatePrice = if (!affiliateDatas.isNullOrEmpty() && !mapMetaData.isNullOrEmpty()) {
            InputPriceData(
                title = "Affiliate",
                chargePoint = plug,
                priceDatas = affiliateDatas,
                metaData = mapMetaData,
                resourcesProvider = resourcesProvider,
                percentFormatter = percentFormatter,
                showExtra = settingsDataController.showTariffsDetails,
                nativeAds = nativeAds,
                customAds = customAds
            )
        } else null

        // Must stay after inputUserPrice is assigned: the title reads it, giving the plain tariffs
        // title when no user section exists and the "others" title when one does.
        inputOtherPrice = if (!otherDatas.isNullOrEmpty() && !mapMetaData.isNullOrEmpty()) {
            InputPriceData(
                title = resourcesProvider.getString(
                    if (inputUserPrice == null) R.string.bottom_sheet_tariffs
                    else R.string.bottom_sheet_others_tariffs
                ),
                chargePoint = plug,
                priceDatas = otherDatas,
                metaData = mapMetaData,
                resourcesProvider = resourcesProvider,
                percentFormatter = percentFormatter,
                showExtra = settingsDataController.showTariffsDetails,
                nativeAds = nativeAds,
                customAds = customAds
            )
        } else null
    }

    fun updateBottomSheet() {
        // Ads are pushed into existing sections before publishing, so a section built before ads
        // arrived still gets the latest ones.
        inputUserPrice?.updateAds(nativeAds, customAds)
        inputAffiliatePrice?.updateAds(nativeAds, customAds)
        inputOtherPrice?.updateAds(nativeAds, customAds)

        // The argument order fixes the section order in the bottom sheet: plugs, power, premium,
        // then user, affiliate and other prices. Null sections are dropped. postValue allows calls
        // from any thread, but only the last value posted before the main thread runs is
        // delivered.
        _bottomSheetInputData.postValue(listOfNotNull<InputData>(
            inputPlugs,
            inputPower,
            inputPremium,
            inputUserPrice,
            inputAffiliatePrice,
            inputOtherPrice
        ))
    }

    /**
     * Replaces, rather than appends to, the stored ads, then republishes the sheet.
     */
    internal fun handleNativeAdPrices(nativeAds: List<NativeAd>, customAds: List<CustomAd>) {
        // The lists are cleared and refilled in place rather than replaced, so the list instances
        // handed to price sections built earlier stay the same objects that updateAds receives
        // below.
        this.nativeAds.clear()
        this.customAds.clear()
        this.nativeAds.addAll(nativeAds)
        this.customAds.addAll(customAds)
        updateBottomSheet()
    }

    fun clearAccount() {
    }

    fun refreshAccount() {
    }
}
