/*
 * Answers connectivity and location questions from Android system services through one shared
 * instance, which init must create before getInstance can return it. hasConnectivity first
 * requires an active network using Wi-Fi or cellular transport, and for the HostName check type it
 * also resolves and probes a fixed host. hasGps reads the enabled state of the location providers.
 */
package fr.zalsarel.core.internal.module.helpers.connectivity

import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log

import fr.zalsarel.core.publics.utils.connectivity.ConnectivityHelperCheckType

import java.net.InetAddress
import java.net.UnknownHostException

internal class ConnectivityHelperImpl(val context: Context) : ConnectivityHelper {

    companion object {

        @Volatile
        private var instance: ConnectivityHelper? = null

        /**
         * The first call's context is kept, and later calls return the existing instance and
         * ignore their argument.
         */
        internal fun init(context: Context): ConnectivityHelper =
            instance ?: synchronized(this) {
                instance ?: ConnectivityHelperImpl(context).also { instance = it }
            }

        /**
         * Returns null until init has run, so callers must handle that case.
         */
        fun getInstance(): ConnectivityHelper? = instance
    }

    /**
     * The && short-circuits, so without a Wi-Fi or cellular network no host lookup or probe is
     * made.
     */
    override fun hasConnectivity(type: ConnectivityHelperCheckType): Boolean =
        hasInternet() && when (type) {
            is ConnectivityHelperCheckType.Standard -> true
            is ConnectivityHelperCheckType.HostName -> try {
                // Resolving the name and probing can block the caller for DNS time plus up to the
                // 3000 ms timeout, and a name that cannot be resolved counts as no connectivity.
                InetAddress.getByName("www.google.fr").isReachable(3000)
            } catch (e: UnknownHostException) {
                false
            }
        }

    override fun hasGps(): Boolean {
        return try {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Network-based location counts as well, so this is true when either GPS or network
            // location is enabled.
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
            // Any exception, such as a failed service cast, is logged with its message when it has
            // one and reported as no location.
            e.localizedMessage?.let { msg -> Log.e("CONNECTIVITY", msg) }
            false
        }
    }


    /* PRIVATE METHOD */

    private fun hasInternet(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // A missing active network, or missing capabilities for it, means offline.
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val activeNetworkCapabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

        // Only Wi-Fi and cellular transports count, so an active network on any other transport
        // returns false.
        return when {
            activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            else -> false
        }
    }
}
