/*
 * Pairs each value of the flow that VehicleFilterFlow builds from viewModel.vehicles with the
 * latest premium flag and renders both, suspending until that combined flow ends or is cancelled.
 */
package fr.zalsarel.app.ui.profile

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

internal suspend fun FragmentProfile.bindVehicleFlow() {
    VehicleFilterFlow(viewModel.vehicles).combine(
        viewModel.isPremium,
        this::renderVehicles
    ).collect()
}
