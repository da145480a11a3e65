package fr.zalsarel.app.ui.login.resendemail

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the resend mail screen: the email typed on the sign-in screen, required
 * and never null.
 */
data class FragmentResendMailArgs(
  val email: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FragmentResendMailArgs {
      bundle.setClassLoader(FragmentResendMailArgs::class.java.classLoader)
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      return FragmentResendMailArgs(__email)
    }
  }
}
