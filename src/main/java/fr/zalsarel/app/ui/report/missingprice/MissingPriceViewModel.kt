/*
 * Backs the missing-price report screen: it supplies the current user's email and sends the report
 * through ReportDataController on the IO dispatcher. sendMissingPrice turns any ordinary exception
 * into false and lets cancellation propagate.
 */
package fr.zalsarel.app.ui.report.missingprice

import androidx.lifecycle.ViewModel
import fr.zalsarel.app.BuildConfig
import fr.zalsarel.app.ui.main.batteryEnd
import fr.zalsarel.app.ui.main.batteryStart
import fr.zalsarel.core.publics.controller.report.ReportDataController
import fr.zalsarel.core.publics.controller.user.UserDataController
import fr.zalsarel.core.publics.model.report.FeedBackContext
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MissingPriceViewModel @Inject constructor(
  private val reportDataController: ReportDataController,
  private val userDataController: UserDataController,
) : ViewModel() {

  /**
   * Gives an empty string when getUser returns null or the user's email is null.
   */
  suspend fun getEmail() = userDataController.getUser()?.email ?: ""

  /**
   * A null network is sent as an empty tariff, and poiLing is passed on as poiLink.
   */
  suspend fun sendMissingPrice(
    vehicle: String,
    poiLing: String,
    cpo: String,
    network: String?,
    price: String,
    more: String,
    email: String
  ): Boolean =
    withContext(Dispatchers.IO) {
      try {
        // The send result is returned as is. lang carries the default locale's country code, for
        // example "FR".
        reportDataController.sendMissingPriceFeedBack(
          context = FeedBackContext(
            vehicle = vehicle,
            appVersion = BuildConfig.VERSION_NAME,
            lang = Locale.getDefault().country,
            other = "battery: ${batteryStart} % - ${batteryEnd} %"
          ),
          price = price,
          tariff = network.orEmpty(),
          cpo = cpo,
          email = email,
          poiLink = poiLing,
          notes = more
        )
      } catch (e: CancellationException) {
        // Rethrown so cancelling the calling coroutine is not swallowed as a false result; this
        // catch must stay ahead of the Exception one.
        throw e
      } catch (e: Exception) {
        // Any other exception from building or sending the report collapses into false.
        false
      }
    }
}
