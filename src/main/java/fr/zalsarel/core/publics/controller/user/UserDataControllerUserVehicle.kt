/*
 * Reads and writes the user's selected vehicle and list of available vehicles, keeping each as a
 * list of ids plus a Gson JSON copy of the full vehicle data in securePreferencesUtils. The two
 * setters that take ids fetch vehicles through chargePriceService, turn each result into a
 * UserVehicle, and only write storage when the call succeeds. The getters decode that stored JSON.
 * The last two functions instead build a UserSettings from stored values with one field replaced
 * and hand it to setUserSettings.
 */
package fr.zalsarel.core.publics.controller.user

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import fr.zalsarel.core.internal.model.local.UserVehicle
import fr.zalsarel.core.internal.model.local.user.UserSettings
import fr.zalsarel.core.internal.remote.NetworkResult
import fr.zalsarel.core.internal.remote.handleApi
import fr.zalsarel.core.publics.model.vehicle.VehicleModel

internal fun UserDataControllerImpl._getUserSelectedVehicle(): UserVehicle? {
    // Only the stored selected id gates the decode; the JSON itself is read from the separate
    // model key.
    if(securePreferencesUtils.settingsSelectedVehicle != null)
        return Gson().fromJson(securePreferencesUtils.settingsSelectedVehicleModel, UserVehicle::class.java)
    return null
}

internal fun UserDataControllerImpl._getUserAvailableVehicles(): List<UserVehicle> {
    // Returns an empty list, without parsing, whenever no available ids are stored.
    if(securePreferencesUtils.settingsAvailableVehicles.isNotEmpty())
        // An anonymous TypeToken carries the generic List<UserVehicle> type, which a plain class
        // literal cannot express to Gson.
        return Gson().fromJson(securePreferencesUtils.settingsAvailableVehicleModels, object: TypeToken<List<UserVehicle>>() {}.type)
    return emptyList()
}

internal suspend fun UserDataControllerImpl._setUserSelectedVehicle(vehicleId: String): Boolean {
    val vehicleResponse = handleApi { chargePriceService.getVehicles(null, vehicleId, null) }
    // A failed call, or data that is not a VehicleModel, skips every write and falls through to
    // false.
    if (vehicleResponse is NetworkResult.Success<*>) {
        (vehicleResponse.data as? VehicleModel)?.let {
            // Only the first returned vehicle is used, so an empty data list also ends in false.
            it.data.firstOrNull()?.let { vehicle ->
                val vehicleManufacturerName = it.included.firstOrNull { included ->
                    included.id == vehicle.relationships.manufacturer.data.id
                }?.attributes?.name
                // The manufacturer name comes from the included entry whose id matches the
                // vehicle's manufacturer relationship, and becomes "" when none matches; a null
                // acPorts is treated as empty before the DC ports are appended.
                val selectedVehicle = UserVehicle(
                    vehicle.id,
                    vehicle.attributes.model,
                    vehicle.attributes.variant,
                    vehicle.relationships.manufacturer.data.id,
                    vehicleManufacturerName ?: "",
                    vehicle.attributes.usableBatterySize,
                    vehicle.attributes.acPorts.orEmpty() + vehicle.attributes.dcPorts,
                    vehicle.attributes.acMaxPower,
                    vehicle.attributes.dcMaxPower,
                    vehicle.attributes.releaseYear
                )
                securePreferencesUtils.settingsSelectedVehicleModel = Gson().toJson(selectedVehicle)
                // The id is written after the JSON, so the id that gates the getter is only set
                // once a model has been saved.
                securePreferencesUtils.settingsSelectedVehicle = vehicleId
                return true
            }
        }

    }
    return false
}

internal suspend fun UserDataControllerImpl._setUserAvailableVehicles(vehiclesIds: List<String>): Boolean {
    // The ids are sent in one request as a comma-joined string, e.g. ["a","b"] becomes "a,b".
    val vehicleResponse = handleApi { chargePriceService.getVehicles(null, vehiclesIds.joinToString(","), null) }
    if (vehicleResponse is NetworkResult.Success<*>) {
        (vehicleResponse.data as? VehicleModel)?.let {
            val vehicles = it.data.map { vehicle ->
                val vehicleManufacturerName = it.included.firstOrNull { included ->
                    included.id == vehicle.relationships.manufacturer.data.id
                }?.attributes?.name
                UserVehicle(
                    vehicle.id,
                    vehicle.attributes.model,
                    vehicle.attributes.variant,
                    vehicle.relationships.manufacturer.data.id,
                    vehicleManufacturerName ?: "",
                    vehicle.attributes.usableBatterySize,
                    vehicle.attributes.acPorts.orEmpty() + vehicle.attributes.dcPorts,
                    vehicle.attributes.acMaxPower,
                    vehicle.attributes.dcMaxPower,
                    vehicle.attributes.releaseYear
                )
            }
            // The JSON holds whatever vehicles the API returned, in its order, while the id list
            // below stores vehiclesIds exactly as passed.
            securePreferencesUtils.settingsAvailableVehicleModels = Gson().toJson(vehicles)
            securePreferencesUtils.settingsAvailableVehicles = vehiclesIds
            return true
        }
    }
    return false
}

internal fun UserDataControllerImpl._setUserVehicles(
    selectedVehicle: UserVehicle,
    availableVehicles: List<UserVehicle>
) {
    // Makes no network call; the stored ids come from the given objects, so they always match the
    // stored JSON.
    val userSettingsSelectedVehicleModel = Gson().toJson(selectedVehicle)
    val userSettingsSelectedVehicle = selectedVehicle.vehicleId
    val userSettingsAvailableVehicleModels = Gson().toJson(availableVehicles)
    val userSettingsAvailableVehicles = availableVehicles.map { it.vehicleId }
    securePreferencesUtils.settingsSelectedVehicle = userSettingsSelectedVehicle
    securePreferencesUtils.settingsSelectedVehicleModel = userSettingsSelectedVehicleModel
    securePreferencesUtils.settingsAvailableVehicleModels = userSettingsAvailableVehicleModels
    securePreferencesUtils.settingsAvailableVehicles = userSettingsAvailableVehicles
}

internal suspend fun UserDataControllerImpl._setUserAvailableVehiclesIds(vehiclesIds: List<String>) {
    // Companies and products are copied from storage, so only the available ids change.
    val userSettings = UserSettings(
        selectedVehicleId = securePreferencesUtils.settingsSelectedVehicle,
        availableVehiclesIds = vehiclesIds,
        companiesIds = securePreferencesUtils.settingsCompanies,
        products = securePreferencesUtils.settingsProducts
    )
    setUserSettings(userSettings)
}

internal suspend fun UserDataControllerImpl._setUserSelectedVehicleId(vehicleId: String) {
    // Same as above, but here only the selected id is replaced.
    val userSettings = UserSettings(
        selectedVehicleId = vehicleId,
        availableVehiclesIds = securePreferencesUtils.settingsAvailableVehicles,
        companiesIds = securePreferencesUtils.settingsCompanies,
        products = securePreferencesUtils.settingsProducts
    )
    setUserSettings(userSettings)
}
