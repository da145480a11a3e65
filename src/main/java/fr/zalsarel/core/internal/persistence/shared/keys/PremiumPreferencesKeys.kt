/*
 * Single key string for the premium flag.
 */
package fr.zalsarel.core.internal.persistence.shared.keys

import fr.zalsarel.core.internal.persistence.shared.PreferenceKeyable

internal enum class PremiumPreferencesKeys(override val key: String) : PreferenceKeyable {
    IsPremium("isPremium"),
}
