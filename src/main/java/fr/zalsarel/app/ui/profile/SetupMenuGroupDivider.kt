/*
 * Turns on dividers between menu groups in the profile toolbar's menu.
 */
package fr.zalsarel.app.ui.profile

import androidx.core.view.MenuCompat

import fr.zalsarel.app.R

private fun FragmentProfile.setupMenuGroupDivider() {
    val menu = binding.toolbar.menu
    MenuCompat.setGroupDividerEnabled(menu, true)
    menu.findItem(R.id.menu_logged_group_disconnect_logout)
}
