/*
 * Enum of preference keys, each exposing its stored string through PreferenceKeyable's key
 * property.
 */
package fr.zalsarel.app.utilities.pref

import fr.zalsarel.core.internal.persistence.shared.PreferenceKeyable

enum class ChargePricePreferencesKeys(override val key: String) : PreferenceKeyable {
    LastVersionOpened("CHARGE_PRICE_LAST_VERSION_OPENED")
}
