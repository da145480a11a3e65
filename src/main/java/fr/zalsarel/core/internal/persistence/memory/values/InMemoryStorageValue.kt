/*
 * Pairs a storage key with the default value used for that key.
 */
package fr.zalsarel.core.internal.persistence.memory.values

internal interface InMemoryStorageValue<ValueType> {
    var key: String
    var defaultValue: ValueType
}
