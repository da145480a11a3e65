/*
 * Navigation events that the sign-up view model's navigate flow carries.
 */
package fr.zalsarel.app.ui.login.signup

sealed class SignUpNavigation {
    object Close: SignUpNavigation()
    object Back: SignUpNavigation()
}
