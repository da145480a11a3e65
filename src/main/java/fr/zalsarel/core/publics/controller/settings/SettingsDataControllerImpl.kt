/*
 * Implements the settings contract by passing every property straight through to one of two
 * preference stores, with no caching or conversion. Map type and map theme are read from and
 * written to the secure store, while every filter and tariff setting goes to the base store. Each
 * getter reads its store on every access, so a value written to the same store elsewhere is seen
 * at once.
 */
package fr.zalsarel.core.publics.controller.settings

import fr.zalsarel.core.internal.persistence.shared.normal.BasePreferences
import fr.zalsarel.core.internal.persistence.shared.secure.SecurePreferences
import fr.zalsarel.core.publics.model.map.MapTheme
import fr.zalsarel.core.publics.model.map.MapType

/**
 * Both stores are injected and the class holds no state of its own, so several instances built
 * over the same stores always return the same values.
 */
internal class SettingsDataControllerImpl(
    private val basePreferences: BasePreferences,
    private val securePreferences: SecurePreferences,
) : SettingsDataController {

    /**
     * Map type and theme live in the secure store, unlike the filters below; pointing them at the
     * base store would leave previously saved values unread.
     */
    override var mapType: MapType
        get() = securePreferences.mapType
        set(value) {
            securePreferences.mapType = value
        }

    override var mapTheme: MapTheme
        get() = securePreferences.mapTheme
        set(value) {
            securePreferences.mapTheme = value
        }

    /**
     * Stored and returned as the raw String, with no parsing or validation here.
     */
    override var mapFilterPower: String
        get() = basePreferences.mapFilterPower
        set(value) {
            basePreferences.mapFilterPower = value
        }

    override var mapFilterFastChargeOnly: Boolean
        get() = basePreferences.mapFilterFastChargeOnly
        set(value) {
            basePreferences.mapFilterFastChargeOnly = value
        }

    override var mapFilterFreeChargeOnly: Boolean
        get() = basePreferences.mapFilterFreeChargeOnly
        set(value) {
            basePreferences.mapFilterFreeChargeOnly = value
        }

    override var mapFilterOpenOnly: Boolean
        get() = basePreferences.mapFilterOpenOnly
        set(value) {
            basePreferences.mapFilterOpenOnly = value
        }

    override var onlyShowMyTariffs: Boolean
        get() = basePreferences.onlyShowMyTariffs
        set(value) {
            basePreferences.onlyShowMyTariffs = value
        }

    override var withoutSubscription: Boolean
        get() = basePreferences.withoutSubscription
        set(value) {
            basePreferences.withoutSubscription = value
        }

    override var operatorCustomer: Boolean
        get() = basePreferences.operatorCustomer
        set(value) {
            basePreferences.operatorCustomer = value
        }

    override var allowUnbalancedLoad: Boolean
        get() = basePreferences.allowUnbalancedLoad
        set(value) {
            basePreferences.allowUnbalancedLoad = value
        }

    override var showTariffsDetails: Boolean
        get() = basePreferences.showTariffsDetails
        set(value) {
            basePreferences.showTariffsDetails = value
        }

    /**
     * Currency is declared first in the interface but implemented last; member order has no effect
     * on behaviour.
     */
    override var currency: String
        get() = basePreferences.currency
        set(value) {
            basePreferences.currency = value
        }

}
