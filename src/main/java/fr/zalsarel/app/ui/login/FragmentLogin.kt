package fr.zalsarel.app.ui.login

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import fr.zalsarel.app.databinding.FragmentProfileLoginSheetBinding

/**
 * Bottom sheet hosting the login navigation graph (sign in, sign up, reset password, resend mail).
 * The screens of the graph dismiss it once they are done.
 */
class FragmentLogin : BottomSheetDialogFragment() {

  /**
   * Told whenever the sheet goes away, whether or not the user signed in.
   */
  interface Listener {
    fun onClose()
  }

  var listener: Listener? = null

  private lateinit var binding: FragmentProfileLoginSheetBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The FragmentContainerView of the layout adds the NavHostFragment to childFragmentManager, so
    // the screens of the graph reach this sheet as their NavHostFragment's parent.
    binding = FragmentProfileLoginSheetBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    listener?.onClose()
  }
}
