/*
 * Implements the user contract. It decodes the user's identity from the stored access token and
 * keeps the charge start and goal in secure preferences. Every other member is forwarded, with its
 * arguments unchanged, to a function of the same name prefixed with an underscore. The
 * implementation holds no state of its own apart from its injected collaborators.
 */
package fr.zalsarel.core.publics.controller.user

import fr.zalsarel.core.internal.model.local.ElectricitySalesCompany
import fr.zalsarel.core.internal.model.local.UserVehicle
import fr.zalsarel.core.internal.model.local.user.User
import fr.zalsarel.core.internal.model.local.user.UserSettings
import fr.zalsarel.core.internal.module.helpers.jwt.JwtHelper
import fr.zalsarel.core.internal.persistence.database.company.ElectricitySalesCompanyRepository
import fr.zalsarel.core.internal.persistence.shared.secure.SecurePreferences
import fr.zalsarel.core.internal.remote.other.ChargePriceService
import fr.zalsarel.core.internal.remote.user.UserService
import fr.zalsarel.core.utilities.CResult

internal class UserDataControllerImpl(
    val chargePriceService: ChargePriceService,
    val userService: UserService,
    val securePreferencesUtils: SecurePreferences,
    val salesCompanyRepository: ElectricitySalesCompanyRepository,
    private val jwtHelper: JwtHelper,
) : UserDataController {

    override suspend fun getUser(): User? {
        // If no access token is stored, there is no signed-in user, so the method returns null.
        val accessToken = securePreferencesUtils.accessToken
        if (accessToken != null) {
            // The token's subject claim becomes the user id. All three claims are read before any
            // of them is checked.
            val userId = jwtHelper.getValue(accessToken, "sub")
            val userName = jwtHelper.getValue(accessToken, "username")
            val userEmail = jwtHelper.getValue(accessToken, "email")
            // A User is built only when all three claims are non-null and non-empty. For example,
            // a token with a valid sub and username but an empty email yields null rather than a
            // partial user.
            if (!(userId.isNullOrEmpty() || userName.isNullOrEmpty() || userEmail.isNullOrEmpty())) {
                return User(userId, userName, userEmail)
            }
        }
        return null
    }

    /**
     * The overrides below only delegate; the actual logic lives in the underscore-prefixed
     * functions.
     */
    override suspend fun fetchUserSettings(): CResult<Unit, UserError> = _fetchUserSettings()
    override suspend fun getUserSettings(): UserSettings = _getUserSettings()
    override suspend fun setUserSettings(userSettings: UserSettings) = _setUserSettings(userSettings)
    override suspend fun synchronizeUserSettings(): CResult<Unit, UserError> = _synchronizeUserSettings()

    override suspend fun getUserSelectedVehicle(): UserVehicle? = _getUserSelectedVehicle()
    override suspend fun setUserSelectedVehicle(vehicleId: String): Boolean = _setUserSelectedVehicle(vehicleId)
    override suspend fun setUserSelectedVehicleId(vehicleId: String) = _setUserSelectedVehicleId(vehicleId)

    override suspend fun getUserAvailableVehicles(): List<UserVehicle> = _getUserAvailableVehicles()
    /**
     * The parameter is named vehiclesIds here but vehicleIds in the interface. Named arguments
     * follow the declared type, so callers holding the interface type must write vehicleIds.
     */
    override suspend fun setUserAvailableVehicles(vehiclesIds: List<String>): Boolean = _setUserAvailableVehicles(vehiclesIds)
    override suspend fun setUserAvailableVehiclesIds(vehiclesIds: List<String>) = _setUserAvailableVehiclesIds(vehiclesIds)

    override fun setUserVehicles(selectedVehicle: UserVehicle, availableVehicles: List<UserVehicle>) = _setUserVehicles(selectedVehicle, availableVehicles)

    override suspend fun getUserSalesCompanies(): List<ElectricitySalesCompany> = _getUserSalesCompanies()
    override suspend fun setUserSalesCompanies(companies: List<ElectricitySalesCompany>) = _setUserSalesCompanies(companies)
    override suspend fun addUserSalesCompany(company: ElectricitySalesCompany) = _addUserSalesCompany(company)
    override suspend fun removeUserSalesCompany(company: ElectricitySalesCompany) = _removeUserSalesCompany(company)

    /**
     * Built fresh from the two stored values on every call, so it always reflects the latest
     * writes.
     */
    override suspend fun getChargeValue(): UserDataController.ChargeValue = UserDataController.ChargeValue(
        start = securePreferencesUtils.chargeValueStart,
        goal = securePreferencesUtils.chargeValueGoal
    )
    /**
     * Writes start before goal as two independent stored values, with no range check on either.
     */
    override suspend fun setChargeValue(chargeValue: UserDataController.ChargeValue) {
        securePreferencesUtils.chargeValueStart = chargeValue.start
        securePreferencesUtils.chargeValueGoal = chargeValue.goal
    }

}
