package fr.zalsarel.core.publics.controller.user

import fr.zalsarel.core.internal.model.local.ElectricitySalesCompany
import fr.zalsarel.core.internal.model.local.user.UserSettings

// Récupèrer la liste des Compagnie selectionné
internal suspend fun UserDataControllerImpl._getUserSalesCompanies(): List<ElectricitySalesCompany> {
    val companiesIds = securePreferencesUtils.settingsCompanies
    // Keeps the repository's order; stored ids with no matching company are left out.
    return salesCompanyRepository.getElectricitySalesCompanies().filter { it.id in companiesIds }
}

// Remplacer les compagnies des settings en régénérant les userSettings
internal suspend fun UserDataControllerImpl._setUserSalesCompanies(companies: List<ElectricitySalesCompany>) {
    // The other fields are copied from storage so only the company list changes.
    val userSettings = UserSettings(
        selectedVehicleId = securePreferencesUtils.settingsSelectedVehicle,
        availableVehiclesIds = securePreferencesUtils.settingsAvailableVehicles,
        companiesIds = companies.map { it.id },
        products = securePreferencesUtils.settingsProducts,
    )
    setUserSettings(userSettings)
}

// Ajouter une compagnie à la liste
internal suspend fun UserDataControllerImpl._addUserSalesCompany(company: ElectricitySalesCompany) {
    // Starts from the filtered list, so stored ids unknown to the repository are dropped on write.
    setUserSalesCompanies(getUserSalesCompanies() + company)
}

//retirer une compagnie de la liste
internal suspend fun UserDataControllerImpl._removeUserSalesCompany(company: ElectricitySalesCompany) {
    // Removal matches by id.
    setUserSalesCompanies(getUserSalesCompanies().filter { it.id != company.id })
}
