/*
 * Shows a car list of minimum-power choices built from two parallel string arrays, with labels for
 * display and values for storage. The injected view model supplies the stored value that marks the
 * selected row. Picking a row hands its value to the view model and pops back to the previous
 * screen.
 */
package fr.zalsarel.app.auto.screen.settings

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.lifecycle.DefaultLifecycleObserver
import fr.zalsarel.app.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SettingsPowersScreen(carContext: CarContext) : Screen(carContext), KoinComponent , DefaultLifecycleObserver {

    private val viewModel: SettingsPowersScreenViewModel by inject()

    /**
     * Labels and values are read as parallel arrays: the row at position i shows labels[i], and
     * selecting it stores values[i].
     */
    private val labels = carContext.resources.getStringArray(R.array.minimal_power_label)
    private val values = carContext.resources.getStringArray(R.array.minimal_power_value)

    init {
        lifecycle.addObserver(this)
    }

    override fun onGetTemplate(): Template {
        return ListTemplate.Builder().also { builder ->
            builder.setTitle(carContext.getString(R.string.auto_filter_stations))
            builder.setHeaderAction(Action.BACK)
            builder.setSingleList(
                ItemList.Builder().also {
                    labels.forEachIndexed { index, label -> it.addItem(getPowerRow(label, values[index]).build()) }
                    it.setOnSelectedListener(minimumPowerListener)
                    // The highlighted row is the position of the stored value within values, so
                    // the stored string must match an entry exactly.
                    it.setSelectedIndex(values.indexOf(viewModel.minimumPower))
                }.build()
            )
        }.build()
    }

    private fun getPowerRow(title: String, value: String): Row.Builder {
        return Row.Builder().also {
            it.setTitle(title)
        }
    }

    /**
     * The listener receives the row position; getOrNull skips any position outside values, so
     * nothing is saved and the screen stays open.
     */
    private val minimumPowerListener: ItemList.OnSelectedListener = ItemList.OnSelectedListener { index: Int ->
        values.getOrNull(index)?.let { power ->
            viewModel.setPower(power)
            // Popping only after the value is handed over returns to the screen that pushed this
            // one.
            screenManager.pop()
        }
    }
}
