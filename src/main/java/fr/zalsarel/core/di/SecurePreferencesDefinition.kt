/*
 * Koin definition function that builds the secure shared-preferences store from the Android
 * context of the resolving scope.
 */
package fr.zalsarel.core.di

import fr.zalsarel.core.internal.persistence.shared.secure.SecurePreferences
import fr.zalsarel.core.internal.persistence.shared.secure.SecurePreferencesImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SecurePreferencesDefinition : (Scope, ParametersHolder) -> SecurePreferences {
    /**
     * Unlike the plain preferences definition, this calls the constructor directly rather than an
     * init function. Parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        SecurePreferencesImpl(scope.androidContext())
}
