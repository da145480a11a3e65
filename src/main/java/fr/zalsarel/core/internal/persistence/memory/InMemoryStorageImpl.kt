/*
 * Keeps all values in one map keyed by each descriptor's key string: register seeds the default,
 * save overwrites it and get reads it back with a fallback.
 */
package fr.zalsarel.core.internal.persistence.memory

import fr.zalsarel.core.internal.persistence.memory.values.InMemoryStorageValue

internal class InMemoryStorageImpl: InMemoryStorage {

    var myoRegistry = mutableMapOf<String, Any>()

    override fun<ValueType, StorageValue: InMemoryStorageValue<ValueType>> register(type: StorageValue) {
        this.save(type.defaultValue, type)
    }

    override fun<ValueType, StorageValue: InMemoryStorageValue<ValueType>> get(keyValue: StorageValue): ValueType {
        // ValueType is erased, so this cast checks nothing, and only an absent key falls back to
        // defaultValue.
        return myoRegistry[keyValue.key] as? ValueType ?: keyValue.defaultValue
    }

    override fun<ValueType, StorageValue: InMemoryStorageValue<ValueType>> save(value: ValueType, keyValue: StorageValue) {
        myoRegistry[keyValue.key] = value!!
    }
}
