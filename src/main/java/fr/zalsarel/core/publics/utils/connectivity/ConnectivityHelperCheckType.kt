package fr.zalsarel.core.publics.utils.connectivity

/**
 * How far ConnectivityHelper.hasConnectivity checks: Standard looks at the active network only,
 * HostName also reaches a host over the network.
 */
sealed class ConnectivityHelperCheckType {
    object Standard : ConnectivityHelperCheckType()
    object HostName : ConnectivityHelperCheckType()
}
