/*
 * Holds power input for a station, a plug name and an optional vehicle. percentPower and
 * sliderValues are mutable, so holders can replace them later.
 */
package fr.zalsarel.app.ui.map.bottom.input

import fr.zalsarel.app.ui.main.viewmodel.PercentPowerTimeViewModel
import fr.zalsarel.core.internal.model.local.UserVehicle

internal class InputPowerData(
    val title: String,
    val stationId: String,
    val plug: String,
    val usedVehicle: UserVehicle?,
    var percentPower: PercentPowerTimeViewModel,
    var sliderValues: List<Float>
) : InputData
