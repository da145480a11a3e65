/*
 * Key strings for the access and refresh tokens, written in camelCase.
 */
package fr.zalsarel.core.internal.persistence.shared.keys

import fr.zalsarel.core.internal.persistence.shared.PreferenceKeyable

internal enum class LoginPreferencesKeys(override val key: String) : PreferenceKeyable {
    AccessToken("accessToken"),
    RefreshToken("refreshToken"),
}
