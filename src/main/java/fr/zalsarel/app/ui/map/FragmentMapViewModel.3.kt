package fr.zalsarel.app.ui.map

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import fr.zalsarel.app.R
import fr.zalsarel.app.common.models.SnackMessage
import fr.zalsarel.app.helpers.DIHelper
import fr.zalsarel.app.helpers.ResourcesProvider
import fr.zalsarel.app.ui.map.bottom.BottomSheetAdapter
import fr.zalsarel.core.internal.module.helpers.connectivity.ConnectivityHelper
import fr.zalsarel.core.internal.remote.locationiq.response.SearchResultItem
import fr.zalsarel.core.publics.controller.ads.AdsDataController
import fr.zalsarel.core.publics.controller.chargeprice.ChargePriceDataController
import fr.zalsarel.core.publics.controller.locationiq.LocationIqDataController
import fr.zalsarel.core.publics.controller.login.LoginDataController
import fr.zalsarel.core.publics.controller.purchase.PurchaseDataController
import fr.zalsarel.core.publics.controller.settings.SettingsDataController
import fr.zalsarel.core.publics.controller.user.UserDataController
import fr.zalsarel.core.publics.utils.connectivity.ConnectivityHelperCheckType
import fr.zalsarel.core.utilities.CResult
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class FragmentMapViewModel : ViewModel(),
    BottomSheetAdapter.Callback {
    private val resourcesProvider: ResourcesProvider = DIHelper.resourcesProvider
    private val chargePriceDataController = DIHelper.getDataController<ChargePriceDataController>()
    private val userDataController = DIHelper.getDataController<UserDataController>()
    private val loginDataController = DIHelper.getDataController<LoginDataController>()
    private val settingsDataController = DIHelper.getDataController<SettingsDataController>()
    private val locationIqDataController = DIHelper.getDataController<LocationIqDataController>()
    private val connectivityHelper: ConnectivityHelper = DIHelper.connectivityHelper
    private val adsDataController = DIHelper.getDataController<AdsDataController>()
    private val purchaseDataController = DIHelper.getDataController<PurchaseDataController>()

    /**
     * These are rendezvous channels: send suspends until a collector receives, and each value goes
     * to one collector only.
     */
    private val _searchResult = Channel<ArrayList<SearchResultItem>>()
    private val _searchResultItem = Channel<SearchResultItem>()

    private var lastSearchResult: ArrayList<SearchResultItem>? = null

    private val _message : Channel<SnackMessage> = Channel()

    val isPremium: LiveData<Boolean> = liveData { emitSource(purchaseDataController.isPremium().asLiveData()) }

    // "0" means no power filter is set
    private fun getPower(): Float? {
        val mapFilterPower = settingsDataController.mapFilterPower
        // Any value other than "0" must parse as a float, or toFloat throws NumberFormatException.
        return if (mapFilterPower == "0") null else mapFilterPower.toFloat()
    }

    fun isFilterFree(): Boolean = settingsDataController.mapFilterFreeChargeOnly

    fun isFilterOpen(): Boolean = settingsDataController.mapFilterOpenOnly

    fun isFilterCompatible(): Boolean = settingsDataController.onlyShowMyTariffs

    fun openChargePriceMention(view: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("http://www.chargeprice.net/")
        view.context.startActivity(intent)
    }

    fun onSearchPlace(query: String) {
        viewModelScope.launch {
            // Without connectivity the previous lastSearchResult is left unchanged.
            if (!connectivityHelper.hasConnectivity(ConnectivityHelperCheckType.Standard)) {
                _message.send(SnackMessage.NoInternet(resourcesProvider.getString(R.string.no_internet_connection)))
                return@launch
            }
            try {
                val locale = Locale.getDefault().language
                val searchResult = locationIqDataController.autocomplete(query, locale)
                // A non-success result becomes an empty list, so the UI gets cleared results and
                // no error message; only thrown exceptions send NetworkError.
                val collection =
                    (searchResult as? CResult.Success)?.value ?: arrayListOf<SearchResultItem>()
                // Kept so that onSelectPlace indexes into the same list that was last sent to the
                // UI.
                lastSearchResult = collection
                _searchResult.send(collection)
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                _message.send(SnackMessage.NetworkError(resourcesProvider.getString(R.string.network_error)))
            }
        }
    }

    fun onSelectPlace(index: Int) {
        viewModelScope.launch {
            // Nothing is sent when no search has completed or the index is out of range.
            lastSearchResult?.getOrNull(index)?.let {
                _searchResultItem.send(it)
            }
        }
    }

    suspend fun updateData() {
        val lastTokenUpdate = loginDataController.getLastTokenUpdateDate()
        val now = Date()
        val diffInMs: Long = (now.time - lastTokenUpdate.time)

        // Integer division truncates toward zero, so 3,599,999 ms gives 0 and a refresh needs a
        // full hour since the last token update.
        val diffInHours: Long = (diffInMs / 1000) / 60 / 60

        if (diffInHours >= 1) {
            loginDataController.refreshToken()
        }
        // Settings are fetched whether or not the token was refreshed.
        updateSettings()
    }

    private suspend fun updateSettings() {
        userDataController.fetchUserSettings()
        if (userDataController.getUserSelectedVehicle() == null) {
            chargePriceDataController.getTariffs(force = true)
        }
    }

    /**
     * Each call starts three more collectors, which run until viewModelScope is cancelled.
     */
    fun bind() {
        var upgradePremiumLabelPart1 = resourcesProvider.getString(R.string.upgrade_to)
        var upgradePremiumLabelPart2 = resourcesProvider.getString(R.string.chargeprice_premium)
        // Built once per bind and shared by the map and price ad collectors.
        var upgradePremiumLabel = "$upgradePremiumLabelPart1 $upgradePremiumLabelPart2"

        viewModelScope.launch {
            // combine emits only after every source flow has emitted once, then again whenever any
            // of them changes.
            combine(
                purchaseDataController.isPremium(),
                adsDataController.getNativeAdMap(),
                adsDataController.getCustomAdMap(),
                ::combineAdMaps
            ).collect(collectAdMaps(upgradePremiumLabel))
        }
        viewModelScope.launch {
            combine(
                purchaseDataController.isPremium(),
                adsDataController.getNativeAdPrice(),
                adsDataController.getCustomAdPrice(),
                ::combineAdPrices
            ).collect(collectAdPrices(upgradePremiumLabel))
        }
        viewModelScope.launch {
            combine(
                adsDataController.getForcedAdMap(),
                adsDataController.getForcedAdPrice(),
                ::combineForcedAd
            ).collect(collectForcedAd())
        }
    }

}
