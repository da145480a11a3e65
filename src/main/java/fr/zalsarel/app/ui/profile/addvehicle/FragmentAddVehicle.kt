/*
 * Builds the screen in onCreateView: the view model is bound to the layout, search text is sent to
 * searchVehicle, and the toolbar menu opens the missing-vehicle report. onResume fetches the
 * models of args.brand.id each time. bind collects isLoading to switch between the loader and the
 * list, and collects isSuccess to either leave with a result or show a network error.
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
import fr.zalsarel.app.common.extension.setNavigationResult
import fr.zalsarel.app.common.models.SnackMessage
import fr.zalsarel.app.databinding.FragmentAddVehicleBinding
import fr.zalsarel.app.ui.BaseFragment
import fr.zalsarel.core.utilities.ADD_VEHICLE_REQUEST

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lists the models of the brand picked in the brand list, each with its variants. Picking a
 * variant saves it as the user's vehicle and goes back to the screen that opened the brand list.
 */
class FragmentAddVehicle : BaseFragment() {

    private val viewModel: FragmentAddVehicleViewModel by viewModel()
    lateinit var binding: FragmentAddVehicleBinding
    val args: FragmentAddVehicleArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentAddVehicleBinding.inflate(layoutInflater)
        binding.viewmodel = viewModel
        // Binding expressions follow the fragment's lifecycle, so they update only while it is
        // active.
        binding.lifecycleOwner = this
        binding.context = requireContext()
        // Copied from the navigation arguments each time the view is created.
        viewModel.shouldReplaceSelectedVehicle = args.shouldReplaceSelectedVehicle

        binding.addVehicleToolbarSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                // Runs on every edit with the whole current text, not just the changed range.
                viewModel.searchVehicle(text.toString())
            }
        })

        // A configuration built from the graph treats its start destination as top level, so the
        // up arrow shows on this screen. No drawer is set, and the fallback returns false when up
        // cannot navigate.
        val appBarConfiguration = AppBarConfiguration.Builder(findNavController().graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        binding.toolbar.apply {
            setupWithNavController(navController = findNavController(), appBarConfiguration)
            inflateMenu(R.menu.add_brand_menu)
            setOnMenuItemClickListener {
                // Only the missing-vehicle item is consumed; any other item returns false so it is
                // handled elsewhere.
                if (it.itemId == R.id.add_brand_missing_item) {
                    findNavController().navigate(
                        FragmentAddVehicleDirections.navigateReportMissingVehicle()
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
        // Like the brand list, the models are fetched again on every resume.
        lifecycleScope.launch {
            // Launched in the fragment's scope, so the fetch keeps running until the fragment
            // itself is destroyed, not just its view.
            viewModel.fetchVehicleModels(args.brand.id)
        }
    }

    fun bind() {
        // Collected in the view's scope, so collection stops with the view and starts again with
        // each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isLoading.collect { isLoading ->
                binding.addVehicleListLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
                binding.addVehicleRecyclerView.visibility = if (isLoading) View.GONE else View.VISIBLE
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isSuccess.collect { isSuccess ->
                when (isSuccess) {
                    true -> {
                        // Back to the brand list, then the result is left for the screen below it
                        // (the one that opened the brand list), and the brand list is left too.
                        findNavController().popBackStack()
                        setNavigationResult(ADD_VEHICLE_REQUEST, true)
                        findNavController().popBackStack()
                    }
                    // A false outcome shows the network error; the screen stays so the user can
                    // pick again.
                    false -> showSnackAlert(SnackMessage.NetworkError(getString(R.string.network_error)))
                    // Null is ignored, so only a true or false outcome causes a reaction.
                    null -> {}
                }
            }
        }
    }

    override fun screenAnalyticsName(): String {
        return "ADD_VEHICLE_SCREEN"
    }
}
