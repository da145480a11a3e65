/*
 * Key strings for user map and settings preferences, written in camelCase.
 */
package fr.zalsarel.core.internal.persistence.shared.keys

import fr.zalsarel.core.internal.persistence.shared.PreferenceKeyable

internal enum class UserPreferencesKeys(override val key: String) : PreferenceKeyable {
    MapType("mapType"),
    MapTheme("mapTheme"),
    SettingsVersion("settingsVersion"),
    SettingsId("settingsId"),
    /**
     * Key strings here are shorter than the constant names, so look entries up by key, not by
     * name.
     */
    SettingsSelectedVehicle("settingsVehicle"),
    SettingsSelectedVehicleModel("settingsVehicleModel"),
    SettingsAvailableVehicles("settingsAvailableVehicles"),
    SettingsAvailableVehiclesModels("settingsAvailableVehicleModels"),
    SettingsTariffs("settingsTariffs"),
    SettingsProducts("settingsProducts"),
    /**
     * Start and goal charge values are kept under separate keys.
     */
    SettingsChargeValueStart("settingsChargeValueStart"),
    SettingsChargeValueGoal("settingsChargeValueGoal"),
}
