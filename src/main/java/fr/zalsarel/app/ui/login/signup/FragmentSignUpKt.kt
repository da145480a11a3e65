/*
 * Extension functions that turn the sign-up view model's state and navigation values into dialogs,
 * snackbars and navigation on the fragment.
 */
@file:JvmName("FragmentSignUpKt")

package fr.zalsarel.app.ui.login.signup

import androidx.navigation.fragment.findNavController
import fr.zalsarel.app.R
import fr.zalsarel.app.common.models.DialogMessage
import fr.zalsarel.app.common.models.SnackMessage

fun FragmentSignUp.handleState(state: SignUpState) {
    when (state) {
        is SignUpState.Success -> showDialogAlert(
            DialogMessage.Info(
                title = getString(R.string.profile_create_account_confirm_title),
                message = getString(R.string.profile_create_account_confirm_message),
                DialogMessage.Action.Positive {
                    // The user leaves the sign-up screen only after confirming the success dialog.
                    findNavController().popBackStack()
                })
        )

        is SignUpState.Error -> showSnackAlert(
            SnackMessage.Error(state.error)
        )
    }
}

fun FragmentSignUp.handleNavigation(navigation: SignUpNavigation) {
    // Close dismisses the whole login fragment, while Back leaves only this screen within the
    // nested navigation.
    when (navigation) {
        is SignUpNavigation.Close -> loginFragment?.dismiss()
        is SignUpNavigation.Back -> findNavController().popBackStack()
    }
}
