/*
 * Backs a profile screen. It loads the user, their vehicles and their electricity sales companies
 * from userDataController, and mirrors tariff-related settings from settingsDataController into
 * observable LiveData. Each settings toggle writes the stored value first, then posts the same
 * value to its LiveData. Selecting or deleting a vehicle rewrites the stored selected vehicle and
 * available vehicles, then synchronizes user settings when someone is logged in. Longer coroutine
 * operations set viewState to Loading and return it to Idle when they finish.
 */
package fr.zalsarel.app.ui.profile

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import fr.zalsarel.app.common.extension.ProcessState
import fr.zalsarel.app.common.extension.UIState
import fr.zalsarel.core.internal.model.local.ElectricitySalesCompany
import fr.zalsarel.core.internal.model.local.user.User
import fr.zalsarel.core.internal.model.local.user.UserSettings
import fr.zalsarel.core.publics.controller.chargeprice.ChargePriceDataController
import fr.zalsarel.core.publics.controller.login.LoginDataController
import fr.zalsarel.core.publics.controller.purchase.PurchaseDataController
import fr.zalsarel.core.publics.controller.settings.SettingsDataController
import fr.zalsarel.core.publics.controller.user.UserDataController
import fr.zalsarel.core.utilities.CResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.Locale

class FragmentProfileViewModel(
    private val chargePriceDataController: ChargePriceDataController,
    private val userDataController: UserDataController,
    private val loginDataController: LoginDataController,
    private val settingsDataController: SettingsDataController,
    private val purchaseDataController: PurchaseDataController,
) : ViewModel() {
    companion object {
        private const val TAG = "FragmentProfileViewModel"
    }

    /**
     * A conflated channel keeps only the newest user, so a late collector still gets the latest
     * value. Because receiveAsFlow hands each value to one collector only, the value is not
     * broadcast to every collector.
     */
    private val _user = Channel<User?>(Channel.CONFLATED)
    val user = _user.receiveAsFlow()

    private val _salesCompanies = Channel<List<ElectricitySalesCompany>>(Channel.CONFLATED)
    val salesCompanies = _salesCompanies.receiveAsFlow()

    /**
     * The current value here is the working copy of the vehicle rows, and onSelectMyVehicle and
     * onDeleteMyVehicle edit it directly, so it must be filled by fetchUser before those calls do
     * anything.
     */
    private var _vehicles: MutableLiveData<List<MyVehicleViewModel>> = MutableLiveData(emptyList())
    val vehicles: Flow<List<MyVehicleViewModel>> = _vehicles.asFlow()

    private val _viewState: MutableStateFlow<UIState> = MutableStateFlow(UIState.Idle)
    val viewState = _viewState.asStateFlow()

    private val _processState = Channel<ProcessState>(Channel.CONFLATED)
    val processState = _processState.receiveAsFlow()

    /**
     * These settings LiveData are seeded once from settingsDataController at construction. After
     * that, only the matching change methods below keep them in step with the store.
     */
    private val _currency = MutableLiveData<String>().apply {
        this.value = settingsDataController.currency
    }
    private val _withoutSubscription = MutableLiveData<Boolean>().apply {
        this.value = settingsDataController.withoutSubscription
    }
    private val _allowUnbalancedLoad = MutableLiveData<Boolean>().apply {
        this.value = settingsDataController.allowUnbalancedLoad
    }
    private val _operatorCustomer = MutableLiveData<Boolean>().apply {
        this.value = settingsDataController.operatorCustomer
    }
    private val _onlyCustomerSubscribe = MutableLiveData<Boolean>().apply {
        this.value = settingsDataController.onlyShowMyTariffs
    }
    private val _showTariffsDetails = MutableLiveData<Boolean>().apply {
        this.value = settingsDataController.showTariffsDetails
    }
    /**
     * Created with the default rendezvous capacity, so a send here would suspend until a collector
     * of eventFlow receives it.
     */
    private val eventChannel = Channel<Event>()

    val currencySelected: LiveData<String> = _currency
    val allowUnbalancedLoad: LiveData<Boolean> = _allowUnbalancedLoad
    val withoutSubscription: LiveData<Boolean> = _withoutSubscription
    val operatorCustomer: LiveData<Boolean> = _operatorCustomer
    val onlyCustomerSubscribe: LiveData<Boolean> = _onlyCustomerSubscribe
    val showTariffsDetails: LiveData<Boolean> = _showTariffsDetails
    val eventFlow = eventChannel.receiveAsFlow()
    /**
     * Taken directly from purchaseDataController, so its value comes only from the purchase side.
     * The remote flag below is tracked separately, from the user settings.
     */
    private val _isPremium: StateFlow<Boolean> = purchaseDataController.isPremium
    val isPremium = _isPremium

    private val _isRemotePremium = MutableStateFlow<Boolean>(false)
    val isRemotePremium = _isRemotePremium.asLiveData()

    /**
     * Sets the remote flag to true only when the user settings' product list includes
     * MOBILE_PREMIUM. It runs in its own coroutine, so callers do not wait for it.
     */
    fun fetchRemotePremium() {
        viewModelScope.launch {
            _isRemotePremium.value = userDataController.getUserSettings()
                .products.contains(UserSettings.Product.MOBILE_PREMIUM)
        }
    }

    /**
     * The store is written before postValue, because postValue delivers to observers later, on the
     * main thread.
     */
    fun checkAllowUnbalancedLoad(checked: Boolean) {
        Log.d(TAG, "checkWithoutSubscriptionChange : $checked")
        settingsDataController.allowUnbalancedLoad = checked
        _allowUnbalancedLoad.postValue(checked)
    }

    fun checkWithoutSubscriptionChange(checked: Boolean) {
        Log.d(TAG, "checkWithoutSubscriptionChange : $checked")
        // Comparing before overwriting logs the analytics event only on a real change. For
        // example, stored false and checked true logs "true", while a repeated true logs nothing.
        if(settingsDataController.withoutSubscription != checked) {
            Firebase.analytics.logEvent("tariff_without_subscription") {
                param("new_value", checked.toString())
            }
        }
        settingsDataController.withoutSubscription = checked
        _withoutSubscription.postValue(checked)
    }

    fun checkOperatorCustomerChange(checked: Boolean) {
        Log.d(TAG, "checkOperatorCustomerChange : $checked")

        if(settingsDataController.operatorCustomer != checked) {
            Firebase.analytics.logEvent("customer_tariff") {
                param("new_value", checked.toString())
            }
        }

        settingsDataController.operatorCustomer = checked
        _operatorCustomer.postValue(checked)
    }

    /**
     * Unlike the toggles, the currency event is logged on every call, even when the currency is
     * unchanged.
     */
    fun onCurrencyChange(currency: String) {
        settingsDataController.currency = currency

        Firebase.analytics.logEvent("currency_changed") {
            param("new_value", currency)
        }

        _currency.postValue(currency)
    }

    fun checkShowTariffsDetailsChange(checked: Boolean) {
        Log.d(TAG, "checkShowTariffsDetailsChange : $checked")
        settingsDataController.showTariffsDetails = checked
        _showTariffsDetails.postValue(checked)
    }

    /**
     * Returns true only when the device's default language code is "de". For example, "de" gives
     * true and "fr" gives false.
     */
    fun displayAllowUnbalancedLoad(): Boolean {
        return (Locale.getDefault().language.lowercase(Locale.getDefault()) == "de")
    }

    /**
     * Rows built from the available vehicles start unselected. Only the stored selected vehicle is
     * turned into the selected row.
     */
    suspend fun fetchUser() {
        _viewState.value = UIState.Loading
        val user = userDataController.getUser()
        var vehicle = userDataController.getUserSelectedVehicle()
        val lastVehicles = userDataController.getUserAvailableVehicles().map { v ->
            MyVehicleViewModel(
                myVehicle = v,
                isSelected = false
            )
        }
        var salesCompanies = userDataController.getUserSalesCompanies()

        // With no selected vehicle stored, a tariff fetch runs before the selected vehicle and
        // companies are read again. The code then requires a vehicle to exist, because the !!
        // below throws if it is still null.
        if(vehicle == null) {
            chargePriceDataController.getTariffs(true)
            vehicle = userDataController.getUserSelectedVehicle()
            salesCompanies = userDataController.getUserSalesCompanies()
        }

        // The resulting list holds every available vehicle plus the selected one, and exactly one
        // row has isSelected set to true.
        val lastVehicleViewModels = lastVehicles + listOf(
            MyVehicleViewModel(
                myVehicle = vehicle!!,
                isSelected = true
            )
        ).sortedBy { it.myVehicle.displayName }


        // The user and companies go through conflated channels, and the vehicles through
        // postValue. viewState returns to Idle only after all three have been handed off.
        _user.send(user)
        _vehicles.postValue(lastVehicleViewModels)
        _salesCompanies.send(salesCompanies)
        _viewState.value = UIState.Idle
    }

    /**
     * Every row is updated: the row whose vehicleId matches becomes selected and all others are
     * deselected, so the same rows the UI already holds are changed in place before saving.
     */
    fun onSelectMyVehicle(selectedVehicleViewModel: MyVehicleViewModel) {
        _vehicles.value?.forEach { v ->
            v.selectVehicle(v.myVehicle.vehicleId == selectedVehicleViewModel.myVehicle.vehicleId)
        }
        saveMyVehicles(selectedVehicleViewModel)
    }

    private fun saveMyVehicles(selectedVehicleViewModel: MyVehicleViewModel) {
        viewModelScope.launch {
            val newSelectedVehicle = selectedVehicleViewModel.myVehicle
            // If no selected vehicle is stored, nothing is saved or synchronized.
            val oldSelectedVehicle = userDataController.getUserSelectedVehicle() ?: return@launch
            // The old selected vehicle joins the available list, and the new one is filtered out
            // by id. For example, selected A with available [B, C], then choosing B, gives
            // selected B and available [B, C, A] minus B, which is [C, A].
            val oldAvailableVehicles = (userDataController.getUserAvailableVehicles() + oldSelectedVehicle).filter {
                it.vehicleId != newSelectedVehicle.vehicleId
            }
            userDataController.setUserVehicles(newSelectedVehicle, oldAvailableVehicles)
            synchronizeUserSettings()
        }
    }

    fun onDeleteMyVehicle(vehicleViewModel: MyVehicleViewModel) {
        viewModelScope.launch {
            val currentList = _vehicles.value
            currentList?.let { vehicles ->
                val list = vehicles.toMutableList()
                // Iterating indices from last to first means removing a row never shifts the
                // indices still to be visited. Every row with the matching vehicleId is removed,
                // not just the first.
                list.indices.reversed().forEach { index ->
                    if (vehicles[index].myVehicle.vehicleId == vehicleViewModel.myVehicle.vehicleId) {
                        list.removeAt(index)
                    }
                }
                // Post the new list of vehicles
                _vehicles.postValue(list)

                val newSelectedVehicle = _vehicles.value!!.first { vvm -> vvm.isSelected }.myVehicle
                // The rows left without the selected flag become the stored available vehicles.
                val newOldVehicles =
                    list.filter { vvm -> !vvm.isSelected }.map { vvm -> vvm.myVehicle }
                userDataController.setUserVehicles(newSelectedVehicle, newOldVehicles)
                synchronizeUserSettings()
            }
        }
    }

    /**
     * With no logged-in user, settings stay local and no synchronization call is made.
     */
    private suspend fun synchronizeUserSettings() {
        // If user is not connected, we can not synchronize user settings
        if(userDataController.getUser() == null) return
        userDataController.synchronizeUserSettings()
    }

    /**
     * After logout, the user, vehicles and remote premium flag are reloaded so the screen shows
     * the logged-out state. fetchRemotePremium starts its own coroutine, so Idle can be set before
     * it completes.
     */
    fun logout() {
        viewModelScope.launch {
            _viewState.value = UIState.Loading
            loginDataController.logout()
            fetchUser()
            fetchRemotePremium()
            _viewState.value = UIState.Idle
        }
    }

    /**
     * The account id is null when no user is stored, and it is passed on as is. On success, logout
     * launches a separate coroutine that handles the loading state and reload. On failure, the
     * error is emitted through processState after returning to Idle.
     */
    fun deleteAccount() {
        viewModelScope.launch {
            _viewState.value = UIState.Loading
            val accountId = userDataController.getUser()?.id
            val result = loginDataController.deleteAccount(accountId)
            if (result is CResult.Success) {
                logout()
            } else if (result is CResult.Failure) {
                _viewState.value = UIState.Idle
                _processState.send(ProcessState.Error(result.error))
            }
        }
    }

    /**
     * The removal is synchronized without the logged-in check that synchronizeUserSettings
     * applies. Only the companies list is then reloaded, not the user or vehicles.
     */
    fun removeUserSalesCompany(company: ElectricitySalesCompany) {
        viewModelScope.launch {
            _viewState.value = UIState.Loading
            userDataController.removeUserSalesCompany(company)
            userDataController.synchronizeUserSettings()
            fetchSalesCompanies()
            _viewState.value = UIState.Idle

        }
    }
    
    /**
     * Suspends only if the conflated channel cannot accept the value, which normally it always
     * can, since it replaces any unread value.
     */
    suspend fun fetchSalesCompanies() {
        _salesCompanies.send(userDataController.getUserSalesCompanies())
    }


    /**
     * The values that eventChannel carries to collectors of eventFlow.
     */
    enum class Event {
        Idle,
        RefreshVehicles
    }
}
