/*
 * Creates the LoginDataControllerImpl with the login service, in-memory storage, secure
 * preferences and JWT helper, each resolved by type from the Koin scope passed in.
 */
package fr.zalsarel.core.di

import fr.zalsarel.core.publics.controller.login.LoginDataController
import fr.zalsarel.core.publics.controller.login.LoginDataControllerImpl
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal fun LoginDataControllerFactory(s: Scope): LoginDataController =
    LoginDataControllerImpl(
        loginService = s.get(),
        inMemoryStorageService = s.get(),
        securePreferencesUtils = s.get(),
        jwtHelper = s.get()
    )
