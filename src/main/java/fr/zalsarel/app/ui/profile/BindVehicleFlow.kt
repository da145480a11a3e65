package fr.zalsarel.app.ui.profile

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

private suspend fun FragmentProfile.bindVehicleFlow() {
    // Suspends while collecting; the combiner runs only once both flows have emitted.
    viewModel.vehicles.filterVehicles().combine(
        viewModel.isPremium(),
        ::profileVehiclesCombiner
    ).collect()
}
