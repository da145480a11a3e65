/*
 * String keys for charge price settings; each entry is looked up by its key string, not by the
 * enum constant's name.
 */
package fr.zalsarel.core.internal.persistence.shared.keys

import fr.zalsarel.core.internal.persistence.shared.PreferenceKeyable

internal enum class ChargePricePreferencesKeys(override val key: String) : PreferenceKeyable {
    Currency("CHARGE_PRICE_CURRENCY"),
    LastVersionOpened("CHARGE_PRICE_LAST_VERSION_OPENED"),
    /**
     * Lookups use this exact string, so editing its spelling changes which key is read.
     */
    WithoutSubscription("CHARGE_PRICE_WITHOUT_SUBSCRIPTIONE"),
    OperatorCustomer("CHARGE_PRICE_OPERATOR_CUSTOMER"),
    /**
     * The constant name and its key string differ here.
     */
    OnlyShowMyTariffs("CHARGE_PRICE_ONLY_CUSTOMER_SUBSCRIBE"),
    AllowUnbalancedLoad("CHARGE_PRICE_ALLOW_UNBALANCED_LOAD"),
    ShowTariffsDetails("CHARGE_PRICE_SHOW_TARIFFS_DETAILS"),
    MapFilterPower("CHARGE_PRICE_MAP_FILTER_POWER"),
    MapFilterFastChargeOnly("CHARGE_PRICE_MAP_FILTER_FAST_CHARGE_ONLY"),
    MapFilterFreeChargeOnly("CHARGE_PRICE_MAP_FILTER_FREE_CHARGE_ONLY"),
    MapFilterOpenOnly("CHARGE_PRICE_MAP_FILTER_OPEN_ONLY"),
}
