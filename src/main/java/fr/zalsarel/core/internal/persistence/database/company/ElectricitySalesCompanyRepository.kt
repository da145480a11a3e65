/*
 * Shared wrapper around ElectricitySalesCompanyDao that passes queries and writes through, adding
 * case-insensitive sorting by operator to the two list queries.
 */
package fr.zalsarel.core.internal.persistence.database.company

import androidx.lifecycle.LiveData
import fr.zalsarel.core.internal.model.local.ElectricitySalesCompany

class ElectricitySalesCompanyRepository private constructor(private val companyDao: ElectricitySalesCompanyDao) {

    companion object {
        @Volatile
        private var instance: ElectricitySalesCompanyRepository? = null

        /**
         * Only the first call's DAO is kept; once the instance exists, later arguments are
         * ignored.
         */
        fun getInstance(companyDao: ElectricitySalesCompanyDao) =
            instance ?: synchronized(this) {
                instance ?: ElectricitySalesCompanyRepository(companyDao).also {
                    instance = it
                }
            }
    }

    fun getSelectedElectricitySalesCompanies(): LiveData<List<ElectricitySalesCompany>> = companyDao.getSelectedElectricitySalesCompanies()

    /**
     * Sorting on the lowercased operator puts "alpha" before "Beta"; a plain sort would put "Beta"
     * first because uppercase letters compare lower.
     */
    suspend fun getUserElectricitySalesCompanies() =
        companyDao.getUserElectricitySalesCompanies().sortedBy { it.operator.lowercase() }

    suspend fun getElectricitySalesCompanies() =
        companyDao.getElectricitySalesCompanies().sortedBy { it.operator.lowercase() }

    suspend fun insertAll(companies: List<ElectricitySalesCompany>) = companyDao.insertAll(companies = companies)

    suspend fun updateElectricCompany(electricitySalesCompany: ElectricitySalesCompany) =
        companyDao.update(electricitySalesCompany)

}
