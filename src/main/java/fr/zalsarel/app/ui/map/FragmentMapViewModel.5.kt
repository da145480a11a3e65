package fr.zalsarel.app.ui.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import fr.zalsarel.app.R
import fr.zalsarel.app.ui.map.bottom.BottomSheetAdapter
import fr.zalsarel.core.internal.model.local.ChargeStationFault
import fr.zalsarel.core.publics.controller.login.LoginDataController
import fr.zalsarel.core.utilities.CResult
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class FragmentMapViewModel internal constructor(
    private val loginDataController: LoginDataController,
) : ViewModel(), BottomSheetAdapter.Callback {

    /**
     * Holds one undelivered action; later sends suspend in their own coroutine until a collector
     * takes one, and are dropped if viewModelScope is cancelled first.
     */
    private val _action = Channel<Action>(capacity = 1)

    fun openPremium() {
        viewModelScope.launch {
            _action.send(Action.Navigate(Action.Navigation.OpenPremium))
        }
    }

    fun openMissingStation(latLng: LatLng) {
        viewModelScope.launch {
            _action.send(Action.Navigate(Action.Navigation.OpenMissingStation(latLng)))
        }
    }

    fun openSelectBrand(shouldReplaceSelectedVehicle: Boolean) {
        viewModelScope.launch {
            _action.send(Action.Navigate(Action.Navigation.OpenBrand(shouldReplaceSelectedVehicle)))
        }
    }

    private fun openLink(url: String, params: List<Pair<String, String>> = emptyList()) {
        viewModelScope.launch {
            _action.send(Action.Navigate(Action.Navigation.OpenLink(url, params)))
        }
    }

    private fun openFaultReport(chargeStationFault: ChargeStationFault) {
        viewModelScope.launch {
            _action.send(Action.Navigate(Action.Navigation.OpenFaultReport(chargeStationFault)))
        }
    }

    private fun openNavigation(latitude: Double, longitude: Double) {
        // Locale.ENGLISH keeps the decimal point a dot whatever the device locale, so the comma
        // only separates the two coordinates; %f gives six decimals, e.g. 48.8566, 2.3522 becomes
        // loc:48.856600,2.352200.
        val url = String.format(Locale.ENGLISH, "http://maps.google.com/maps?q=loc:%f,%f", latitude, longitude)
        viewModelScope.launch {
            _action.send(Action.Navigate(Action.Navigation.OpenLink(url)))
        }
        // Logged at once, whether or not the launched send has been delivered yet.
        Firebase.analytics.logEvent("open_in_maps_clicked") {}
    }

    private fun shareStation(stationId: String, source: String) {
        val link = "https://www.evmap.example/?poi_id=$stationId&poi_source=$source"
        viewModelScope.launch {
            _action.send(
                Action.ShareLink(
                    link,
                    R.string.share_station_details
                )
            )
        }
    }

    /**
     * Any state other than these three does nothing here.
     */
    suspend fun fetchAccount() {
        when (loginDataController.getConnectionState()) {
            LoginDataController.State.Connected -> refreshAccount()
            LoginDataController.State.Expired -> refreshToken()
            LoginDataController.State.Disconnected -> clearAccount()
            else -> {}
        }
    }

    /**
     * A failed token refresh clears the account, as the Disconnected state does.
     */
    suspend fun refreshToken() {
        when (loginDataController.refreshToken()) {
            is CResult.Success -> refreshAccount()
            is CResult.Failure -> clearAccount()
        }
    }
}
