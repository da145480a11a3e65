/*
 * Adds JwtHelper and ConnectivityHelper singletons to a Koin module, each typed by its
 * definition's declared type.
 */
package fr.zalsarel.core.di

import org.koin.core.module.Module

internal object HelperModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            single(definition = JwtHelperDefinition)
            single(definition = ConnectivityHelperDefinition)
        }
    }
}
