/*
 * Sign-up outcomes: success, or an error that carries a displayable message.
 */
package fr.zalsarel.app.ui.login.signup

import fr.zalsarel.core.common.interfaces.DisplayableError

sealed class SignUpState {
    object Success: SignUpState()
    class Error(val error: DisplayableError): SignUpState()
}
