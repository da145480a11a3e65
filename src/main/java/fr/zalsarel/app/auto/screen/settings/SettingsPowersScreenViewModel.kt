/*
 * Reads the minimum-power setting from AutoDataController for the selection screen and writes new
 * choices back, logging each choice as an analytics event.
 */
package fr.zalsarel.app.auto.screen.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import fr.zalsarel.core.auto.AutoDataController
import kotlinx.coroutines.launch

class SettingsPowersScreenViewModel(private val autoDataController: AutoDataController): ViewModel() {

    // Read once when the view model is created
    val minimumPower: String = autoDataController.mapFilterPower

    /**
     * The store write runs in a viewModelScope coroutine, while the event is logged at once
     * without waiting for it.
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
