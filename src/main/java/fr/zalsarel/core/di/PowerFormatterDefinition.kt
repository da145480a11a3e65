/*
 * Holds a Koin definition lambda that produces the power formatter.
 */
package fr.zalsarel.core.di

import fr.zalsarel.core.internal.module.formatter.power.PowerFormatter
import fr.zalsarel.core.internal.module.formatter.power.PowerFormatterImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * It uses neither the scope nor the parameters, and every invocation builds a new instance.
 */
internal val PowerFormatterDefinition: Scope.(ParametersHolder) -> PowerFormatter =
    {
        PowerFormatterImpl()
    }
