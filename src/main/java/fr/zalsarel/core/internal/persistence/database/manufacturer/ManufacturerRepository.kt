/*
 * Forwards manufacturer reads and bulk inserts straight to the DAO. A single process-wide instance
 * is created on the first request.
 */
package fr.zalsarel.core.internal.persistence.database.manufacturer

import fr.zalsarel.core.internal.model.local.Manufacturer

internal class ManufacturerRepository private constructor(
    private val manufacturerDao: ManufacturerDao,
) {
    suspend fun getManufacturers(): List<Manufacturer> {
        return manufacturerDao.getManufacturers()
    }

    suspend fun getManufacturer(id: String): Manufacturer {
        return manufacturerDao.getManufacturer(id)
    }

    suspend fun insertAll(manufacturers: List<Manufacturer>) {
        return manufacturerDao.insertAll(manufacturers)
    }

    companion object {
        // For Singleton instantiation
        @Volatile
        private var instance: ManufacturerRepository? = null

        /**
         * The unlocked read of the volatile field skips the lock once the instance exists, and the
         * recheck inside synchronized stops two threads from each constructing one. Only the first
         * call's DAO is used; later arguments are ignored.
         */
        fun getInstance(manufacturerDao: ManufacturerDao) =
            instance ?: synchronized(this) {
                instance ?: run {
                    val lInstance = ManufacturerRepository(manufacturerDao)
                    instance = lInstance
                    lInstance
                }
            }
    }
}
