/*
 * Passes vehicle reads and bulk inserts to VehicleDao unchanged and exposes no single-row insert.
 * It is kept as one lazily built instance per process.
 */
package fr.zalsarel.core.internal.persistence.database.vehicle

import fr.zalsarel.core.internal.model.local.Vehicle

internal class VehicleRepository private constructor(
    private val vehicleDao: VehicleDao,
) {

    suspend fun getVehicles(): List<Vehicle> {
        return vehicleDao.getVehicles()
    }

    suspend fun getVehicle(vehicleId: String): Vehicle {
        return vehicleDao.getVehicle(vehicleId)
    }

    suspend fun getVehiclesWithManufacturer(manufacturerId: String): List<Vehicle> {
        return vehicleDao.getVehiclesWithManufacturer(manufacturerId)
    }

    suspend fun insertAll(vehicles: List<Vehicle>) {
        return vehicleDao.insertAll(vehicles)
    }

    companion object {
        @Volatile
        private var instance: VehicleRepository? = null

        /**
         * The volatile field lets callers skip the lock once the instance exists, and the second
         * null check under the lock keeps concurrent first calls from making two instances. DAO
         * arguments on later calls are ignored.
         */
        fun getInstance(vehicleDao: VehicleDao) =
            instance ?: synchronized(this) {
                instance ?: run {
                    val lInstance = VehicleRepository(vehicleDao)
                    instance = lInstance
                    lInstance
                }
            }
    }
}
