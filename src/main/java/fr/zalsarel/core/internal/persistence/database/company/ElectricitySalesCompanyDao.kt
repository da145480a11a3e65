/*
 * Room queries and writes for the electricitySalesCompany table; the user flag splits rows into
 * user-owned (1) and other (0) companies.
 */
package fr.zalsarel.core.internal.persistence.database.company

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import fr.zalsarel.core.internal.model.local.ElectricitySalesCompany

@Dao
interface ElectricitySalesCompanyDao {

    @Query("SELECT * FROM electricitySalesCompany WHERE user = 0")
    suspend fun getElectricitySalesCompanies(): List<ElectricitySalesCompany>

    /**
     * Returned as LiveData, so observers are notified again whenever the table changes.
     */
    @Query("SELECT * FROM electricitySalesCompany WHERE isSelected = 1")
    fun getSelectedElectricitySalesCompanies(): LiveData<List<ElectricitySalesCompany>>

    /**
     * REPLACE overwrites any row with the same primary key, so reinserting a list updates rows
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(companies: List<ElectricitySalesCompany>)

    /**
     * Uses Room's default ABORT strategy, so a duplicate primary key makes this call throw.
     */
    @Insert
    suspend fun insert(company: ElectricitySalesCompany)

    @Update
    suspend fun update(companies: ElectricitySalesCompany)

    @Query("SELECT * FROM electricitySalesCompany WHERE user = 1")
    suspend fun getUserElectricitySalesCompanies(): List<ElectricitySalesCompany>

    @Query("SELECT * FROM electricitySalesCompany WHERE id = :id")
    fun getElectricitySalesCompany(id: String): LiveData<ElectricitySalesCompany>

}
