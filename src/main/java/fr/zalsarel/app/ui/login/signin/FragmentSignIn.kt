package fr.zalsarel.app.ui.login.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import fr.zalsarel.app.databinding.FragmentProfileLoginSigninBinding
import fr.zalsarel.app.ui.BaseFragment
import fr.zalsarel.app.ui.login.FragmentLogin
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentSignIn : BaseFragment() {
    lateinit var binding: FragmentProfileLoginSigninBinding
    val viewModel: FragmentSignInViewModel by viewModel()
    val navHostFragment: NavHostFragment?
        by lazy {
            // Resolved once, on first access. Null when this fragment is not hosted directly by a
            // NavHostFragment.
            parentFragment as? NavHostFragment
        }
    val loginFragment: FragmentLogin?
        by lazy {
            // Null unless the NavHostFragment itself sits inside a FragmentLogin.
            navHostFragment?.parentFragment as? FragmentLogin
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated only once per fragment instance, so a recreated view reuses the
        // same root and keeps the entered text.
        if (!::binding.isInitialized) {
            binding = FragmentProfileLoginSigninBinding.inflate(inflater, container, false)
        }
        binding.viewModel = viewModel
        return binding.root
    }

    override fun screenAnalyticsName(): String = "SIGNIN_SCREEN"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind()
        bindUI()
    }

    fun bind() {
        // Collection suspends while the lifecycle is below STARTED, so state is handled only while
        // the screen is started.
        lifecycleScope.launchWhenStarted {
            viewModel.viewState.collect {
                handleUIState(it)
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.processState.collect {
                handleState(it)
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.navigate.collect {
                handleNavigation(it)
            }
        }
    }

    fun bindUI() {
        binding.profileLoginSigninSigninButton.setOnClickListener {
            // The fields are read at click time, so the current input is sent.
            lifecycleScope.launch {
                viewModel.signin(
                    email = binding.profileLoginSigninEmailInput.text.toString(),
                    password = binding.profileLoginSigninPasswordInput.text.toString()
                )
            }
        }
        binding.profileLoginSigninPasswordButton.setOnClickListener {
            lifecycleScope.launch {
                viewModel.resetPassword(email = binding.profileLoginSigninEmailInput.text.toString())
            }
        }
        binding.profileLoginSigninSignupButton.setOnClickListener {
            lifecycleScope.launch {
                viewModel.signup(email = binding.profileLoginSigninEmailInput.text.toString())
            }
        }
    }
}
