/*
 * Contract for checking network access, optionally with a reachability probe to a host, and
 * whether location providers are on.
 */
package fr.zalsarel.core.internal.module.helpers.connectivity

import fr.zalsarel.core.publics.utils.connectivity.ConnectivityHelperCheckType

interface ConnectivityHelper {
    fun hasConnectivity(type: ConnectivityHelperCheckType): Boolean
    fun hasGps(): Boolean
}
