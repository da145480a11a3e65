/*
 * Moves the vehicle and electricity sales company selections kept in local repositories onto the
 * user record held by UserDataController. migrateData runs the vehicle step first and then the
 * company step, one after the other in the same coroutine. For the vehicle, the used vehicle's id
 * is stored on the user and every local vehicle is unselected. For companies, every stored entry
 * is unselected and the whole list is handed to the user record.
 */
package fr.zalsarel.core.publics.controller.migration

import fr.zalsarel.core.internal.model.local.ElectricitySalesCompany
import fr.zalsarel.core.internal.model.local.PersonalVehicle
import fr.zalsarel.core.internal.persistence.database.company.ElectricitySalesCompanyRepository
import fr.zalsarel.core.internal.persistence.database.persovehicle.PersonalVehicleRepository
import fr.zalsarel.core.internal.persistence.shared.secure.SecurePreferences
import fr.zalsarel.core.publics.controller.user.UserDataController

internal class MigrationDataControllerImpl(
	private val securePreferencesUtils: SecurePreferences,
	private val userDataController: UserDataController,
	private val personalVehicleRepository: PersonalVehicleRepository,
	private val electricitySalesCompanyRepository: ElectricitySalesCompanyRepository,
) : MigrationDataController {
	override suspend fun migrateData() {
		migrateVehicle()
		migrateManufacturers()
	}

	private suspend fun migrateVehicle() {
		// Migration vers l'objet User -> récupération des données de l'user connecté
		if (userDataController.getUser() != null) {
			userDataController.fetchUserSettings()
		} else {
			// Pour les users non connectés on va simplement utiliser l'id du véhicule
			// enregistré dans les Shared Preferences
			val vehicleId = securePreferencesUtils.settingsSelectedVehicle
				?: "1caa1ddb-3e0d-4af4-91a4-848813c56f9b" // id de véhicule par défaut
			userDataController.setUserSelectedVehicle(vehicleId)
		}
		// With no used vehicle the method stops here and leaves the local flags as they are;
		// otherwise every local selection is cleared before the id is saved, so the repository
		// keeps no selected vehicle.
		val vehicleUsed = personalVehicleRepository.getVehicleUsed() ?: return
		personalVehicleRepository.unSelectAllVehicle()
		saveSelectedVehicle(vehicleUsed)
	}

	private suspend fun saveSelectedVehicle(vehicle: PersonalVehicle) {
		userDataController.setUserSelectedVehicleId(vehicle.vehicleId)
	}

	private suspend fun migrateManufacturers() {
		val companies = electricitySalesCompanyRepository.getUserElectricitySalesCompanies()
		companies.forEach {
			it.selected = false
			electricitySalesCompanyRepository.updateElectricCompany(it)
		}
		// The loop runs before this check, so the objects passed on already have selected set to
		// false; an empty list saves nothing.
		if (companies.isEmpty()) return
		saveSelectedSalesCompanies(companies)
	}

	private suspend fun saveSelectedSalesCompanies(manufacturers: List<ElectricitySalesCompany>) {
		userDataController.setUserSalesCompanies(manufacturers)
	}
}
