/*
 * Gives the one argument-free navigation action from the add-vehicle screen to the
 * report-missing-vehicle destination.
 */
package fr.zalsarel.app.ui.profile.addvehicle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import fr.zalsarel.app.R

class FragmentAddVehicleDirections private constructor() {
  companion object {
    fun navigateReportMissingVehicle(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_report_missing_vehicle)
  }
}
