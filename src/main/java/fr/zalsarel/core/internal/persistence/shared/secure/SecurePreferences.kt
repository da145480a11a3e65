/*
 * Declares the stored values for authentication tokens, premium status, map type and theme, charge
 * progress bounds and user settings. The tokens and several settings fields are nullable, and the
 * map type and theme can also be explicitly removed.
 */
package fr.zalsarel.core.internal.persistence.shared.secure

import fr.zalsarel.core.internal.model.local.user.UserSettings
import fr.zalsarel.core.publics.model.map.MapTheme
import fr.zalsarel.core.publics.model.map.MapType

interface SecurePreferences {

    // Auth
    var accessToken: String?
    var refreshToken: String?

    // Premium
    var isPremium: Boolean

    // Map
    var mapType: MapType
    fun removeMapType()
    var mapTheme: MapTheme
    fun removeMapTheme()

    // Charge Progress
    var chargeValueStart: Int
    var chargeValueGoal: Int

    // Settings
    var settingsVersion: Int
    var settingsId: String?
    var settingsCompanies: List<String>
    var settingsProducts: List<UserSettings.Product>
    var settingsAvailableVehicles: List<String>
    var settingsSelectedVehicle: String?
    var settingsAvailableVehicleModels: String?
    var settingsSelectedVehicleModel: String?

}
