/*
 * Room access to the vehicle table. It supports bulk or single insert, replacing rows with an
 * existing primary key, and reads of all rows, one row by vehicle_id, or the rows of one
 * manufacturer.
 */
package fr.zalsarel.core.internal.persistence.database.vehicle

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.zalsarel.core.internal.model.local.Vehicle

@Dao
internal interface VehicleDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vehicles: List<Vehicle>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vehicle: Vehicle)

    @Query("SELECT * FROM vehicle")
    suspend fun getVehicles(): List<Vehicle>

    @Query("SELECT * FROM vehicle WHERE vehicle_id=:vehicleId")
    suspend fun getVehicle(vehicleId: String): Vehicle

    /**
     * The manufacturer id is compared with the brand column.
     */
    @Query("SELECT * FROM vehicle WHERE brand=:manufacturerId")
    suspend fun getVehiclesWithManufacturer(manufacturerId: String): List<Vehicle>
}
