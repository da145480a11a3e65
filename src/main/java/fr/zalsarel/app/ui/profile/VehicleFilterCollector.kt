package fr.zalsarel.app.ui.profile

import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter that prevents empty lists to reach the given collector
 */
class VehicleFilterCollector(
    private val collector: FlowCollector<List<MyVehicleViewModel>>,
) : FlowCollector<List<MyVehicleViewModel>> {
    /**
     * Empty lists are dropped silently; downstream only ever receives non-empty lists.
     */
    override suspend fun emit(value: List<MyVehicleViewModel>) {
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
