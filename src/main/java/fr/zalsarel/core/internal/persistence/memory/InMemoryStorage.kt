/*
 * Contract for a typed in-memory key-value store, where each InMemoryStorageValue supplies both
 * the lookup key and the fallback value.
 */
package fr.zalsarel.core.internal.persistence.memory

import fr.zalsarel.core.internal.persistence.memory.values.InMemoryStorageValue

internal interface InMemoryStorage {
    fun <ValueType, StorageValue: InMemoryStorageValue<ValueType>> save(value: ValueType, keyValue: StorageValue)
    fun <ValueType, StorageValue: InMemoryStorageValue<ValueType>> get(keyValue: StorageValue): ValueType
    fun <ValueType, StorageValue: InMemoryStorageValue<ValueType>> register(type: StorageValue)
}
