/*
 * Descriptor for a start and end integer pair, keyed by its companion's class name and defaulting
 * to 20 and 80.
 */
package fr.zalsarel.core.internal.persistence.memory.values

internal class InMemoryStorageSliderValues {
    data class SliderValues(val start: Int, val end: Int)
    companion object : InMemoryStorageValue<SliderValues> {
        override var key: String = this::class.java.name
        override var defaultValue: SliderValues = SliderValues(20, 80)
    }
}
