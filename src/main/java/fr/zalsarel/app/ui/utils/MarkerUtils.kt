/*
 * Chooses a map marker colour and icon for a charging station from its highest-powered charge
 * point, using power bands 0–3, 4–22, 23–50 and above 50. The icon variant also depends on a fault
 * flag and on the multi-point test, which only counts when the caller enables it.
 */
package fr.zalsarel.app.ui.utils

import android.content.Context
import androidx.core.content.ContextCompat
import fr.zalsarel.app.R
import fr.zalsarel.core.internal.model.local.ChargePoint
import fr.zalsarel.core.internal.model.local.ChargeStation

internal fun getColorPoi(chargeStation: ChargeStation, context: Context): Int {
    // maxByOrNull returns null for a station with no charge points, which leads to grey.
    val currentPower = chargeStation.chargePoints.maxByOrNull { it.power }
    return if (currentPower != null) {
        // Any value outside 0..50, negative ones included, reaches the else branch; e.g. 22 gives
        // blue, 23 orange and 51 red.
        when (currentPower.power.toInt()) {
            in 0..3 -> ContextCompat.getColor(context, R.color.marker_grey)
            in 4..22 -> ContextCompat.getColor(context, R.color.marker_blue)
            in 23..50 -> ContextCompat.getColor(context, R.color.marker_orange)
            else -> ContextCompat.getColor(context, R.color.marker_red)
        }
    } else {
        ContextCompat.getColor(context, R.color.marker_grey)
    }
}

internal fun getResourcePoi(chargeStation: ChargeStation, activateMulti: Boolean, fault: Boolean): Int {
    val chargePoints = chargeStation.chargePoints
    val currentPower = chargePoints.maxByOrNull { it.power }
    // Kept when there are no charge points, and in the 0–3 band when neither fault nor multi
    // applies.
    var resourceId = R.drawable.ic_slow_single
    if (currentPower != null) {
        when (currentPower.power.toInt()) {
            in 0..3 -> if (fault) resourceId = R.drawable.ic_slow_single_fault else if (isMultiCharge(activateMulti, currentPower, chargePoints)) {
                resourceId = R.drawable.ic_slow_multi
            }
            in 4..22 -> resourceId = if (fault) R.drawable.ic_ac_single_fault else if (isMultiCharge(activateMulti, currentPower, chargePoints)) R.drawable.ic_ac_multi else R.drawable.ic_ac_single
            in 23..50 -> resourceId =
                when {
                    // The combined case must come first; otherwise a faulty multi-point station
                    // would match fault alone and get the single-fault icon.
                    isMultiCharge(activateMulti, currentPower, chargePoints) && fault -> R.drawable.ic_fast_multi_fault
                    fault -> R.drawable.ic_fast_single_fault
                    isMultiCharge(activateMulti, currentPower, chargePoints) -> R.drawable.ic_fast_multi
                    else -> R.drawable.ic_fast_single
                }
            else -> resourceId =
                when {
                    isMultiCharge(activateMulti, currentPower, chargePoints) && fault -> R.drawable.ic_ultra_multi_fault
                    fault -> R.drawable.ic_ultra_single_fault
                    isMultiCharge(activateMulti, currentPower, chargePoints) -> R.drawable.ic_ultra_multi
                    else -> R.drawable.ic_ultra_single
                }
        }
    }
    return resourceId
}

/**
 * True only when enabled and either the strongest point has a count above 1 or the station lists
 * more than one point; e.g. a single point with count 2 counts as multi.
 */
private fun isMultiCharge(activateMulti: Boolean, max: ChargePoint, chargePoints: List<ChargePoint>): Boolean = activateMulti && (max.count > 1 || chargePoints.size > 1)
