/*
 * Creates the MigrationDataControllerImpl from four dependencies resolved by type, one of them the
 * UserDataController, so resolving it also builds or fetches that controller through whatever
 * definition registers it.
 */
package fr.zalsarel.core.di

import fr.zalsarel.core.publics.controller.migration.MigrationDataController
import fr.zalsarel.core.publics.controller.migration.MigrationDataControllerImpl
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal fun MigrationDataControllerFactory(s: Scope): MigrationDataController =
    MigrationDataControllerImpl(
        securePreferencesUtils = s.get(),
        userDataController = s.get(),
        personalVehicleRepository = s.get(),
        electricitySalesCompanyRepository = s.get()
    )
