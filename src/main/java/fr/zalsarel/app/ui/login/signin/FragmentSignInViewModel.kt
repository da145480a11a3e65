/*
 * Runs sign-in and reports to the UI through a StateFlow of view state and two conflated channels
 * for one-shot results and navigation. signin authenticates and then fetches user settings. It
 * loads tariffs only when no vehicle is selected, then reports success.
 */
package fr.zalsarel.app.ui.login.signin

import androidx.lifecycle.ViewModel
import fr.zalsarel.app.common.extension.ProcessState
import fr.zalsarel.app.common.extension.UIState
import fr.zalsarel.core.publics.controller.chargeprice.ChargePriceDataController
import fr.zalsarel.core.publics.controller.login.LoginDataController
import fr.zalsarel.core.publics.controller.login.LoginError
import fr.zalsarel.core.publics.controller.user.UserDataController
import fr.zalsarel.core.utilities.CResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

internal class FragmentSignInViewModel(
    private val chargePriceDataController: ChargePriceDataController,
    private val userDataController: UserDataController,
    private val loginDataController: LoginDataController
) : ViewModel() {

  /**
   * In a conflated channel, an unread event is replaced by a newer one instead of suspending the
   * sender, and receiveAsFlow delivers each event to one collector.
   */
  private val _navigate = Channel<SignInNavigation>(Channel.CONFLATED)
  val navigate = _navigate.receiveAsFlow()

  private val _viewState = MutableStateFlow<UIState>(UIState.Idle)
  val viewState = _viewState.asStateFlow()

  private val _processState = Channel<ProcessState>(Channel.CONFLATED)
  val processState = _processState.receiveAsFlow()

  suspend fun signin(email: String, password: String) {
    _viewState.value = UIState.Loading
    when (val loginResult = loginDataController.authenticate(email, password)) {
      is CResult.Success -> fetchSettings()
      is CResult.Failure -> {
        _viewState.value = UIState.Idle
        // An unconfirmed account is not reported as an error; instead, the resend-mail screen is
        // requested with the same email.
        if (loginResult.error is LoginError.Unconfirmed) {
          resendMail(email)
        } else {
          _processState.send(ProcessState.Error(loginResult.error))
        }
      }
    }
  }

  private suspend fun fetchSettings() {
    when (val fetchSettingsResult = userDataController.fetchUserSettings()) {
      is CResult.Success -> {
        val selectedVehicle = userDataController.getUserSelectedVehicle()
        // With a vehicle already selected, sign-in finishes at once; otherwise tariffs are
        // requested first.
        if (selectedVehicle != null) _processState.send(ProcessState.Success) else fetchData()
      }
      is CResult.Failure -> {
        // A settings failure calls logout before the view returns to idle and the error is sent.
        loginDataController.logout()
        _viewState.value = UIState.Idle
        _processState.send(ProcessState.Error(fetchSettingsResult.error))
      }
    }
  }

  private suspend fun fetchData() {
    // The result of getTariffs is not checked, so success is sent whatever it returns.
    chargePriceDataController.getTariffs(true)
    _processState.send(ProcessState.Success)
  }

  suspend fun resendMail(email: String) {
    _navigate.send(SignInNavigation.ResendMail(email))
  }

  suspend fun resetPassword(email: String) {
    _navigate.send(SignInNavigation.ForgotPassword(email))
  }

  suspend fun signup(email: String) {
    _navigate.send(SignInNavigation.SignUp(email))
  }

  suspend fun close() {
    _navigate.send(SignInNavigation.Close)
  }
}
