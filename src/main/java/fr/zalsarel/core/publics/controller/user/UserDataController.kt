/*
 * Declares the user contract: identity lookup, settings that can be fetched, read, written and
 * synchronized, selected and available vehicles, chosen electricity sales companies, and a
 * start/goal charge pair. Fetch and synchronize report failure through CResult with UserError.
 * Each vehicle setter comes in two forms: one returns a Boolean, and the Id-suffixed one returns
 * nothing.
 */
package fr.zalsarel.core.publics.controller.user

import fr.zalsarel.core.internal.model.local.ElectricitySalesCompany
import fr.zalsarel.core.internal.model.local.UserVehicle
import fr.zalsarel.core.internal.model.local.user.User
import fr.zalsarel.core.internal.model.local.user.UserSettings
import fr.zalsarel.core.utilities.CResult

interface UserDataController {

    suspend fun getUser(): User?

    suspend fun fetchUserSettings(): CResult<Unit, UserError>
    suspend fun getUserSettings(): UserSettings
    suspend fun setUserSettings(userSettings: UserSettings)
    suspend fun synchronizeUserSettings(): CResult<Unit, UserError>

    suspend fun getUserSelectedVehicle(): UserVehicle?
    suspend fun setUserSelectedVehicle(vehicleId: String): Boolean
    suspend fun setUserSelectedVehicleId(vehicleId: String)

    suspend fun getUserAvailableVehicles(): List<UserVehicle>
    suspend fun setUserAvailableVehicles(vehicleIds: List<String>): Boolean
    suspend fun setUserAvailableVehiclesIds(vehicleIds: List<String>)

    /**
     * This is the only non-suspending member of the contract, so it can be called outside a
     * coroutine.
     */
    fun setUserVehicles(selectedVehicle: UserVehicle, availableVehicles: List<UserVehicle>)

    suspend fun getUserSalesCompanies(): List<ElectricitySalesCompany>
    suspend fun setUserSalesCompanies(companies: List<ElectricitySalesCompany>)
    suspend fun addUserSalesCompany(company: ElectricitySalesCompany)
    suspend fun removeUserSalesCompany(company: ElectricitySalesCompany)

    suspend fun getChargeValue(): ChargeValue
    suspend fun setChargeValue(chargeValue: ChargeValue)

    /**
     * Holds the charge start and goal as plain Ints; nothing here checks their range or that start
     * is below goal.
     */
    data class ChargeValue(
        val start: Int,
        val goal: Int
    )

}
