/*
 * Runs sign-up for the screen and reports the result as events. signUp fails at once with a
 * privacy error when privacy is false. Otherwise it calls LoginDataController.createAccount and
 * turns the CResult into a SignUpState. close emits a navigation event. Both kinds of event go out
 * through conflated channels that are exposed as flows.
 */
package fr.zalsarel.app.ui.login.signup

import androidx.lifecycle.ViewModel
import fr.zalsarel.app.R
import fr.zalsarel.app.helpers.ResourcesProvider
import fr.zalsarel.core.publics.controller.login.LoginDataController
import fr.zalsarel.core.publics.controller.login.LoginError
import fr.zalsarel.core.utilities.CResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class FragmentSignUpViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val loginDataController: LoginDataController,
): ViewModel() {

    /**
     * CONFLATED keeps only the newest value that has not been received, so a slow collector skips
     * stale states. receiveAsFlow hands each value to just one collector.
     */
    private val _stateChange = Channel<SignUpState>(Channel.CONFLATED)
    val stateChange: Flow<SignUpState> = _stateChange.receiveAsFlow()

    private val _navigate = Channel<SignUpNavigation>(Channel.CONFLATED)
    val navigate: Flow<SignUpNavigation> = _navigate.receiveAsFlow()

    suspend fun signUp(
        email: String,
        password: String,
        username: String,
        privacy: Boolean,
    ) {
        if (!privacy) {
            _stateChange.send(
                SignUpState.Error(
                    LoginError.PrivacyNotAccepted(resourcesProvider.getString(R.string.privacy_not_accepted))
                )
            )
            // Returning here means createAccount is never called without privacy consent.
            return
        }

        when (val result = loginDataController.createAccount(email, password, username)) {
            is CResult.Success ->
                _stateChange.send(SignUpState.Success)
            is CResult.Failure ->
                _stateChange.send(SignUpState.Error(result.error))
        }
    }


    suspend fun close() {
        _navigate.send(SignUpNavigation.Close)
    }
}
