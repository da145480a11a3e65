/*
 * Shows a sign-up form prefilled with the email from the navigation arguments and sends the typed
 * email, password, username and consent switch state to the view model. Once the view exists, two
 * collectors read the view model's state and navigation flows and pass each value to the extension
 * handlers, which show a dialog or snackbar, pop the back stack or dismiss the enclosing login
 * fragment.
 */
package fr.zalsarel.app.ui.login.signup

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import fr.zalsarel.app.R
import fr.zalsarel.app.databinding.FragmentProfileLoginSignupBinding
import fr.zalsarel.app.ui.BaseFragment
import fr.zalsarel.app.ui.login.FragmentLogin
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentSignUp : BaseFragment() {

    private val viewModel by viewModel<FragmentSignUpViewModel>()
    private lateinit var binding: FragmentProfileLoginSignupBinding
    val args: FragmentSignUpArgs by navArgs()
    override fun screenAnalyticsName() = "SIGNUP_SCREEN"

    /**
     * Both are resolved once, on first access. The login fragment is null unless this fragment
     * sits in a NavHostFragment that is itself inside a FragmentLogin; in that case Close
     * navigation does nothing.
     */
    val navHostFragment by lazy { parentFragment as? NavHostFragment }
    val loginFragment by lazy { navHostFragment?.parentFragment as? FragmentLogin }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding outlives view destruction, so returning from the back stack reuses the
        // already inflated views instead of inflating new ones.
        if (!::binding.isInitialized) {
            binding = FragmentProfileLoginSignupBinding.inflate(
                inflater,
                container,
                false
            )
        }
        // Lets the links in the HTML consent text respond to taps; without it the anchors render
        // but cannot be clicked.
        binding.profileLoginSignupConsent.movementMethod = LinkMovementMethod.getInstance()
        binding.profileLoginSignupConsent.text = Html.fromHtml(
            resources.getString(R.string.profile_agree)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind()
        bindUI()
    }

    fun bind() {
        // Collection pauses while the view is below STARTED and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.stateChange.collect {
                handleState(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.navigate.collect { handleNavigation(it) }
        }
    }

    fun bindUI() {
        binding.profileLoginSignupEmailInput.setText(args.email)
        binding.profileLoginSignupBackButton.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.profileLoginSignupSignupButton.setOnClickListener {
            lifecycleScope.launch {
                viewModel.signUp(
                    binding.profileLoginSignupEmailInput.text.toString(),
                    binding.profileLoginSignupPasswordInput.text.toString(),
                    binding.profileLoginSignupUsernameInput.text.toString(),
                    binding.profileLoginSignupConsentSwitch.isChecked
                )
            }
        }
    }
}
