package fr.zalsarel.app.ui.login.signin

import android.view.View
import androidx.navigation.fragment.findNavController
import fr.zalsarel.app.common.extension.ProcessState
import fr.zalsarel.app.common.extension.UIState
import fr.zalsarel.app.common.models.SnackMessage

/**
 * Loading shows progress and dims the form to half opacity. Every path must return to Idle or
 * dismiss the dialog, or the form stays dimmed.
 */
private fun FragmentSignIn.handleUIState(uiState: UIState) {
  when (uiState) {
    is UIState.Idle -> {
      binding.profileLoginProgress.visibility = View.GONE
      binding.profileLoginSigninInner.alpha = 1f
    }
    is UIState.Loading -> {
      binding.profileLoginProgress.visibility = View.VISIBLE
      binding.profileLoginSigninInner.alpha = 0.5f
    }
  }
}

/**
 * Success closes the enclosing login dialog. If loginFragment is null, nothing happens.
 */
private fun FragmentSignIn.handleState(processState: ProcessState) {
  when (processState) {
    is ProcessState.Success -> loginFragment?.dismiss()
    is ProcessState.Error -> showSnackAlert(SnackMessage.Error(processState.error))
  }
}

/**
 * Close dismisses the dialog the same way a successful login does.
 */
private fun FragmentSignIn.handleNavigation(event: SignInNavigation) {
  when (event) {
    is SignInNavigation.SignUp ->
      findNavController().navigate(FragmentSignInDirections.navigateSignup(event.email))
    is SignInNavigation.ResendMail ->
      findNavController().navigate(FragmentSignInDirections.navigateResendMail(event.email))
    is SignInNavigation.ForgotPassword ->
      findNavController().navigate(FragmentSignInDirections.navigateResetPassword(event.email))
    is SignInNavigation.Close -> loginFragment?.dismiss()
  }
}
