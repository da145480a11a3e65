/*
 * Koin definition lambda that ignores scope and parameters and returns the Gson from
 * provideFaultReportSerializer.
 */
package fr.zalsarel.core.di

import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val FaultReportSerializerProvider: Function2<Scope, ParametersHolder, Gson> = { _, _ ->
    provideFaultReportSerializer()
}
