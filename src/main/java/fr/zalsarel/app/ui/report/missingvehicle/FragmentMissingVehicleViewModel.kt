/*
 * Sends missing-vehicle reports and supplies the stored user's email to prefill the form. The send
 * runs on the IO dispatcher and packs the form values into a FeedBackContext and a combined model
 * string. A thrown exception becomes false, except cancellation, which is rethrown.
 */
package fr.zalsarel.app.ui.report.missingvehicle

import androidx.lifecycle.ViewModel
import fr.zalsarel.app.BuildConfig
import fr.zalsarel.app.ui.main.batteryEnd
import fr.zalsarel.app.ui.main.batteryStart
import fr.zalsarel.core.publics.controller.report.ReportDataController
import fr.zalsarel.core.publics.controller.user.UserDataController
import fr.zalsarel.core.publics.model.report.FeedBackContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.concurrent.CancellationException

class FragmentMissingVehicleViewModel(
    private val reportDataController: ReportDataController,
    private val userDataController: UserDataController
) : ViewModel() {

    /**
     * Falls back to an empty string when no user is stored or the user has no email.
     */
    suspend fun getEmail(): String {
        return userDataController.getUser()?.email ?: ""
    }

    suspend fun sendMissingVehicle(brand: String, model: String, year: String, battery: String, more: String, email: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // The model string merges three inputs, so model "Zoe", battery "52" and year
                // "2020" become "Zoe - 52 kWh (2020)". lang holds the default locale's country
                // code, and other records batteryStart and batteryEnd as they stand when the call
                // runs.
                return@withContext reportDataController.sendMissingVehicleFeedBack(
                    context = FeedBackContext(
                        vehicle = "",
                        appVersion = BuildConfig.VERSION_NAME,
                        lang = Locale.getDefault().country,
                        other = "battery: $batteryStart % - $batteryEnd %"
                    ),
                    email = email,
                    notes = more,
                    brand = brand,
                    model = "$model - $battery kWh ($year)"
                )
            } catch (ce: CancellationException) {
                // Rethrown so that the caller's cancellation propagates and is not reported as a
                // failed send.
                throw ce
            } catch (e: Exception) {
                // Any other failure returns false, which the fragment shows as an error toast.
                return@withContext false
            }
        }
    }
}
