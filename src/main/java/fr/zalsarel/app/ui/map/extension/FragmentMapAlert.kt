/*
 * Shows and dismisses the map's snackbar, keeping the one in use in the fragment's snackbar field.
 */
package fr.zalsarel.app.ui.map.extension

import com.google.android.material.snackbar.Snackbar
import fr.zalsarel.app.R
import fr.zalsarel.app.common.models.SnackMessage
import fr.zalsarel.app.ui.map.FragmentMap

fun FragmentMap.showSnackMessage(snackMessage: SnackMessage) {
	// A Dismiss message closes the current snackbar instead of showing a new one.
	when (snackMessage) {
		is SnackMessage.Dismiss -> closeSnackMessage()
		else -> {
			snackbar = Snackbar.make(
				binding.mapViewCoordinatorLayout,
				snackMessage.message,
				snackMessage.duration
			)
			snackbar?.setBackgroundTint(resources.getColor(R.color.button_background_color))
			snackbar?.setTextColor(resources.getColor(R.color.button_color))
			snackbar?.show()
		}
	}
}

fun FragmentMap.closeSnackMessage() {
    // The field is cleared after dismissing, so a second call does nothing.
    snackbar?.dismiss().also { snackbar = null }
}
