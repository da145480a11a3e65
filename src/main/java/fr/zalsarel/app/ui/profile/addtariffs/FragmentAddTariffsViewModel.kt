/*
 * Drives the tariff picker: fetchCompanies seeds the selection from the user's saved companies,
 * loads the tariff list from the server and hands it to the view. Checkbox changes edit the
 * selection, and saving stores and syncs it before signalling the view to navigate back. viewState
 * is Loading during both the fetch and the save.
 */
package fr.zalsarel.app.ui.profile.addtariffs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

import fr.zalsarel.app.common.extension.UIState
import fr.zalsarel.core.internal.model.local.ElectricitySalesCompany
import fr.zalsarel.core.publics.controller.chargeprice.ChargePriceDataController
import fr.zalsarel.core.publics.controller.user.UserDataController

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class FragmentAddTariffsViewModel(
    private val chargePriceDataController: ChargePriceDataController,
    private val userDataController: UserDataController
) : ViewModel() {

    /**
     * Conflated, so only the latest list is kept, and each value reaches a single collector once.
     */
    private val _salesCompanies = Channel<List<ElectricitySalesCompany>>(Channel.CONFLATED)
    val salesCompanies: Flow<List<ElectricitySalesCompany>> = _salesCompanies.receiveAsFlow()

    private val _selectedSalesCompanies = MutableStateFlow<List<ElectricitySalesCompany>>(listOf())
    val selectedSalesCompanies: StateFlow<List<ElectricitySalesCompany>> = _selectedSalesCompanies.asStateFlow()

    private val _onNavigateBack = Channel<Unit>(Channel.CONFLATED)
    val onNavigateBack: Flow<Unit> = _onNavigateBack.receiveAsFlow()

    private val _viewState = MutableStateFlow<UIState>(UIState.Idle)
    val viewState: StateFlow<UIState> = _viewState.asStateFlow()

    /**
     * Overwrites the selection, so call it before any edits; if a controller call throws,
     * viewState stays Loading.
     */
    suspend fun fetchCompanies() {
        _viewState.value = UIState.Loading
        _selectedSalesCompanies.value = userDataController.getUserSalesCompanies()
        val values = chargePriceDataController.getTariffs(forceServerFetch = true)
        _viewState.value = UIState.Idle
        // Sent after Idle; a send on a conflated channel never suspends.
        _salesCompanies.send(values)
    }

    fun checkSalesCompaniesChange(salesCompany: ElectricitySalesCompany, checked: Boolean) {
        viewModelScope.launch {
            // A fresh list makes the StateFlow emit, because changing the current list in place
            // would leave its reference unchanged.
            val companies = _selectedSalesCompanies.value.toMutableList()
            if (checked) {
                companies.add(salesCompany)
                Firebase.analytics.logEvent("my_subscription_added") {
                    param("emp_name", salesCompany.operator)
                    param("tariff_name", salesCompany.name)
                    // Counts after adding: two selected before gives 3.
                    param("total_number", companies.size.toDouble())
                }
            } else companies.removeAll { it.id == salesCompany.id }
            _selectedSalesCompanies.value = companies
        }
    }

    fun isSalesCompanySelected(salesCompany: ElectricitySalesCompany): Boolean {
        // Compares ids only, so a saved copy whose other fields differ still counts as selected.
        return _selectedSalesCompanies.value.map { it.id }.contains(salesCompany.id)
    }

    fun saveSelectedSalesCompanies() {
        // Set before launching so loading shows at once; navigation is signalled only after save
        // and synchronize both finish.
        _viewState.value = UIState.Loading
        viewModelScope.launch {
            userDataController.setUserSalesCompanies(_selectedSalesCompanies.value)
            userDataController.synchronizeUserSettings()
            _viewState.value = UIState.Idle
            _onNavigateBack.send(Unit)
        }
    }

    companion object {
        private const val TAG = "FragmentAddTariffsViewModel"
    }
}
