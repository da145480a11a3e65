/*
 * Holds a Koin definition lambda that produces the percent formatter.
 */
package fr.zalsarel.core.di

import fr.zalsarel.core.internal.module.formatter.percent.PercentFormatter
import fr.zalsarel.core.internal.module.formatter.percent.PercentFormatterImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * It uses neither the scope nor the parameters, and every invocation builds a new instance.
 */
internal val PercentFormatterDefinition: Scope.(ParametersHolder) -> PercentFormatter =
    {
        PercentFormatterImpl()
    }
