/*
 * Renders sales companies as chips and replaces the previous set on each emission.
 */
package fr.zalsarel.app.ui.profile

import fr.zalsarel.core.internal.model.local.ElectricitySalesCompany

import kotlinx.coroutines.flow.FlowCollector

class SalesCompaniesCollector(
    private val profile: FragmentProfile
) : FlowCollector<List<ElectricitySalesCompany>> {
    override suspend fun emit(list: List<ElectricitySalesCompany>) {
        // Clearing first makes each emission replace the old chips rather than add to them. An
        // empty list leaves the group empty, and chips are added in list order.
        profile.binding.profileSettingCustomerSubscribeChip.removeAllViews()
        list.forEach(profile::createChip)
    }
}
