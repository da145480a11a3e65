/*
 * Writes each emitted premium flag into the binding's isPremium, so the latest emission wins.
 */
package fr.zalsarel.app.ui.profile

import kotlinx.coroutines.flow.FlowCollector

class PremiumCollector(
    private val profile: FragmentProfile
) : FlowCollector<Boolean> {
    override suspend fun emit(premium: Boolean) {
        profile.binding.isPremium = premium
    }
}
