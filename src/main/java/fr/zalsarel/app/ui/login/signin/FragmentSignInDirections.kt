/*
 * Builds navigation requests for the sign-in screen. Each companion factory wraps an email in a
 * private NavDirections object. Its action id picks the destination, and its arguments bundle
 * carries the email under the key "email".
 */
package fr.zalsarel.app.ui.login.signin

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.zalsarel.app.R

/**
 * The constructor is private, so callers use only the companion factories, which expose the
 * NavDirections interface.
 */
class FragmentSignInDirections private constructor() {
  private data class NavigateSignup(
    public val email: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_signup

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // Each read of arguments builds a fresh Bundle holding the email.
        val result = Bundle()
        result.putString("email", this.email)
        return result
      }
  }

  private data class NavigateResendMail(
    public val email: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_resend_mail

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        return result
      }
  }

  private data class NavigateResetPassword(
    public val email: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_reset_password

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        return result
      }
  }

  public companion object {
    public fun navigateSignup(email: String): NavDirections = NavigateSignup(email)

    public fun navigateResendMail(email: String): NavDirections = NavigateResendMail(email)

    public fun navigateResetPassword(email: String): NavDirections = NavigateResetPassword(email)
  }
}
