/*
 * Feeds every sales-companies emission from the view model to a SalesCompaniesCollector.
 */
package fr.zalsarel.app.ui.profile

internal suspend fun FragmentProfile.collectSalesCompanies() {
    viewModel.salesCompanies.collect(SalesCompaniesCollector(this))
}
