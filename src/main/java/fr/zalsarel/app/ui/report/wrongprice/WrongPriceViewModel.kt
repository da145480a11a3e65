/*
 * Holds the tariff picked for a wrong-price report and sends that report. When the operator choice
 * changes, the new tariff goes into LiveData that the UI observes. sendWrongPrice builds a
 * feedback context from device and battery data, then hands every field to the report controller
 * on the IO dispatcher and returns true or false.
 */
package fr.zalsarel.app.ui.report.wrongprice

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import fr.zalsarel.app.BuildConfig
import fr.zalsarel.app.ui.main.batteryEnd
import fr.zalsarel.app.ui.main.batteryStart
import fr.zalsarel.app.ui.report.wrongprice.args.ArgsTariff
import fr.zalsarel.core.publics.controller.report.ReportDataController
import fr.zalsarel.core.publics.controller.user.UserDataController
import fr.zalsarel.core.publics.model.report.FeedBackContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.concurrent.CancellationException

class WrongPriceViewModel(
    private val reportDataController: ReportDataController,
    private val userDataController: UserDataController,
) : ViewModel() {

    /**
     * Only this class writes the value; observers see it through the read-only argsTariff.
     */
    private val _argsTariff: MutableLiveData<ArgsTariff> = MutableLiveData()
    val argsTariff: LiveData<ArgsTariff>
        get() = _argsTariff

    /**
     * Returns an empty string when there is no user or the user has no email.
     */
    suspend fun getEmail(): String = userDataController.getUser()?.email ?: ""

    fun onOperatorChange(argsTariff: ArgsTariff) {
        Log.d(TAG, "Success : " + argsTariff.name + " : " + argsTariff.prices.size)
        // postValue lets this run off the main thread; observers get the value later on the main
        // thread, and only the latest of several quick posts.
        _argsTariff.postValue(argsTariff)
    }

    suspend fun sendWrongPrice(
        email: String,
        more: String,
        vehicle: String,
        poiLing: String,
        cpo: String,
        network: String,
        actualPrice: String,
        displayedPrice: String,
    ): Boolean = withContext(Dispatchers.IO) {
        try {
            // The lang field gets the country code of the default locale, such as "FR", not the
            // language code.
            val country = Locale.getDefault().country
            val feedBackContext = FeedBackContext(
                vehicle = vehicle,
                appVersion = BuildConfig.VERSION_NAME,
                lang = country,
                other = "battery: " + batteryStart + " % - " + batteryEnd + " %"
            )

            // The value of this call is the Boolean that sendWrongPrice returns.
            reportDataController.sendWrongPriceFeedBack(
                context = feedBackContext,
                email = email,
                notes = more,
                displayedPrice = displayedPrice,
                actualPrice = actualPrice,
                tariff = network,
                cpo = cpo,
                poiLink = poiLing,
            )
        } catch (cancelled: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops; catching it as a
            // plain Exception would hide it.
            throw cancelled
        } catch (e: Exception) {
            // Any other error becomes false, so callers only need to check the result.
            false
        }
    }

    companion object {
        private const val TAG = "WrongPriceViewModel"
    }
}
