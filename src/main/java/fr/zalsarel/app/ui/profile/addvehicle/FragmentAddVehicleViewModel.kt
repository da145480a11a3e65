/*
 * Loads a brand's vehicle models from the charge-price controller page by page and groups every
 * variant under its model, flagging the ones the user already owns or has selected. The grouped
 * list is cached and published through `vehicles`. `searchVehicle` later filters that cache rather
 * than fetching again. Tapping a variant calls back into `saveVehicle`, which either replaces the
 * selected vehicle or appends to the available ones, then synchronises user settings and reports
 * the outcome through `isSuccess`.
 */
package fr.zalsarel.app.ui.profile.addvehicle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.zalsarel.app.helpers.stripAccents
import fr.zalsarel.app.ui.profile.addvehicle.items.VehicleDetailsViewModel
import fr.zalsarel.app.ui.profile.addvehicle.items.VehicleMetadata
import fr.zalsarel.app.ui.profile.addvehicle.items.VehicleViewModel
import fr.zalsarel.app.ui.utils.ItemViewModel
import fr.zalsarel.core.internal.model.local.user.UserSettings
import fr.zalsarel.core.internal.module.formatter.power.PowerFormatter
import fr.zalsarel.core.publics.controller.chargeprice.ChargePriceDataController
import fr.zalsarel.core.publics.controller.purchase.PurchaseDataController
import fr.zalsarel.core.publics.controller.user.UserDataController
import fr.zalsarel.core.publics.model.vehicle.VehicleModel
import fr.zalsarel.core.utilities.CResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FragmentAddVehicleViewModel(
    private val chargePriceDataController: ChargePriceDataController,
    private val userDataController: UserDataController,
    private val powerFormatter: PowerFormatter,
    private val purchaseDataController: PurchaseDataController
) : ViewModel() {

    /**
     * Set from outside; when true, a selection replaces the selected vehicle even for users who
     * would otherwise get the id appended to their available vehicles.
     */
    var shouldReplaceSelectedVehicle = false

    /**
     * Holds the full merged list from the last completed fetch so that searches can filter it
     * locally.
     */
    private var cachedVehicles = emptyList<VehicleViewModel>()

    private val _vehicles = MutableLiveData<List<ItemViewModel>>(emptyList())
    val vehicles: LiveData<List<ItemViewModel>> get() = _vehicles

    /**
     * Stays null until the first save finishes. As a StateFlow it only emits when the value
     * changes, so two saves with the same outcome emit once.
     */
    private val _isSuccess = MutableStateFlow<Boolean?>(null)
    val isSuccess = _isSuccess.asStateFlow()

    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()


    suspend fun fetchVehicleModels(
        brandId: String,
        page: Int = 1,
        previousVehicles: List<VehicleViewModel> = emptyList()
    ) {
        _isLoading.value = true
        val response = chargePriceDataController.getVehicleModels(brandId, null, page.toString())
        // The brand name comes from the first included record, and is an empty string when the
        // response has none.
        val brandName = response?.included?.firstOrNull()?.attributes?.name ?: ""
        val models = response?.data ?: emptyList()
        val nextPage = page + 1

        val selectedVehicle = userDataController.getUserSelectedVehicle()
        // The selected vehicle is appended so that it is also marked as chosen in the list.
        val availableVehicles = userDataController.getUserAvailableVehicles() + listOfNotNull(selectedVehicle)

        val result = buildVehicles(
            brandId,
            brandName,
            models,
            availableVehicles.map { it.vehicleId })

        // Groups by model across all pages loaded so far. The later groups' variants are moved
        // into the first group's mutable details list, which mutates view models carried over from
        // earlier pages.
        val vehicles = (previousVehicles + result)
            .groupBy { it.metadata.model }
            .map { (_, group) ->
                group.first().also { merged ->
                    group.drop(1).forEach { merged.details.addAll(it.details) }
                    if (group.size > 1) merged.details.sortBy { it.name }
                }
            }
            .sortedBy { it.metadata.model }

        // When the response has no meta, the target falls back to the count already loaded. Any
        // page adding variants then meets it and ends the paging.
        val overallCount = response?.meta?.overallCount ?: previousVehicles.flatMap { it.details }.size
        val countCurrent = vehicles.flatMap { it.details }.size

        // Example: with an overall count of 45 and 20 variants per page, pages 1 and 2 recurse,
        // and page 3 brings the total to 45 and publishes.
        if (countCurrent >= overallCount || models.isEmpty()) {
            _isLoading.value = false
            // The cache and the published list are only set once all pages are in, so a search
            // before then filters the previous cache.
            cachedVehicles = vehicles
            _vehicles.postValue(vehicles)
        } else {
            // Fetches page after page, merging each page's versions into the earlier groups, until
            // the number of variants reaches the server's overall count or a page comes back empty.
            fetchVehicleModels(brandId, nextPage, vehicles)
        }
    }

    // This function simplify the details
    // In models we may have multiple versions of the same model
    // This function will create a VehicleViewModel for each model
    // And add all the versions in the details list
    private fun buildVehicles(
        brandId: String,
        brandName: String,
        advancedDetails: List<VehicleModel.Details>,
        selectedVehiclesIds: List<String>
    ): List<VehicleViewModel> {
        val vehicles = mutableListOf<VehicleViewModel>()

        advancedDetails.forEach { detail ->
            val indexVehicle = vehicles.indexOfFirst {
                it.metadata.model == detail.attributes.model
            }

            // Example: model "Alpha", variant "LR" and release year 2021 give "Alpha LR (2021)". A
            // null or empty variant and a null year are left out.
            val name = StringBuilder(detail.attributes.model.toString())
            if (!detail.attributes.variant.isNullOrEmpty())
                name.append(" ${detail.attributes.variant}")
            if (detail.attributes.releaseYear != null)
                name.append(" (${detail.attributes.releaseYear})")

            val vehicleDetailsViewModel = VehicleDetailsViewModel(
                name.toString(),
                powerFormatter,
                detail,
                onSelectVehicle,
                selectedVehiclesIds.contains(detail.id)
            )

            if (indexVehicle != -1) {
                vehicles[indexVehicle].details.add(vehicleDetailsViewModel)
            } else {
                vehicles.add(
                    VehicleViewModel(
                        VehicleMetadata(detail.attributes.model, brandId, brandName),
                        mutableListOf(vehicleDetailsViewModel)
                    )
                )
            }
        }

        // Sort the details
        vehicles.forEach { vehicle ->
            if (vehicle.details.size > 1) {
                vehicle.details.sortBy { it.name }
            }
        }

        // Sort the vehicles
        if (vehicles.size > 1) {
            vehicles.sortBy { it.metadata.model }
        }

        return vehicles
    }

    /**
     * Only read when `buildVehicles` runs after construction, so declaring it below the other
     * properties does not leave it uninitialised at use.
     */
    private val onSelectVehicle: (String) -> Unit = { vehicle ->
        saveVehicle(vehicle)
    }

    private fun saveVehicle(vehicleId: String) {
        viewModelScope.launch {

            var isReplace = false
            // Replacement is forced only when neither the purchase state nor the user settings
            // show premium.
            if (!purchaseDataController.isPremium.value) {
                val userSettings = userDataController.getUserSettings()
                if (!userSettings.products.contains(UserSettings.Product.MOBILE_PREMIUM)) {
                    isReplace = true
                }
            }

            if (isReplace || shouldReplaceSelectedVehicle) {
                if (userDataController.setUserSelectedVehicle(vehicleId)) {
                    // Update user
                    synchronizeUserSettings()
                } else {
                    _isSuccess.value = false
                }
            } else {
                val vehicles = userDataController.getUserAvailableVehicles()
                // The new id is appended to the existing ids and the whole list is written back.
                val newVehicles = vehicles.map { it.vehicleId } + listOf(vehicleId)
                if (userDataController.setUserAvailableVehicles(newVehicles)) {
                    // Update user
                    synchronizeUserSettings()
                } else {
                    _isSuccess.value = false
                }
            }
        }
    }

    private suspend fun synchronizeUserSettings() {
        val user = userDataController.getUser()
        // With no user, success is reported without calling the settings synchronisation.
        if (user == null) {
            _isSuccess.value = true
            return
        }

        when (val result = userDataController.synchronizeUserSettings()) {
            is CResult.Success -> {
                _isSuccess.value = true
            }
            is CResult.Failure ->
                _isSuccess.value = false
        }
    }

    fun searchVehicle(keywords: String) {

        // Normalize and split the keywords into individual terms
        val keywordsList = keywords
            .stripAccents()
            .lowercase()
            .split(" ")
            .map { term -> term.filter { it.isLetterOrDigit() } }

        // Filter vehicles that contain all the keywords in at least one of their details
        val filteredVehicles = cachedVehicles.filter { vehicle ->
            vehicle.details.any { detail ->
                // Normalize the detail name and check if it contains all the keywords
                val nameNoPuncNoAccent = detail.name.stripAccents().filter { it.isLetterOrDigit() }
                    .lowercase()
                // Empty terms, from an empty query or repeated spaces, match every name. An empty
                // query therefore shows the whole cache.
                keywordsList.all { term -> nameNoPuncNoAccent.contains(term) }
            }
        }
        // Publishes the filtered list in place of the full list; the cache is left unchanged for
        // the next search.
        _vehicles.postValue(filteredVehicles)
    }

    companion object {
        private const val TAG = "FragmentAddVehicleViewModel"
    }
}
