/*
 * Declares map display, map filter and tariff settings as plain read-write properties, so reads
 * and writes are synchronous and there is no flow to observe changes.
 */
package fr.zalsarel.core.publics.controller.settings

import fr.zalsarel.core.publics.model.map.MapTheme
import fr.zalsarel.core.publics.model.map.MapType

interface SettingsDataController {

    // Map
    var mapType: MapType
    var mapTheme: MapTheme
    /**
     * The power filter is typed as a String, not a number.
     */
    var mapFilterPower: String
    var mapFilterFastChargeOnly: Boolean
    var mapFilterFreeChargeOnly: Boolean
    var mapFilterOpenOnly: Boolean

    // Tariffs
    var currency: String
    var onlyShowMyTariffs: Boolean
    var withoutSubscription: Boolean
    var operatorCustomer: Boolean
    var allowUnbalancedLoad: Boolean
    var showTariffsDetails: Boolean

}
