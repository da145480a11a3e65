/*
 * Registers the two preference stores and the in-memory storage as Koin singletons, each built by
 * its own separately declared definition and created once, then shared.
 */
package fr.zalsarel.core.di

import fr.zalsarel.core.internal.persistence.memory.InMemoryStorage
import fr.zalsarel.core.internal.persistence.shared.normal.BasePreferences
import fr.zalsarel.core.internal.persistence.shared.secure.SecurePreferences

import org.koin.core.module.Module
import org.koin.dsl.module

internal val modulePersistence: Module = module {

    single<BasePreferences>(definition = BasePreferencesDefinition)
    single<SecurePreferences>(definition = SecurePreferencesDefinition)
    single<InMemoryStorage>(definition = InMemoryStorageDefinition)

}
