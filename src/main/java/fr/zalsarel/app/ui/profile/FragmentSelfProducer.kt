/*
 * Supplies one fixed fragment and returns that same instance on every call.
 */
package fr.zalsarel.app.ui.profile

import androidx.fragment.app.Fragment

private class FragmentSelfProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke() = fragment
}
