/*
 * Fetches a best-charging-card result by id, polling while its status is still pending, then turns
 * its recommendations and use cases into adapter items sent through a conflated channel. viewState
 * goes to Loading when a fetch starts and back to Idle before the item list is sent. Each tariff
 * becomes an ElectricitySalesCompany row whose selected flag comes from the user's stored sales
 * companies. checkSalesCompaniesChange edits that stored list and then synchronizes settings.
 */
package fr.zalsarel.app.ui.mybestchargingcard.results

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.zalsarel.app.R
import fr.zalsarel.app.common.extension.UIState
import fr.zalsarel.app.helpers.ResourcesProvider
import fr.zalsarel.app.helpers.format
import fr.zalsarel.app.ui.mybestchargingcard.results.adapter.input.MyBestChargingCardInputData
import fr.zalsarel.app.ui.mybestchargingcard.results.adapter.input.MyBestChargingCardRecommendationData
import fr.zalsarel.app.ui.mybestchargingcard.results.adapter.input.MyBestChargingCardResultsHeaderData
import fr.zalsarel.app.ui.mybestchargingcard.results.adapter.input.MyBestChargingCardUseCase
import fr.zalsarel.app.ui.mybestchargingcard.results.adapter.input.MyBestChargingCardUseCasesData
import fr.zalsarel.core.internal.model.local.ElectricitySalesCompany
import fr.zalsarel.core.publics.controller.chargeprice.ChargePriceDataController
import fr.zalsarel.core.publics.controller.settings.SettingsDataController
import fr.zalsarel.core.publics.controller.user.UserDataController
import fr.zalsarel.core.publics.model.bestchargingcard.MyBestChargingCard
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class FragmentMyBestChargingCardResultsViewModel(
    private val chargePriceDataController: ChargePriceDataController,
    private val settingsDataController: SettingsDataController,
    private val userDataController: UserDataController,
    val resourcesProvider: ResourcesProvider
) : ViewModel() {

    /**
     * Called by the header's click lambda with a non-null URI; while this is null, header taps do
     * nothing.
     */
    var onUrlClicked: ((Uri) -> Unit)? = null

    private val _viewState = MutableStateFlow<UIState>(UIState.Idle)
    val viewState: StateFlow<UIState> = _viewState.asStateFlow()

    /**
     * CONFLATED keeps only the latest list, so send does not suspend and a collector that starts
     * late still gets the most recent result.
     */
    private val _myBestChargingCardInputData = Channel<List<MyBestChargingCardInputData>>(Channel.CONFLATED)
    val myBestChargingCardInputData: Flow<List<MyBestChargingCardInputData>> = _myBestChargingCardInputData.receiveAsFlow()

    /**
     * A null response or missing attributes also yields a null status, so it ends in the empty
     * branch rather than the retry branch. The whole polling loop runs inside the caller's
     * coroutine, so cancelling that scope stops the delay.
     */
    suspend fun fetchMyBestChargingCard(resultsId: String) {
        _viewState.value = UIState.Loading
        val attributes = chargePriceDataController.getMyBestChargingCard(resultsId)?.data?.attributes
        if (attributes?.status == "completed") {
            populateData(attributes, resultsId)
        } else if (attributes?.status in listOf(null, "failed", "error")) {
            // A request that failed, or results that failed, end loading with the empty view.
            _viewState.value = UIState.Idle
            // The empty list is what the UI receives for both a failure and a completed result
            // with no entries.
            _myBestChargingCardInputData.send(emptyList())
        } else {
            // Results are not ready yet: poll again after a short delay
            delay(1000)
            // Each retry calls this function again, so polling continues while the results are
            // pending.
            fetchMyBestChargingCard(resultsId)
        }
    }

    private suspend fun populateData(
        myBestChargingCard: MyBestChargingCard.MyBestChargingCardData.Attributes?,
        resultsId: String
    ) {
        // Missing attributes or missing lists become empty lists, so the mapping below never
        // handles null collections.
        val recommendations = myBestChargingCard?.recommendations ?: listOf()
        val useCases = myBestChargingCard?.useCases ?: listOf()

        // resultsId is passed positionally as the third argument; the trailing lambda forwards
        // only non-null URIs.
        val header = MyBestChargingCardResultsHeaderData(
            title = resourcesProvider.getString(R.string.mbcc_description),
            buttonTitle = resourcesProvider.getString(R.string.mbcc_more_details),
            resultsId,
        ) {
            it?.let { uri -> onUrlClicked?.invoke(uri) }
        }

        // Read once and reused, so every row's selected flag is checked against the same snapshot
        // of the user's companies.
        val checkedSalesCompanyIds = userDataController.getUserSalesCompanies().map { it.id }

        // Recommendations keep the order the server sent. Coverage is scaled by 100 before
        // formatting, so 0.85 becomes 85.0.
        val recommendationsList = recommendations.map { recommendation ->
            ElectricitySalesCompany(
                id = recommendation.tariff.id,
                name = recommendation.tariff.name,
                operator = recommendation.tariff.emp.name,
                customerOnlyTariff = recommendation.tariff.providerCustomerOnly,
                empId = null,
                chargeCardId = null,
                estimatedMonthlyCost = settingsDataController.currency.let { recommendation.totalMonthlyCost.format("$it *") },
                coverage = (recommendation.coverage * 100).format("% **"),
                selected = checkedSalesCompanyIds.any { it == recommendation.tariff.id }
            )
        }.let {
            MyBestChargingCardRecommendationData(salesCompanies = it)
        }

        // mapNotNull drops any use case whose tariffs are null or empty. The remaining tariffs are
        // sorted by ascending monthly cost, so costs of 30, 12 and 20 are listed as 12, 20, 30.
        val useCasesList = useCases.mapNotNull { useCase ->
            useCase.tariffs?.sortedBy {
                it.totalMonthlyCost
            }?.map { tariffElement ->
                ElectricitySalesCompany(
                    id = tariffElement.tariff.id,
                    name = tariffElement.tariff.name,
                    operator = tariffElement.tariff.emp.name,
                    customerOnlyTariff = tariffElement.tariff.providerCustomerOnly,
                    empId = null,
                    chargeCardId = null,
                    estimatedMonthlyCost = settingsDataController.currency.let { tariffElement.totalMonthlyCost.format("$it *") },
                    coverage = (tariffElement.coverage * 100).format("% **"),
                    selected = checkedSalesCompanyIds.any { it == tariffElement.tariff.id }
                )
            }?.takeIf {
                it.isNotEmpty()
            }?.let {
                // An unrecognized use case name still produces an entry, with an empty string as
                // its title.
                MyBestChargingCardUseCase(
                    name = when(useCase.name) {
                        "charge_at_home" -> resourcesProvider.getString(R.string.mbcc_charge_at_home)
                        "charge_at_work" -> resourcesProvider.getString(R.string.mbcc_charge_at_work)
                        "trips" -> resourcesProvider.getString(R.string.mbcc_trips)
                        else -> ""
                    },
                    salesCompanies = it
                )
            }
        }.let {
            MyBestChargingCardUseCasesData(useCases = it)
        }

        // Loading ends before the items are sent, so the UI leaves its loading state even when the
        // result is empty.
        _viewState.value = UIState.Idle

        // The header is never sent on its own; if there are no recommendations and no use cases,
        // the UI gets the same empty list as on failure.
        if (recommendationsList.salesCompanies.isEmpty() && useCasesList.useCases.isEmpty()) {
            _myBestChargingCardInputData.send(emptyList())
        } else {
            _myBestChargingCardInputData.send(listOf(header, recommendationsList, useCasesList))
        }
    }

    fun checkSalesCompaniesChange(
        salesCompany: ElectricitySalesCompany,
        checked: Boolean
    ) {
        viewModelScope.launch {
            // Read-modify-write on the stored list. Unchecking removes every entry with a matching
            // id.
            userDataController.getUserSalesCompanies().toMutableList().let { list ->
                if (checked) {
                    list.add(salesCompany)
                } else {
                    list.removeAll { it.id == salesCompany.id }
                }
                userDataController.setUserSalesCompanies(list)
                // Runs only after the edited list has been saved, so synchronization sends the
                // updated selection.
                userDataController.synchronizeUserSettings()
            }
        }
    }

}
