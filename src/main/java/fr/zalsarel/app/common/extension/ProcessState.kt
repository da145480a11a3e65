package fr.zalsarel.app.common.extension

import fr.zalsarel.core.common.interfaces.DisplayableError

/**
 * Outcome of a one-off operation, sent once to the screen. Screens may handle only the outcomes
 * they care about.
 */
abstract class ProcessState {
    object Success : ProcessState()
    class Error(val error: DisplayableError) : ProcessState()
}
