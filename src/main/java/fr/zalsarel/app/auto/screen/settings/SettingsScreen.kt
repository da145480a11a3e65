/*
 * Top-level car settings list with two rows: a free-charging toggle and a browsable minimum-power
 * row that opens SettingsPowersScreen. Both rows read their state from SettingsScreenViewModel
 * each time the template is built. Flipping the toggle writes straight through the view model, and
 * tapping the power row pushes the selection screen.
 */
package fr.zalsarel.app.auto.screen.settings

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.car.app.model.Toggle
import androidx.lifecycle.DefaultLifecycleObserver
import fr.zalsarel.app.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SettingsScreen(carContext: CarContext) : Screen(carContext), KoinComponent, DefaultLifecycleObserver {

    private val viewModel: SettingsScreenViewModel by inject()

    /**
     * Created once as a field, so every rebuilt toggle shares this listener; the new checked state
     * goes through the view model into AutoDataController.
     */
    private val freeChargingListener = Toggle.OnCheckedChangeListener { selected ->
        println("*** SELECTED : $selected")
        viewModel.freeCharge = selected
    }

    init {
        lifecycle.addObserver(this)
    }

    override fun onGetTemplate(): Template {
        return ListTemplate.Builder().also { builder ->
            builder.setTitle(carContext.getString(R.string.settings_title))
            builder.setHeaderAction(Action.BACK)
            builder.setSingleList(
                ItemList.Builder().also {
                    // The order of these two addItem calls sets the on-screen row order.
                    it.addItem(getFreeChargingRow().build())
                    it.addItem(getMinPowerRow().build())
                }.build()
            )
        }.build()
    }

    private fun getFreeChargingRow(): Row.Builder {
        return Row.Builder().also {
            it.setTitle(carContext.getString(R.string.map_dialog_select_filter_free_title))
            // The checked state is read from the stored setting at build time, so the toggle
            // mirrors whatever AutoDataController holds.
            it.setToggle(Toggle.Builder(freeChargingListener)
                .also { toggle -> toggle.setChecked(viewModel.freeCharge) }
                .build()
            )
        }
    }

    private fun getMinPowerRow(): Row.Builder {
        return Row.Builder().also {
            it.setTitle(carContext.getString(R.string.auto_filter_stations))
            // The summary text is recomputed on every onGetTemplate call, so it reflects the
            // stored power at build time.
            it.addText(viewModel.getMinimumPowerMessage(carContext))
            // Browsable marks this row as leading to another list rather than acting in place.
            it.setBrowsable(true)
            it.setOnClickListener {
                // Each click pushes a fresh SettingsPowersScreen instance onto the screen stack.
                screenManager.push(SettingsPowersScreen(carContext))
            }
        }
    }
}
