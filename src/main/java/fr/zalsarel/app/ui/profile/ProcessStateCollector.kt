/*
 * Forwards each emitted ProcessState to the profile's handleState in emission order, without
 * filtering or transforming it.
 */
package fr.zalsarel.app.ui.profile

import fr.zalsarel.app.common.extension.ProcessState

import kotlinx.coroutines.flow.FlowCollector

class ProcessStateCollector(private val profile: FragmentProfile) : FlowCollector<ProcessState> {
    override suspend fun emit(state: ProcessState) {
        profile.handleState(state)
    }
}
