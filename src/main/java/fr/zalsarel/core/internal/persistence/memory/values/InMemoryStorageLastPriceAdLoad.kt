/*
 * Storage descriptor for a single check date, keyed by its companion's class name, with a default
 * one millisecond after the epoch.
 */
package fr.zalsarel.core.internal.persistence.memory.values

import java.util.Date

internal class InMemoryStorageLastPriceAdLoad  {
    data class LastPriceAdLoadValues(val checkDate: Date)
    companion object : InMemoryStorageValue<LastPriceAdLoadValues> {
        override var key: String = this::class.java.name
        override var defaultValue: LastPriceAdLoadValues = LastPriceAdLoadValues(Date(1))
    }
}
