/*
 * Moves user settings between the remote user service and the secure local preferences, as
 * extension functions on UserDataControllerImpl. Fetching reads the server's settings and stores
 * them through setUserSettings. Reading builds a UserSettings from stored preferences only.
 * Storing writes companies at once and hands vehicle ids to the vehicle setters. Synchronizing
 * reads the stored selection back and sends it to the server as an update. Both network calls need
 * a user id and a stored access token, sent as a Bearer header.
 */
package fr.zalsarel.core.publics.controller.user

import fr.zalsarel.core.internal.model.local.user.UserSettings
import fr.zalsarel.core.internal.remote.ChargePriceRequest
import fr.zalsarel.core.internal.remote.NetworkResult
import fr.zalsarel.core.internal.remote.handleApi
import fr.zalsarel.core.internal.remote.user.request.UserSettingsRequest
import fr.zalsarel.core.utilities.CResult

internal suspend fun UserDataControllerImpl._fetchUserSettings(): CResult<Unit, UserError> {
    val idUser = getUser()?.id
    val accessToken = securePreferencesUtils.accessToken
    // If either the user id or the access token is missing, no request is made and NotConnected is
    // returned.
    if (idUser == null || accessToken == null) return CResult.Failure(UserError.NotConnected("User not connected"))
    val response = handleApi {
        userService.getSettings(
            userId = idUser,
            token = "Bearer $accessToken",
        )
    }
    // When isFirstConnection flags the response, settings come from getFirstSettings instead of
    // parsing, and the result is Success. Otherwise a parse failure returns its error unchanged
    // and stores nothing.
    return if (!isFirstConnection(response)) {
        when (val result = parseUserSettingsResponse(response)) {
            is CResult.Success -> {
                setUserSettings(result.value)
                CResult.Success(Unit)
            }
            is CResult.Failure -> CResult.Failure(result.error)
        }
    } else {
        setUserSettings(getFirstSettings(response))
        return CResult.Success(Unit)
    }
}

/**
 * Builds its result only from values already in local preferences, so it reflects the last stored
 * state and makes no network call.
 */
internal fun UserDataControllerImpl._getUserSettings(): UserSettings {
    return UserSettings(
        selectedVehicleId = securePreferencesUtils.settingsSelectedVehicle,
        availableVehiclesIds = securePreferencesUtils.settingsAvailableVehicles,
        companiesIds = securePreferencesUtils.settingsCompanies,
        products = securePreferencesUtils.settingsProducts
    )
}

internal suspend fun UserDataControllerImpl._setUserSettings(userSettings: UserSettings) {
    securePreferencesUtils.apply {
        // Companies are written whatever their content, so an empty list clears the stored
        // companies.
        settingsCompanies = userSettings.companiesIds
    }
    // A set selected vehicle and an available list with entries are passed on: their ids are
    // stored with their vehicles once those are fetched, so a failed fetch keeps the ids and
    // vehicles before. No selection and an empty list are stored at once.
    val selectedVehicleId = userSettings.selectedVehicleId
    if (selectedVehicleId != null) {
        _setUserSelectedVehicle(selectedVehicleId)
    } else {
        securePreferencesUtils.settingsSelectedVehicle = null
    }
    if (userSettings.availableVehiclesIds.isNotEmpty()) {
        _setUserAvailableVehicles(userSettings.availableVehiclesIds)
    } else {
        securePreferencesUtils.settingsAvailableVehicles = emptyList()
    }
}


internal suspend fun UserDataControllerImpl._synchronizeUserSettings(): CResult<Unit, UserError> {
    val idUser = getUser()?.id
    val accessToken = securePreferencesUtils.accessToken
    if (idUser == null || accessToken == null) return CResult.Failure(UserError.NotConnected("User not connected"))
    // Any non-success network result becomes null here, so a failed read is reported below as
    // NoVehicleSelected rather than a network error.
    val actualSettings = handleApi {
        userService.getSettings(
            userId = idUser,
            token = "Bearer $accessToken",
        )
    }.let { (it as? NetworkResult.Success)?.data?.data }
    val selectedVehicle = securePreferencesUtils.settingsSelectedVehicle
    val availableVehicles = securePreferencesUtils.settingsAvailableVehicles
    val companies = securePreferencesUtils.settingsCompanies
    // A null server value and a missing stored selection both return NoVehicleSelected. When the
    // check passes, the request built below carries the server's version plus one; for example,
    // server version 3 is sent as 4.
    if (actualSettings == null || selectedVehicle == null) return CResult.Failure(
        UserError.NoVehicleSelected(
            "No vehicle selected"
        )
    )

    // The server expects the settings version to be incremented on each update
    val request = ChargePriceRequest(
        UserSettingsRequest(
            settingsId = actualSettings.settingsId,
            attributes = UserSettingsRequest.Attributes(version = actualSettings.attributes.version + 1),
            relationships = UserSettingsRequest.Relationships(
                vehicle = UserSettingsRequest.Relationships.Vehicle(
                    data = UserSettingsRequest.Data(
                        type = "car",
                        id = selectedVehicle
                    )
                ),
                tariffs = UserSettingsRequest.Relationships.Tariff(
                    data = companies.map {
                        // Each stored company id becomes one "tariff" entry, so an empty companies
                        // list sends an empty tariffs array.
                        UserSettingsRequest.Data(
                            type = "tariff",
                            id = it
                        )
                    }
                ),
                availableVehicles = UserSettingsRequest.Relationships.AvailableVehicles(
                    data = availableVehicles.map {
                        // Each stored available vehicle id becomes a "car" entry, the same type
                        // used for the selected vehicle.
                        UserSettingsRequest.Data(
                            type = "car",
                            id = it
                        )
                    }
                )
            )
        )
    )

    val response = handleApi {
        userService.updateSettings(
            userId = idUser,
            token = "Bearer $accessToken",
            userSettingsRequest = request
        )
    }
    // The update response is parsed only to report success or its error. The settings it returns
    // are not written back to local preferences.
    return when (val result = parseUserSettingsResponse(response)) {
        is CResult.Success -> CResult.Success(Unit)
        is CResult.Failure -> CResult.Failure(result.error)
    }
}
