/*
 * Creates the UserDataControllerImpl from five dependencies resolved by type from the Koin scope,
 * including the ChargePriceService and UserService that moduleNetwork binds to the base API host.
 */
package fr.zalsarel.core.di

import fr.zalsarel.core.publics.controller.user.UserDataController
import fr.zalsarel.core.publics.controller.user.UserDataControllerImpl
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal fun UserDataControllerFactory(s: Scope): UserDataController =
    UserDataControllerImpl(
            chargePriceService = s.get(),
            userService = s.get(),
            securePreferencesUtils = s.get(),
            salesCompanyRepository = s.get(),
            jwtHelper = s.get()
    )
