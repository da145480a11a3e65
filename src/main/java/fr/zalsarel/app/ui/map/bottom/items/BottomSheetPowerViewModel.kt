/*
 * Item view model for the charging-power row, exposing the charge data in percentPower and the
 * slider values. It holds no logic of its own: slider moves, date changes and vehicle selection
 * are each forwarded unchanged to the lambda supplied for them.
 */
package fr.zalsarel.app.ui.map.bottom.items

import fr.zalsarel.app.ui.main.viewmodel.PercentPowerTimeViewModel
import fr.zalsarel.app.ui.utils.ItemViewModel
import fr.zalsarel.core.internal.model.local.UserVehicle

import java.text.SimpleDateFormat
import java.util.Locale

class BottomSheetPowerViewModel(
    val stationId: String,
    val plug: String,
    val usedVehicle: UserVehicle?,
    var percentPower: PercentPowerTimeViewModel,
    var sliderValues: List<Float>,
    val onUpdateSlider: (Float, Float) -> Unit,
    val onChangeDate: () -> Unit,
    val onSelectVehicle: () -> Unit
) : ItemViewModel {

    override val viewType: ItemViewModel.ViewType = ItemViewModel.ViewType.POWER
    private val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * Shows "N/A" when startTime is null.
     */
    val formattedDate: String
        get() = percentPower?.startTime ?: "N/A"

    /**
     * Passes the slider's start and end values through in that order.
     */
    fun updateGoalValue(startValue: Float, endValue: Float) {
        onUpdateSlider(startValue, endValue)
    }

    fun selectVehicle() {
        onSelectVehicle()
    }

    fun changeStartDate() {
        onChangeDate()
    }

}
