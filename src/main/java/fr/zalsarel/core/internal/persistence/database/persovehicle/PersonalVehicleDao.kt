/*
 * Room access to the personal_vehicle table: insert or replace rows, update and delete by primary
 * key, look rows up by several columns, and clear the active flag on all rows.
 */
package fr.zalsarel.core.internal.persistence.database.persovehicle

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import fr.zalsarel.core.internal.model.local.PersonalVehicle

@Dao
internal interface PersonalVehicleDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vehicles: List<PersonalVehicle>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vehicle: PersonalVehicle)

    @Update
    suspend fun update(vehicle: PersonalVehicle)

    @Delete
    suspend fun delete(vehicle: PersonalVehicle)

    @Query("SELECT * FROM personal_vehicle")
    suspend fun getVehicles(): List<PersonalVehicle>

    /**
     * This is a single-row query, so when several rows have active=1 only the first row returned
     * is used.
     */
    @Query("SELECT * FROM personal_vehicle WHERE active=1")
    suspend fun getVehicleUsed(): PersonalVehicle

    @Query("SELECT * FROM personal_vehicle WHERE vehicle_id=:vehicleId")
    suspend fun getVehicleWithType(vehicleId: String): PersonalVehicle

    @Query("SELECT * FROM personal_vehicle WHERE id_vehicle = :id")
    suspend fun getVehicle(id: Long): PersonalVehicle

    /**
     * Sets active to 0 on every row, which leaves getVehicleUsed with no match until a row is
     * marked active again.
     */
    @Query("UPDATE personal_vehicle SET active=0")
    suspend fun unSelectAllVehicle()
}
