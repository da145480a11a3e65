/*
 * Updates the toolbar for the login state on each user emission. A non-null user shows its name
 * and email and gets the logged-in menu. A null user brings back the default title, blanks the
 * subtitle and loads the logged-out menu.
 */
package fr.zalsarel.app.ui.profile

import fr.zalsarel.app.R
import fr.zalsarel.core.internal.model.local.user.User

import kotlinx.coroutines.flow.FlowCollector

class UserCollector(
    private val profile: FragmentProfile
) : FlowCollector<User?> {
    override suspend fun emit(user: User?) {
        if (user != null) {
            profile.binding.toolbarLayout.title = user.userName
            profile.binding.toolbarLayout.subtitle = user.email
            // Inflating adds to the current menu, so clearing first stops items from piling up
            // over repeated emissions.
            profile.binding.toolbar.menu.clear()
            profile.binding.toolbar.inflateMenu(R.menu.fragment_profile_setting_logged)
        } else {
            profile.binding.toolbarLayout.title = profile.getString(R.string.profile_setting_title)
            profile.binding.toolbarLayout.subtitle = ""
            profile.binding.toolbar.menu.clear()
            profile.binding.toolbar.inflateMenu(R.menu.fragment_profile_setting_not_logged)
        }
    }
}
