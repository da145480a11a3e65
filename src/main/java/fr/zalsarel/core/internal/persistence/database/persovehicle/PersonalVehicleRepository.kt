/*
 * Thin pass-through over PersonalVehicleDao: each method calls the DAO method of matching purpose
 * and returns its result. The table's rules therefore come straight from the DAO: replace on
 * conflict, key-based update and delete, and the active flag. One instance per process is built
 * lazily on the first getInstance call.
 */
package fr.zalsarel.core.internal.persistence.database.persovehicle

import fr.zalsarel.core.internal.model.local.PersonalVehicle

internal class PersonalVehicleRepository private constructor(
    private val personalVehicleDao: PersonalVehicleDao,
) {

    suspend fun insertAll(vehicles: List<PersonalVehicle>) {
        return personalVehicleDao.insertAll(vehicles)
    }

    suspend fun insert(vehicle: PersonalVehicle) {
        return personalVehicleDao.insert(vehicle)
    }

    suspend fun getVehicles(): List<PersonalVehicle> {
        return personalVehicleDao.getVehicles()
    }

    suspend fun getVehicleUsed(): PersonalVehicle {
        return personalVehicleDao.getVehicleUsed()
    }

    suspend fun getVehicle(id: Long): PersonalVehicle {
        return personalVehicleDao.getVehicle(id)
    }

    /**
     * This id is matched against the vehicle_id column, not the id_vehicle column that
     * getVehicle(Long) uses.
     */
    suspend fun getVehicleWithType(id: String): PersonalVehicle {
        return personalVehicleDao.getVehicleWithType(id)
    }

    suspend fun unSelectAllVehicle() {
        return personalVehicleDao.unSelectAllVehicle()
    }

    suspend fun update(vehicle: PersonalVehicle) {
        return personalVehicleDao.update(vehicle)
    }

    suspend fun delete(vehicle: PersonalVehicle) {
        return personalVehicleDao.delete(vehicle)
    }

    companion object {
        @Volatile
        private var instance: PersonalVehicleRepository? = null

        /**
         * Only the first call's DAO is kept; later calls return that same instance.
         */
        fun getInstance(personalVehicleDao: PersonalVehicleDao) =
            instance ?: synchronized(this) {
                instance ?: run {
                    val lInstance = PersonalVehicleRepository(personalVehicleDao)
                    instance = lInstance
                    lInstance
                }
            }
    }
}
