/*
 * View model for the map screen that answers the bottom sheet's callbacks, running each piece of
 * work in viewModelScope so it is cancelled along with the view model. Picking a vehicle stores
 * its id through userDataController and reads the selected vehicle back. That result decides
 * whether a login starts or prices refresh. Price results reach observers only through the
 * read-only chargePriceContainer, and failures go out as snack messages on a channel.
 */
package fr.zalsarel.app.ui.map

/*
 * Left out of the build (build-excludes.txt): the members of an older variant of the map view
 * model that answer a wider BottomSheetAdapter.Callback (onGotoItem, onUserVehicleSelected,
 * onTeslaLogin, ...) and a Tesla account on a UserManager session, none of which exist here: the
 * Callback declares only onExecute. Everything else of this piece stands in FragmentMapViewModel.kt.
 */

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import fr.zalsarel.app.R
import fr.zalsarel.app.common.models.SnackMessage
import fr.zalsarel.app.helpers.ResourcesProvider
import fr.zalsarel.app.ui.map.bottom.BottomSheetAdapter
import fr.zalsarel.core.internal.model.local.ChargePoint
import fr.zalsarel.core.internal.model.local.ChargePriceContainer
import fr.zalsarel.core.internal.model.local.ChargeStation
import fr.zalsarel.core.internal.model.local.UserVehicle
import fr.zalsarel.core.publics.controller.chargeprice.ChargePriceDataController
import fr.zalsarel.core.publics.controller.settings.SettingsDataController
import fr.zalsarel.core.publics.controller.user.UserDataController
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class FragmentMapViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val chargePriceDataController: ChargePriceDataController,
    private val userDataController: UserDataController,
    private val settingsDataController: SettingsDataController,
    private val _chargePriceContainer: MutableStateFlow<Resource<ChargePriceContainer?>>,
    private val _snackMessageChannel: Channel<SnackMessage>,
    private val _action: Channel<FragmentMapViewModel.Action>,
    private val _currentChargeStation: MutableStateFlow<ChargeStation?>,
    private val sdf: SimpleDateFormat,
    private val _message: Channel<SnackMessage>
) : ViewModel(), BottomSheetAdapter.Callback {


    /**
     * Read-only view of the injected mutable flow, so collectors can observe price results while
     * only this class can emit them.
     */
    val chargePriceContainer = _chargePriceContainer.asStateFlow()
    private var currentCost: SlotsCosts = SlotsCosts.Fixed(0f)


    override fun onGotoItem() {
    }

    override fun onAddBrand() {
        // openAddBrand is launched in viewModelScope, so it stops if the view model is cleared.
        viewModelScope.launch { openAddBrand() }
    }

    override fun onUserVehicleSelected(uvIdV3: String?) {
        viewModelScope.launch {
            // A null id leaves the stored selection untouched and nothing else runs.
            if (uvIdV3 == null)
                return@launch
            userDataController.setUserSelectedVehicleId(uvIdV3)

            // The vehicle is read back after the id is stored, so the branch below acts on what
            // the controller now returns; with no vehicle it stops there.
            val vehicle = userDataController.getUserSelectedVehicle() ?: return@launch
            // Login is requested only when all three tests hold: the vehicle flag is set, the
            // brand matches ignoring case (so "TESLA" counts), and no token is stored; otherwise
            // prices are updated.
            if (vehicle.isTeslaVehicle &&
                vehicle.brand.equals("Tesla", true)
                && UserManager.getUserToken()?.token == null
            ) {
                onTeslaLogin()
            } else {
                updatePrices()
            }
        }
    }

    override fun disconnectTeslaVehicle(vehicle: UserVehicle) {
        viewModelScope.launch {
            // A vehicle without a uvIdV3 is skipped and nothing is disconnected.
            vehicle.uvIdV3?.let { userDataController.disconnectUserVehicle(it) }
        }
    }

    override fun onTeslaLogin() {
        viewModelScope.launch {
            try {
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a cancelled coroutine never shows up as a login
                // error.
                throw e
            } catch (e: Exception) {
                // Any other exception is reported as a network-error snack carrying the
                // login_error text.
                _snackMessageChannel.send(SnackMessage.NetworkError((resourcesProvider.getString(R.string.login_error))))
            }
        }
    }

    override fun onKeyboardShow() {
    }

    override fun onMapPan() {
    }

    override fun checkAndroidVersion(): Boolean = true

    override fun onAnimationCancel() {
    }

    override fun onGotLogin() {
    }

    override fun getUserLanguage(): String {
        val language = Locale.getDefault().language
        val isGernamy = language.toLowerCase(Locale.getDefault()) == "de"
        // For example, "de" with allowUnbalancedLoad on gives "de_unbalanced", while "fr" stays
        // "fr" whatever the setting.
        return language + if (isGernamy && settingsDataController.allowUnbalancedLoad) "_unbalanced" else ""
    }

    /**
     * A missing token or a token without an email both count as logged out.
     */
    override fun isLogged(): Boolean = UserManager.getUserToken()?.email != null

}
