/*
 * Turns Android network callbacks into a Flow of Available and Unavailable and mirrors the latest
 * event in lastStatus. Each collection of networkStatus registers its own callback for
 * internet-capable networks, VPNs included. The callback is unregistered when that collection
 * ends. lastStatus starts as Unavailable and changes only while a collector is active.
 */
package fr.zalsarel.core.internal.module.helpers.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class NetworkStatusTracker(val context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Written from the network callbacks and showing the last event received, not a fresh check of
     * the network.
     */
    var lastStatus: NetworkStatus = NetworkStatus.Unavailable
        private set

    /**
     * The flow is cold, and distinctUntilChanged drops consecutive repeats, so Available,
     * Available, Unavailable reaches collectors as Available, Unavailable.
     */
    val networkStatus: Flow<NetworkStatus> =
        callbackFlow {
            val networkStatusCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onUnavailable() {
                    lastStatus = NetworkStatus.Unavailable
                    // trySend does not suspend, so a value the channel cannot accept is dropped,
                    // while lastStatus is still updated.
                    trySend(NetworkStatus.Unavailable)
                }

                // Fires for each matching network that becomes usable, so several networks can
                // each send Available.
                override fun onAvailable(network: Network) {
                    lastStatus = NetworkStatus.Available
                    trySend(NetworkStatus.Available)
                }

                // Losing one network need not mean offline: if an active Wi-Fi or cellular network
                // remains, Available is sent, then a second check sends Unavailable if it dropped
                // between the two checks.
                override fun onLost(network: Network) {
                    // Network capabilities became unavailable
                    if (hasInternet()) {
                        // When available again update status
                        lastStatus = NetworkStatus.Available
                        trySend(NetworkStatus.Available)
                        // Check again to see if really lost or not
                        if (hasInternet().not()) {
                            lastStatus = NetworkStatus.Unavailable
                            trySend(NetworkStatus.Unavailable)
                        }
                    } else {
                        lastStatus = NetworkStatus.Unavailable
                        trySend(NetworkStatus.Unavailable)
                    }
                }
            }

            // Removing NOT_VPN lets VPN networks match too, and INTERNET limits matches to
            // networks that declare internet access.
            val request = NetworkRequest.Builder()
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()

            connectivityManager.registerNetworkCallback(request, networkStatusCallback)

            // Suspends until the collector is cancelled, then unregisters the callback so it does
            // not stay attached to the system service.
            awaitClose {
                connectivityManager.unregisterNetworkCallback(networkStatusCallback)
            }
        }.distinctUntilChanged()

    // Checks whether the active network uses Wi-Fi or cellular transport
    private fun hasInternet(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Reads whichever network is active now, not the network passed to onLost, so another
        // active network can keep this true.
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val activeNetworkCapabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return when {
            activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            else -> false
        }
    }
}
