/*
 * Provides ConnectivityHelper as a ConnectivityHelperImpl built on Koin's Android context, so
 * consumers depend only on the interface type.
 */
package fr.zalsarel.core.di

import fr.zalsarel.core.internal.module.helpers.connectivity.ConnectivityHelper
import fr.zalsarel.core.internal.module.helpers.connectivity.ConnectivityHelperImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val ConnectivityHelperDefinition: Definition<ConnectivityHelper> = {
    ConnectivityHelperImpl(androidContext())
}
