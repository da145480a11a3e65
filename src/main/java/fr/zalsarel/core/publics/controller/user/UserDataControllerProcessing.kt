/*
 * These functions turn a user-settings network result into UserSettings and keep the secure
 * preferences in step with it. isFirstConnection only inspects a successful response.
 * getFirstSettings mixes values already stored in securePreferencesUtils with the response.
 * parseUserSettingsResponse converts the response through parseUserSettings and writes every field
 * back to the preferences, so later calls to getFirstSettings read those stored values.
 */
package fr.zalsarel.core.publics.controller.user

import fr.zalsarel.core.internal.model.local.user.UserSettings
import fr.zalsarel.core.internal.remote.ChargePriceResponse
import fr.zalsarel.core.internal.remote.NetworkResult
import fr.zalsarel.core.internal.remote.user.response.UserSettingsResponse
import fr.zalsarel.core.utilities.CResult

// Celle-ci verifie si c'est la premiere connection en fonction vehicle de la reponse
// il vérifie aussi que la liste des compagnies elec est nulle ou vide
internal fun UserDataControllerImpl.isFirstConnection(
    response: NetworkResult<ChargePriceResponse<UserSettingsResponse, Void, UserSettingsResponse.Meta>>,
): Boolean =
    when (response) {
        is NetworkResult.Success -> {
            // Any null link in this chain yields null, which isNullOrEmpty below treats like an
            // empty tariff list.
            val companies = response.data?.data?.relationships?.tarriffs?.data
            val vehicleData = response.data?.data?.relationships?.vehicle?.data
            val vehicleId = vehicleData?.id
            // Cas particulier : si le véhicule est le véhicule par défaut ET
            // que la company est null ou vide, c'est la première connexion.
            when {
                // Both conditions must hold: the fixed vehicle id with tarriffs data [] gives
                // true, while the same id with one tariff gives false; any non-Success result
                // gives false.
                vehicleId == "7de25a64-e9fa-484f-bf99-d02b02cfb17d" && companies.isNullOrEmpty() -> true
                else -> false
            }
        }

        else -> false
    }

// récupérer les settings actuels s'il y a en a sinon par défaut
internal fun UserDataControllerImpl.getFirstSettings(
    response: NetworkResult<ChargePriceResponse<UserSettingsResponse, Void, UserSettingsResponse.Meta>>,
): UserSettings {
    // These are read before the when so both branches can use them; a stored selected vehicle
    // takes priority over the response's vehicle id.
    val selected = securePreferencesUtils.settingsSelectedVehicle
    val available = securePreferencesUtils.settingsAvailableVehicles
    val companies = securePreferencesUtils.settingsCompanies
    return when (response) {
        is NetworkResult.Success -> {
            val vehicleId = response.data?.data?.relationships?.vehicle?.data?.id
            // The available ids come from the response, while the companies below always come from
            // the preferences, even on success.
            val availableIds = response.data?.data?.relationships?.availableVehicles?.data?.map { it.id }
            // A missing meta or products list gives an empty product list.
            val products = response.data?.meta?.products?.map { UserSettings.Product(it) } ?: emptyList()
            UserSettings(
                selectedVehicleId = selected ?: vehicleId,
                availableVehiclesIds = availableIds ?: emptyList(),
                companiesIds = companies,
                products = products,
            )
        }

        else -> UserSettings(selected ?: "7de25a64-e9fa-484f-bf99-d02b02cfb17d", available, companies, emptyList())
    }
}

// Fonction pour parser les settings de la reponse, sync et les parse
internal fun UserDataControllerImpl.parseUserSettingsResponse(
    response: NetworkResult<ChargePriceResponse<UserSettingsResponse, Void, UserSettingsResponse.Meta>>,
): CResult<UserSettings, UserError> =
    when (response) {
        is NetworkResult.Success -> response.data?.let {
            // The settings are parsed first, so the preferences are only written once the parse
            // has returned.
            val userSettingsResponse = parseUserSettings(it.data, it.meta)
            // All four preference fields are overwritten from the same parsed object, which keeps
            // them consistent with each other.
            securePreferencesUtils.settingsSelectedVehicle = userSettingsResponse.selectedVehicleId
            securePreferencesUtils.settingsCompanies = userSettingsResponse.companiesIds
            securePreferencesUtils.settingsAvailableVehicles = userSettingsResponse.availableVehiclesIds
            securePreferencesUtils.settingsProducts = userSettingsResponse.products
            // Null data becomes NoData, an ApiError is wrapped as a UserError, and any other
            // result becomes Unknown.
            CResult.Success(userSettingsResponse)
        } ?: CResult.Failure(UserError.NoData("No data found"))

        is NetworkResult.ApiError -> CResult.Failure(UserError(response.error))
        else -> CResult.Failure(UserError.Unknown("Unknown error"))
    }

// parsizing des data
internal fun UserDataControllerImpl.parseUserSettings(
    userSettingsResponse: UserSettingsResponse,
    userSettingsResponseMeta: UserSettingsResponse.Meta?,
): UserSettings {
    val selectedVehicleId = userSettingsResponse.relationships.vehicle.data.id
    val availableVehiclesIds = userSettingsResponse.relationships.availableVehicles.data.map { it.id }
    // Company ids are the tariff relationship ids, kept in response order.
    val companiesIds = userSettingsResponse.relationships.tarriffs.data.map { it.id }
    val products = userSettingsResponseMeta?.products?.map { UserSettings.Product(it) } ?: emptyList()
    return UserSettings(selectedVehicleId, availableVehiclesIds, companiesIds, products)
}
