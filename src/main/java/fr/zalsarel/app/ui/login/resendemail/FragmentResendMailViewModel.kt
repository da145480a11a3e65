/*
 * Sends the confirmation mail again and signals success through stateChange. The conflated channel
 * holds at most one pending signal, so a success sent while no screen collects is delivered when
 * collection resumes.
 */
package fr.zalsarel.app.ui.login.resendemail

import androidx.lifecycle.ViewModel
import fr.zalsarel.core.publics.controller.login.LoginDataController
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class FragmentResendMailViewModel(
  private val loginDataController: LoginDataController
) : ViewModel() {

  private val _stateChange = Channel<Unit>(Channel.CONFLATED)
  val stateChange: Flow<Unit> = _stateChange.receiveAsFlow()

  suspend fun sendConfirmation(email: String) {
    loginDataController.resendConfirmEmail(email)
    // Reached only if resendConfirmEmail returns without throwing.
    _stateChange.send(Unit)
  }
}
