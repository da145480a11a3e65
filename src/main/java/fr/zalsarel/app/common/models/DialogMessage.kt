/*
 * Describes a dialog as data: either an info message or a displayable error, each with a title and
 * zero or more buttons. The dialogTitle, dialogMessage and dialogActions getters give the UI one
 * view whatever the kind, and each Action pairs a button label resource with a callback that may
 * be null.
 */
package fr.zalsarel.app.common.models

import androidx.annotation.StringRes
import fr.zalsarel.core.common.interfaces.DisplayableError

sealed class DialogMessage(val actions: Array<out Action>) {
    class Info(var title: String, val message: String, vararg actions: Action) :
        DialogMessage(actions)

    class Error(
        val title: String,
        val error: DisplayableError,
        vararg actions: Action
    ) : DialogMessage(actions)

    val dialogTitle: String
        get() = when (this) {
            is Info -> title
            is Error -> title
        }

    /**
     * An Error takes its text from its DisplayableError, not from a stored string.
     */
    val dialogMessage: String
        get() = when (this) {
            is Info -> message
            is Error -> error.errorMessage
        }

    val dialogActions: Array<out Action>
        get() = actions

    sealed class Action(
        @StringRes val titleId: Int,
        val block: (() -> Unit)?
    ) {
        class Positive(
            @StringRes titleId: Int = android.R.string.ok,
            block: (() -> Unit)?
        ) : Action(titleId, block)

        class Negative(
            @StringRes titleId: Int = android.R.string.cancel,
            block: (() -> Unit)? = null
        ) : Action(titleId, block)

        /**
         * Unlike Positive and Negative, Generic has no default label and needs a non-null
         * callback.
         */
        class Generic(
            @StringRes titleId: Int,
            block: () -> Unit
        ) : Action(titleId, block)
    }
}
