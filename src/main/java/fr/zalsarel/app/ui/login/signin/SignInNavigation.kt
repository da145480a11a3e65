/*
 * Navigation events from the sign-in view model; all but Close carry the entered email.
 */
package fr.zalsarel.app.ui.login.signin

internal sealed class SignInNavigation {
  class ForgotPassword(val email: String) : SignInNavigation()
  class ResendMail(val email: String) : SignInNavigation()
  class SignUp(val email: String) : SignInNavigation()
  object Close : SignInNavigation()
}
