/*
 * Wraps a vehicle-list flow so its collectors never receive empty lists. Each collect wraps the
 * given collector in a VehicleFilterCollector.
 */
package fr.zalsarel.app.ui.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VehicleFilterFlow(private val source: Flow<List<MyVehicleViewModel>>) :
    Flow<List<MyVehicleViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<MyVehicleViewModel>>) {
        source.collect(VehicleFilterCollector(collector))
    }
}
