/*
 * Forwards a logout request from the profile fragment to its view model.
 */
package fr.zalsarel.app.ui.profile

private fun FragmentProfile.logoutFromProfile() = viewModel.logout()
