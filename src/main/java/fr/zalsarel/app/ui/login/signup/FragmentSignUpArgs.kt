package fr.zalsarel.app.ui.login.signup

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the sign-up screen: the email typed on the sign-in screen, required
 * and never null.
 */
data class FragmentSignUpArgs(
  val email: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FragmentSignUpArgs {
      bundle.setClassLoader(FragmentSignUpArgs::class.java.classLoader)
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      return FragmentSignUpArgs(__email)
    }
  }
}
