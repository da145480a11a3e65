/*
 * Koin definition function that builds the plain shared-preferences store, passing the Android
 * context of the resolving scope to BasePreferencesImpl.init.
 */
package fr.zalsarel.core.di

import fr.zalsarel.core.internal.persistence.shared.normal.BasePreferences
import fr.zalsarel.core.internal.persistence.shared.normal.BasePreferencesImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BasePreferencesDefinition : (Scope, ParametersHolder) -> BasePreferences {
    /**
     * Parameters are ignored, and androidContext() fails if Koin was started without an Android
     * context.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        BasePreferencesImpl.init(scope.androidContext())
}
