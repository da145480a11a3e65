/*
 * Same pattern as the price ad load descriptor: one check date, keyed by its companion's class
 * name, defaulting to one millisecond past the epoch.
 */
package fr.zalsarel.core.internal.persistence.memory.values

import java.util.Date

internal class InMemoryStorageLastTokenRefresh  {
    data class RefreshTokenValues(val checkDate: Date)
    companion object : InMemoryStorageValue<RefreshTokenValues> {
        override var key: String = this::class.java.name
        override var defaultValue: RefreshTokenValues = RefreshTokenValues(Date(1))
    }
}
