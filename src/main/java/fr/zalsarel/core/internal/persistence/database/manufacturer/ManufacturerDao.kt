/*
 * Room access to the manufacturer table: read every row or one by id, and insert rows, replacing
 * any row with an existing primary key.
 */
package fr.zalsarel.core.internal.persistence.database.manufacturer

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.zalsarel.core.internal.model.local.Manufacturer

@Dao
internal interface ManufacturerDao {

    @Query("SELECT * FROM manufacturer")
    suspend fun getManufacturers(): List<Manufacturer>

    @Query("SELECT * FROM manufacturer WHERE id = :id")
    suspend fun getManufacturer(id: String): Manufacturer

    /**
     * Same replace rule as insert applies to each element; an empty list writes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(manufacturer: List<Manufacturer>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(manufacturer: Manufacturer)
}
