/*
 * Shows a password-reset screen whose email field is prefilled from the navigation arguments. The
 * back button pops the screen at once, while the send button passes the typed email to the view
 * model. The fragment then leaves the screen when the view model's state flow emits, which it does
 * after the reset request returns.
 */
package fr.zalsarel.app.ui.login.resetpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import fr.zalsarel.app.databinding.FragmentProfileLoginResetPasswordBinding
import fr.zalsarel.app.ui.BaseFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentResetPassword: BaseFragment() {

  private val viewModel: FragmentResetPasswordViewModel by viewModel()
  val args: FragmentResetPasswordArgs by navArgs()

  lateinit var binding: FragmentProfileLoginResetPasswordBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The binding is inflated only once per fragment instance, so a recreated view reuses the same
    // hierarchy and keeps its field contents.
    if (!::binding.isInitialized) {
      binding = FragmentProfileLoginResetPasswordBinding.inflate(inflater, container, false)
    }
    return binding.root
  }

  override fun screenAnalyticsName(): String {
    return "RESET_PASSWORD_SCREEN"
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bind()
    bindUI()
  }

  fun bind() {
    // Collection pauses below STARTED, and an event sent meanwhile stays in the channel and pops
    // the screen on restart.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      viewModel.stateChange.collect {
        findNavController().popBackStack()
      }
    }
  }

  fun bindUI() {

    binding.profileLoginResetPasswordEmailInput.setText(args.email)

    binding.profileLoginResetPasswordBackButton
      .setOnClickListener {
        findNavController().popBackStack()
      }
    binding.profileLoginResetPasswordSendButton
      .setOnClickListener {
        // This uses the fragment's scope rather than the view's, so the request continues if the
        // view is destroyed first.
        lifecycleScope.launch {
          val email = binding.profileLoginResetPasswordEmailInput.text.toString()
          viewModel.sendConfirmation(email)
        }
      }
  }
}
