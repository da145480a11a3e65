/*
 * Runs the sign-in screen: button taps pass the typed email and password to the view model, and
 * three view-model flows drive the spinner, success or error handling, and navigation. The screen
 * sits inside a NavHostFragment whose parent is the FragmentLogin, and dismissing that outer
 * fragment closes the whole login flow. Collection starts in onViewCreated and is tied to the
 * view's lifecycle.
 */
package fr.zalsarel.app.ui.login.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import fr.zalsarel.app.common.extension.ProcessState
import fr.zalsarel.app.common.extension.UIState
import fr.zalsarel.app.common.models.SnackMessage
import fr.zalsarel.app.databinding.FragmentProfileLoginSigninBinding
import fr.zalsarel.app.ui.BaseFragment
import fr.zalsarel.app.ui.login.FragmentLogin
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentSignIn : BaseFragment() {
    /**
     * Kept on the fragment rather than the view, so it survives view destruction and onCreateView
     * can hand back the same inflated root.
     */
    lateinit var binding: FragmentProfileLoginSigninBinding
    internal val viewModel: FragmentSignInViewModel by viewModel()
    /**
     * Resolved once on first access and cached; null if the fragment is not hosted by a
     * NavHostFragment.
     */
    val navHostFragment: NavHostFragment?
        by lazy {
            parentFragment as? NavHostFragment
        }
    /**
     * Null whenever either link in the parent chain is missing, so dismiss calls on it quietly do
     * nothing.
     */
    val loginFragment: FragmentLogin?
        by lazy {
            navHostFragment?.parentFragment as? FragmentLogin
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates only on the first call; later calls rebind the view model to the existing
        // layout.
        if (!::binding.isInitialized) {
            binding = FragmentProfileLoginSigninBinding.inflate(inflater, container, false)
        }
        binding.viewModel = viewModel
        return binding.root
    }

    override fun screenAnalyticsName(): String = "SIGNIN_SCREEN"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind()
        bindUI()
    }

    fun bind() {
        // Each flow is collected only while the view is at least STARTED and is cancelled when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewState.collect {
                handleUIState(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.processState.collect {
                handleState(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.navigate.collect {
                handleNavigation(it)
            }
        }
    }

    fun bindUI() {
        binding.profileLoginSigninSigninButton.setOnClickListener {
            // Launched in the fragment's scope, not the view's, so a running sign-in is not
            // cancelled just because the view is torn down.
            lifecycleScope.launch {
                viewModel.signin(
                    email = binding.profileLoginSigninEmailInput.text.toString(),
                    password = binding.profileLoginSigninPasswordInput.text.toString()
                )
            }
        }
        binding.profileLoginSigninPasswordButton.setOnClickListener {
            lifecycleScope.launch {
                viewModel.resetPassword(email = binding.profileLoginSigninEmailInput.text.toString())
            }
        }
        binding.profileLoginSigninSignupButton.setOnClickListener {
            lifecycleScope.launch {
                viewModel.signup(email = binding.profileLoginSigninEmailInput.text.toString())
            }
        }
    }
}

/**
 * Loading shows the progress bar and dims the form to half opacity; Idle hides the bar and
 * restores full opacity.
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

private fun FragmentSignIn.handleState(processState: ProcessState) {
  when (processState) {
    is ProcessState.Success -> loginFragment?.dismiss()
    is ProcessState.Error -> showSnackAlert(SnackMessage.Error(processState.error))
  }
}

private fun FragmentSignIn.handleNavigation(event: SignInNavigation) {
  // Every route except Close carries the email typed on this screen forward as its navigation
  // argument.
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
