/*
 * Koin definition function that supplies the in-memory storage implementation, with no need for
 * the Android context.
 */
package fr.zalsarel.core.di

import fr.zalsarel.core.internal.persistence.memory.InMemoryStorage
import fr.zalsarel.core.internal.persistence.memory.InMemoryStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InMemoryStorageDefinition : (Scope, ParametersHolder) -> InMemoryStorage {
    /**
     * Each call builds a fresh instance, so it is shared only if registered as single.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        InMemoryStorageImpl()
}
