/*
 * Builds the AutoDataControllerImpl from six dependencies that Koin resolves by type from the
 * given scope, so each must be registered there first.
 */
package fr.zalsarel.core.di

import fr.zalsarel.core.auto.AutoDataController
import fr.zalsarel.core.auto.AutoDataControllerImpl
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal fun AutoDataControllerFactory(s: Scope): AutoDataController =
    AutoDataControllerImpl(
        chargePriceService = s.get(),
        goingElectricService = s.get(),
        locationIqService = s.get(),
        basePreferences = s.get(),
        securePreferences = s.get(),
        vehicleRepository = s.get()
    )
