/*
 * Runs the vehicle-brand picker screen. A search field pushes each edit into
 * FragmentAddBrandViewModel, and the toolbar menu leads to the missing-vehicle report. The brand
 * list is reloaded on every resume. Once the view exists, two collectors react to the view model:
 * viewState switches between the spinner and the list, and each selectedBrand emission navigates
 * to the add-vehicle step. That navigation forwards the shouldReplaceSelectedVehicle flag received
 * in this fragment's own arguments.
 */
package fr.zalsarel.app.ui.profile.addvehicle

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import fr.zalsarel.app.R
import fr.zalsarel.app.common.extension.UIState
import fr.zalsarel.app.databinding.FragmentAddBrandBinding
import fr.zalsarel.app.ui.BaseFragment

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentAddBrand : BaseFragment() {

    private val viewModel: FragmentAddBrandViewModel by viewModel()
    lateinit var binding: FragmentAddBrandBinding
    val args: FragmentAddBrandArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates with no parent container; the fragment attaches the returned root itself.
        binding = FragmentAddBrandBinding.inflate(layoutInflater)
        binding.viewmodel = viewModel
        // Without a lifecycle owner, the layout's observable view-model fields would not refresh
        // the views.
        binding.lifecycleOwner = this
        binding.context = requireContext()

        binding.addBrandToolbarSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Sends the whole current text on every edit, so each keystroke triggers a fresh
            // search.
            override fun afterTextChanged(text: Editable?) {
                viewModel.searchVehicleBrand(text.toString())
            }
        })

        // Lazy local value, built the first time setupWithNavController reads it. The fallback
        // returns false, so navigate-up beyond the graph's start is not handled here.
        val appBarConfiguration: AppBarConfiguration by lazy {
                AppBarConfiguration.Builder(
                    this.findNavController().graph
                )
                    .setOpenableLayout(null)
                    .setFallbackOnNavigateUpListener { false }
                    .build()
            }

        binding.toolbar.apply {
            setupWithNavController(navController = findNavController(), appBarConfiguration)
            inflateMenu(R.menu.add_brand_menu)
            // Only the missing-item entry is consumed; returning false leaves other menu items to
            // default handling.
            setOnMenuItemClickListener {
                if (it.itemId == R.id.add_brand_missing_item) {
                    findNavController().navigate(
                        FragmentAddBrandDirections.navigateReportMissingVehicle()
                    )
                    return@setOnMenuItemClickListener true
                } else {
                    return@setOnMenuItemClickListener false
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind()
    }

    override fun onResume() {
        super.onResume()
        // Uses the fragment's scope, not the view's, so the fetch also reruns when returning to
        // this screen, for example from the add-vehicle step.
        lifecycleScope.launch {
            viewModel.fetchVehicleBrands()
        }
    }

    fun bind() {
        // Both collectors run in the view lifecycle scope and are cancelled when the view is
        // destroyed. bind is called once per view from onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState.collect {
                handleUIState(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Navigates on every emission, passing the chosen brand and the unchanged
            // shouldReplaceSelectedVehicle argument.
            viewModel.selectedBrand.collect {
                findNavController().navigate(
                    FragmentAddBrandDirections.navigateAddVehicle(
                        brand = it,
                        shouldReplaceSelectedVehicle = args.shouldReplaceSelectedVehicle))
            }
        }
    }

    override fun screenAnalyticsName(): String {
        return "ADD_BRAND_SCREEN"
    }
}

/**
 * The spinner and the list are mutually exclusive: Loading shows only the spinner, and any other
 * state shows only the list.
 */
private fun FragmentAddBrand.handleUIState(state: UIState) {
    binding.addBrandListLoading.visibility = if (state == UIState.Loading) View.VISIBLE else View.GONE
    binding.addBrandRecyclerView.visibility = if (state == UIState.Loading) View.GONE else View.VISIBLE
}
