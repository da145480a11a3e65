/*
 * Two-state network availability value emitted by NetworkStatusTracker.
 */
package fr.zalsarel.core.internal.module.helpers.connectivity

sealed class NetworkStatus {
    object Available : NetworkStatus()
    object Unavailable : NetworkStatus()
}
