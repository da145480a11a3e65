/*
 * Shows and hides the map's bottom sheet from view-model state. bindBottomSheet needs the
 * fragment's view to exist, because it launches three collectors in the view lifecycle scope: a
 * charge station emission opens the sheet half-expanded, a null one hides it, and messages become
 * snack messages. Opening and hiding also turn backCallback on and off, so back handling follows
 * the sheet.
 */
package fr.zalsarel.app.ui.map.extension

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import fr.zalsarel.app.R
import fr.zalsarel.app.common.extension.hideKeyboard
import fr.zalsarel.app.ui.map.FragmentMap
import fr.zalsarel.core.internal.model.local.ChargePoint
import fr.zalsarel.core.internal.model.local.ChargePriceContainer
import fr.zalsarel.core.internal.model.local.ChargeStation
import kotlinx.coroutines.launch

internal fun FragmentMap.initBottomSheet() {
	binding.bottomSheet.bottomSheetHeaderContainerCard
		.setBackgroundResource(R.drawable.rounded_dialog)
	setupBottomSheetUI()
}

internal fun FragmentMap.openBottomSheet(chargeStation: ChargeStation) {
	viewModel.clearChargePricesData()
	bottomSheetBehavior.state = STATE_HALF_EXPANDED
	// Stays enabled while the sheet is shown; hideBottomSheet turns it off again.
	backCallback.isEnabled = true
	// The ad flag is read from the consent state each time the sheet opens.
	viewModel.openBottomSheet(
		chargeStation,
		consentInformation.canRequestAds()
	)
}

private fun FragmentMap.setupBottomSheetUI() {
	Log.d("Rowan", "*** SETUP BottomSheet")
}

internal fun FragmentMap.bindBottomSheet() {
	// Charge Station
	viewLifecycleOwner.lifecycleScope.launch {
		// Collection runs only while the view is started and restarts on each start.
		viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
			viewModel.currentChargeStation.collect {
				// Runs for every emission, so the keyboard also closes when the sheet is hidden.
				hideKeyboard()
				if (it != null)
					openBottomSheet(it)
				else
					hideBottomSheet()
			}
		}
	}

	// Charge prices (collected but currently ignored)
	viewLifecycleOwner.lifecycleScope.launch {
		viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
			viewModel.chargePrices.collect { }
		}
	}

	// Listen to error
	viewLifecycleOwner.lifecycleScope.launch {
		viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
			viewModel.message.collect { message ->
				showSnackMessage(message)
			}
		}
	}
}

private fun FragmentMap.hideBottomSheet() {
	bottomSheetBehavior.state = STATE_HIDDEN
	backCallback.isEnabled = false
}

fun FragmentMap.updateChargePrice(chargePoint: ChargePoint, chargePriceContainer: ChargePriceContainer) {
}
