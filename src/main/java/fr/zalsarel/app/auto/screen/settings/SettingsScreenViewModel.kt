/*
 * Exposes the free-charging flag and the minimum-power setting held by AutoDataController, and
 * builds a readable summary of the power setting for the settings list. Nothing is cached: each
 * read and write goes to the controller.
 */
package fr.zalsarel.app.auto.screen.settings

import androidx.car.app.CarContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import fr.zalsarel.app.R
import fr.zalsarel.core.auto.AutoDataController
import kotlinx.coroutines.launch

class SettingsScreenViewModel(private val autoDataController: AutoDataController): ViewModel() {
    /**
     * Both the getter and the setter delegate directly to autoDataController, so the value is
     * never stale here.
     */
    var freeCharge: Boolean
        get() = autoDataController.mapFilterFreeCharge
        set(value) {
            autoDataController.mapFilterFreeCharge = value
        }

    // "0" means no minimum power filter
    private val minimumPower: Float?
        get() {
            val power = autoDataController.mapFilterPower
            // For example, "22" becomes 22.0f, while "0" becomes null.
            return if (power == "0") null else power.toFloat()
        }

    fun getMinimumPowerMessage(carContext: CarContext): String {
        val labels = carContext.resources.getStringArray(R.array.minimal_power_label)
        val values = carContext.resources.getStringArray(R.array.minimal_power_value)
        val power = autoDataController.mapFilterPower

        // The first entry of values stands for no minimum. Otherwise, if the stored value equals
        // values[2], the text is the prefix string, a space, then labels[2].
        return if (power == values.first()) {
            carContext.getString(R.string.minimum_power_not_speficied)
        } else  {
            val index = values.indexOf(power)
            "${carContext.getString(R.string.stations_with_minimum_power_of)} ${labels[index]}"
        }
    }

    /**
     * The store write is launched in viewModelScope, and the event is logged immediately; newPower
     * must parse as a number.
     */
    fun setPower(newPower: String) {
        viewModelScope.launch {
            autoDataController.mapFilterPower = newPower
        }

        // Google analytics
        Firebase.analytics.logEvent("connector_speed") {
            param("min_power", newPower.toDouble())
        }
    }
}
