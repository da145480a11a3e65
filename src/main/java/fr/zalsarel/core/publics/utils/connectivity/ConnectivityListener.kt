package fr.zalsarel.core.publics.utils.connectivity

import fr.zalsarel.core.internal.module.helpers.connectivity.NetworkStatus

/**
 * Told by ConnectivityTracker each time the network status changes.
 */
interface ConnectivityListener {
    fun onStatusChange(status: NetworkStatus)
}
