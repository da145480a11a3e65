package fr.zalsarel.app.ui.login.resetpassword

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the reset password screen: the email typed on the sign-in screen, required
 * and never null.
 */
data class FragmentResetPasswordArgs(
  val email: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FragmentResetPasswordArgs {
      bundle.setClassLoader(FragmentResetPasswordArgs::class.java.classLoader)
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      return FragmentResetPasswordArgs(__email)
    }
  }
}
