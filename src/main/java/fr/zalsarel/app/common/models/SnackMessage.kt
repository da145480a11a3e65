/*
 * Describes a snackbar as data: each kind fixes its text, and the getters derive how long it stays
 * and which colours it uses.
 */
package fr.zalsarel.app.common.models

import com.google.android.material.snackbar.BaseTransientBottomBar
import fr.zalsarel.core.common.interfaces.DisplayableError

sealed class SnackMessage(
    val message: String = ""
) {
    class Error(val error: DisplayableError) : SnackMessage(error.errorMessage)
    class Dismiss(message: String = "") : SnackMessage(message)
    class NoInternet(message: String = "No internet connection") : SnackMessage(message)
    class Generic(message: String) : SnackMessage(message)
    class NetworkError(message: String = "Network error") : SnackMessage(message)

    /**
     * Dismiss and NoInternet use LENGTH_INDEFINITE, so they stay until dismissed; every other kind
     * uses LENGTH_SHORT.
     */
    val duration: Int
        get() = when (this) {
            is Dismiss, is NoInternet -> BaseTransientBottomBar.LENGTH_INDEFINITE
            else -> BaseTransientBottomBar.LENGTH_SHORT
        }

    /**
     * Non-Error kinds return -1 instead of a resource id; only Error reads colours from its
     * DisplayableError.
     */
    val backgroundColorId: Int
        get() = when (this) {
            is Error -> error.backgroundColorId
            else -> -1
        }

    val foregroundColorId: Int
        get() = when (this) {
            is Error -> error.foregroundColorId
            else -> -1
        }
}
