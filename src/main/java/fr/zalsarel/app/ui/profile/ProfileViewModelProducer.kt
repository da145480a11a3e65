/*
 * Lazily resolves FragmentProfileViewModel through Koin. Each invoke asks the owner producer for
 * its ViewModelStore and takes creation extras from the optional producer or from the fragment's
 * defaults. It then passes these, with the fragment's Koin scope, the optional qualifier and the
 * parameters, to resolveViewModel.
 */
package fr.zalsarel.app.ui.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
private class ProfileViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<FragmentProfileViewModel> {

    /**
     * The owner and extras are fetched at call time rather than construction time. A null extras
     * producer falls back to the fragment's defaultViewModelCreationExtras.
     */
    override fun invoke() = resolveViewModel(
        vmClass = FragmentProfileViewModel::class,
        viewModelStore = ownerProducer().viewModelStore,
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters
    )
}
