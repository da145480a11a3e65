/*
 * Forwards each emitted UIState unchanged to the profile's handleUIState, with one call per
 * emission.
 */
package fr.zalsarel.app.ui.profile

import fr.zalsarel.app.common.extension.UIState

import kotlinx.coroutines.flow.FlowCollector

class ViewStateCollector(
    private val profile: FragmentProfile,
) :
    FlowCollector<UIState> {
    override suspend fun emit(state: UIState) {
        profile.handleUIState(state)
    }
}
