/*
 * Holds the state of a missing charging station report: a picked map position, the address
 * resolved from it, and a list of connector descriptions, each exposed as a read-only StateFlow.
 * setLocation resolves the address on the IO dispatcher and then stores the coordinates.
 * sendMissingStation reads the stored location and connectors, builds one comma-joined message,
 * and passes it to the report controller with the form fields. Connector entries are added and
 * removed by exact string match.
 */
package fr.zalsarel.app.ui.report.missingstation

import android.content.Context
import android.location.Geocoder
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import fr.zalsarel.app.BuildConfig
import fr.zalsarel.app.ui.main.batteryEnd
import fr.zalsarel.app.ui.main.batteryStart
import fr.zalsarel.core.publics.controller.report.ReportDataController
import fr.zalsarel.core.publics.controller.user.UserDataController
import fr.zalsarel.core.publics.model.report.FeedBackContext
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class FragmentMissingStationViewModel(
    private val reportDataController: ReportDataController,
    private val userDataController: UserDataController
) : ViewModel() {

    private val _location = MutableStateFlow<LatLng?>(null)
    val location: StateFlow<LatLng?> = _location.asStateFlow()

    private val _address = MutableStateFlow("")
    val address: StateFlow<String> = _address.asStateFlow()

    private val _connectors = MutableStateFlow<List<String>>(emptyList())
    val connectors: StateFlow<List<String>> = _connectors.asStateFlow()

    /**
     * Returns an empty string when there is no user or the user has no email.
     */
    suspend fun getEmail() = userDataController.getUser()?.email ?: ""

    suspend fun setLocation(context: Context, latLng: LatLng) = withContext(Dispatchers.IO) {
        try {
            val geoCoder = Geocoder(context)
            val addresses = geoCoder.getFromLocation(
                latLng.latitude, latLng.longitude,
                1
            )
            // An empty result list makes first() throw, which lands in the catch below, so the
            // previous address is kept.
            val first = addresses?.first()
            if (first != null && first.maxAddressLineIndex >= 0) {
                _address.value = first.getAddressLine(0)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that the coroutine still stops; any other error is only
            // logged.
            if (e is CancellationException) {
                throw e
            }
            println("*** GEOCODER : " + e.message)
        }

        // The coordinates are stored even when geocoding failed, so the map link can still be
        // sent.
        _location.value = latLng
    }

    suspend fun sendMissingStation(
        address: String,
        provider: String,
        freeCharging: Boolean,
        notes: String,
        email: String
    ): Boolean {
        return withContext(Dispatchers.Default) {
            val location = _location.value
            val connectors = _connectors.value

            val messages = mutableListOf<String>()
            // For example, a position of 48.85,2.35 gives ".../maps/place/48.85,2.35".
            location?.let { messages += "Google Maps link: http://www.google.com/maps/place/${location.latitude},${location.longitude}" }
            if (connectors.isNotEmpty()) messages += "connectors: ${connectors.joinToString("; ")}"
            messages += "free charging: $freeCharging"
            messages += "battery: ${batteryStart} % - ${batteryEnd} %"

            try {
                reportDataController.sendMissingStationFeedBack(
                FeedBackContext("", BuildConfig.VERSION_NAME, Locale.getDefault().country, messages.joinToString(", ")),
                email,
                notes,
                provider,
                address
                )
            } catch (e: Exception) {
                if(e is CancellationException) throw e
                // Any other failure to send is reported to the caller as false.
                false
            }
        }
    }

    fun hasConnectors(): Boolean {
        return _connectors.value.isNotEmpty()
    }

    fun submitConnector(type: String, power: String, quantity: String) {
        // For example, quantity "2", type "T2" and power "22 kW" give "2x T2 22 kW".
        val submit = "${quantity}x $type $power"
        // An identical entry is not added a second time.
        if(!_connectors.value.contains(submit))
            _connectors.value += submit
    }

    fun removeConnector(connector: String) {
        _connectors.value = _connectors.value.toMutableList().apply {
            // Removes every entry equal to the given text and publishes a new list.
            removeAll { it == connector }
        }
    }
}
