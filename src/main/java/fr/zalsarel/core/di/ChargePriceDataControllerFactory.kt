/*
 * Creates the ChargePriceDataControllerImpl from seven dependencies that Koin looks up by type in
 * the given scope; if any of them has no definition, the lookup throws when the controller is
 * created.
 */
package fr.zalsarel.core.di

import fr.zalsarel.core.publics.controller.chargeprice.ChargePriceDataController
import fr.zalsarel.core.publics.controller.chargeprice.ChargePriceDataControllerImpl
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal fun ChargePriceDataControllerFactory(s: Scope): ChargePriceDataController =
    ChargePriceDataControllerImpl(
        chargePriceService = s.get(),
        goingElectricService = s.get(),
        securePreferencesUtils = s.get(),
        basePreferences = s.get(),
        salesCompanyRepository = s.get(),
        manufacturerRepository = s.get(),
        vehicleRepository = s.get()
    )
