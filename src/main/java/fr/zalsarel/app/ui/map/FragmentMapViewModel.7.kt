package fr.zalsarel.app.ui.map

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

    sealed class Action {
        class Navigate(val navigation: Navigation) : Action()

        class DisplayUserVehicles(val selectedVehicle: UserVehicle, val availableVehicles: List<UserVehicle>) : Action()

        sealed class Navigation {
            class OpenBrand(val add: Boolean) : Navigation()
        }
    }

    companion object {
        const val CHARGE_PRICES_TIMER = 60000L

        const val NETWORK_ERROR_ACTION = "network_error"

        const val START_DATE = "start_date"

        const val LOADER_ID_GET_PRICES = "get_prices"
    }

    val chargePriceContainer = _chargePriceContainer.asStateFlow()

    /**
     * receiveAsFlow hands each message to only one collector, and it is consumed once.
     */
    val message = _message.receiveAsFlow()

    val currentChargeStation: StateFlow<ChargeStation?> = _currentChargeStation.asStateFlow()

    /**
     * Actions are one-shot events; with several collectors, each action reaches just one of them.
     */
    val action = _action.receiveAsFlow()

    private var currentPlug: ChargePoint? = null
    private var currentCost: SlotsCosts = SlotsCosts.Fixed(0f)
    private var shouldExpand = true
    private var isPowersOpen = false
    private var startDate: Date? = null

    private suspend fun openAddBrand() {
        _action.send(Action.Navigate(Action.Navigation.OpenBrand(true)))
    }

    private suspend fun displayUserVehicles(selectedVehicle: UserVehicle, availableVehicles: List<UserVehicle>) {
        _action.send(Action.DisplayUserVehicles(selectedVehicle, availableVehicles))
    }
    internal fun pausePricesTimer() {
    }

    /**
     * Every plug change starts a new price fetch in viewModelScope, which is cancelled when the
     * ViewModel is cleared.
     */
    private fun setPlug(plug: ChargePoint?) {
        currentPlug?.plug
        plug?.plug
        currentPlug = plug
        viewModelScope.launch { getChargePrices() }
    }

    suspend fun getValueForSlider(): List<Float> {
        val chargeValue = userDataController.getChargeValue()
        val start: Int
        val end: Int

        // When the saved start is above the goal, the range becomes the 20 points below the goal.
        // For example, start 80 and goal 50 give [30, 50].
        if (chargeValue.start > chargeValue.goal) {
            end = chargeValue.goal
            start = end - 20
        } else {
            start = chargeValue.start
            end = chargeValue.goal
        }

        return listOf(start.toFloat(), end.toFloat())
    }

    private suspend fun updateGoal(from: Float, to: Float) {
        Firebase.analytics.logEvent("battery_changed") {
            param("percentage_start", from.toDouble())
            param("percentage_end", to.toDouble())
        }
        // toInt truncates toward zero, so 79.9 is stored as 79.
        val start = from.toInt()
        val end = to.toInt()
        userDataController.setChargeValue(UserDataController.ChargeValue(start, end))
        updatePrices()
    }

    private suspend fun changeDate(hour: Int, minutes: Int) {
        Log.d("ROBIN","Start date update")
        startDate = getDate(hour, minutes)
        Firebase.analytics.logEvent("time_of_day_changed")
        {
        }

        updatePrices()
    }

    fun getFormattedDate(): String = sdf.format(startDate)

    /**
     * Only hour and minute are replaced, so the result keeps today's date and the current seconds
     * and milliseconds.
     */
    private fun getDate(hour: Int, minutes: Int): Date {
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, hour)
        cal.set(Calendar.MINUTE, minutes)
        return cal.time
    }

    override fun onGotoItem() {
    }

    override fun onAddBrand() {
        viewModelScope.launch { openAddBrand() }
    }

    override fun onUserVehicleSelected(uvIdV3: String?) {
        viewModelScope.launch {
            if (uvIdV3 == null)
                return@launch
            userDataController.setUserSelectedVehicleId(uvIdV3)

            val vehicle = userDataController.getUserSelectedVehicle() ?: return@launch
            // A Tesla vehicle with no user token starts the login flow instead of loading prices.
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
            vehicle.uvIdV3?.let { userDataController.disconnectUserVehicle(it) }
        }
    }

    override fun onTeslaLogin() {
        viewModelScope.launch {
            try {
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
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

    /**
     * Gives "de_unbalanced" for German when unbalanced load is allowed, and the plain language
     * code otherwise.
     */
    override fun getUserLanguage(): String {
        val language = Locale.getDefault().language
        val isGernamy = language.toLowerCase(Locale.getDefault()) == "de"
        return language + if (isGernamy && settingsDataController.allowUnbalancedLoad) "_unbalanced" else ""
    }

    override fun isLogged(): Boolean = UserManager.getUserToken()?.email != null

    /**
     * Returns without fetching or messaging when no station is shown or no vehicle is selected.
     */
    private suspend fun updatePrices() {
        val chargeStation = _currentChargeStation.value
        val selectedVehicle = userDataController.getUserSelectedVehicle()
        if (selectedVehicle == null || chargeStation == null) {
            return
        }
        getChargePrices()
    }

    private suspend fun getChargePrices() {
        val chargeStation = _currentChargeStation.value ?: return
        val selectedVehicle = userDataController.getUserSelectedVehicle() ?: return
        val onlyPartnerOffers = settingsDataController.onlyShowMyTariffs
        // Passed as 0f when the without-subscription setting is on, and as null otherwise.
        val withoutSubscription = if (settingsDataController.withoutSubscription) 0f else null
        val operator = settingsDataController.operatorCustomer
        val language = Locale.getDefault().language
        // Non-null only when the device language is German; every other language sends null.
        val fromGermany = if (language.lowercase(Locale.getDefault()) == "de") settingsDataController.allowUnbalancedLoad else null
        val currency = settingsDataController.currency

        // startDate is read as set by changeDate; that method is the only place shown that assigns
        // it.
        val calendar = Calendar.getInstance().apply {
            time = startDate
        }
        // Only the time of day is sent; the date part of startDate is dropped. For example, 14:30
        // gives 14 * 60 + 30 = 870.
        val minutesSinceMidnight = (calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE))

        // CancellationException is rethrown so that cancelling the scope stops the coroutine.
        // Every other failure is shown to the user as a network error snack.
        try {
            val container = chargePriceDataController.getChargePrices(
                chargeStation,
                selectedVehicle,
                onlyPartnerOffers,
                minutesSinceMidnight,
                withoutSubscription,
                operator,
                fromGermany,
                currency,
                currentPlug
            )
            handlePricesData(currentPlug, container)

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            _message.send(SnackMessage.NetworkError(resourcesProvider.getString(R.string.network_error)))
        }
    }

    /**
     * Powers are refreshed only while a plug is selected. The bottom sheet is updated even when
     * the container is null.
     */
    private suspend fun handlePricesData(plug: ChargePoint?, container: ChargePriceContainer?) {
        if (container != null) {
            updateChargePrices(plug, container)
            currentPlug?.let { currentPlug ->
                updateChargePowers(currentPlug, container)
            }
        }

        updateBottomSheet()
    }
}
