/*
 * Shows the charging-card results for one results id received through navigation. onCreateView
 * binds the view model into the layout and connects the toolbar to navigation. onViewCreated
 * creates the list adapter and then starts two collectors, and onResume shows the loader and asks
 * the view model to fetch the results. The viewState flow toggles the spinner and list dimming,
 * while the list flow swaps the empty view and the list and refills the adapter. The adapter must
 * exist before bind() starts collecting, which the order in onViewCreated ensures.
 */
package fr.zalsarel.app.ui.mybestchargingcard.results

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.DividerItemDecoration
import fr.zalsarel.app.R
import fr.zalsarel.app.common.extension.UIState
import fr.zalsarel.app.databinding.FragmentMyBestChargingCardResultsBinding
import fr.zalsarel.app.ui.BaseFragment
import fr.zalsarel.app.ui.mybestchargingcard.results.adapter.MyBestChargingCardAdapter
import fr.zalsarel.app.ui.mybestchargingcard.results.adapter.input.MyBestChargingCardInputData
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentMyBestChargingCardResults : BaseFragment() {

    internal val viewModel by viewModel<FragmentMyBestChargingCardResultsViewModel>()

    lateinit var binding: FragmentMyBestChargingCardResultsBinding
    private lateinit var adapter: MyBestChargingCardAdapter
    private val currentList = mutableListOf<MyBestChargingCardInputData>()
    val args: FragmentMyBestChargingCardResultsArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentMyBestChargingCardResultsBinding.inflate(layoutInflater)
        binding.viewmodel = viewModel
        // Lets bound expressions in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this

        // No openable layout is attached, and the fallback up listener returns false, so an up
        // action with nowhere to go in the graph is reported as not handled.
        val appBarConfiguration =
            AppBarConfiguration.Builder(findNavController().graph).setOpenableLayout(null)
                .setFallbackOnNavigateUpListener {
                    false
                }
                .build()
        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        bind()
    }

    override fun onResume() {
        super.onResume()

        // The loader is shown on every resume before the fetch starts, and it is hidden again only
        // when viewState emits Idle.
        binding.myBestChargingCardAddTariffListLoading.visibility = View.VISIBLE

        lifecycleScope.launch {
            // The URL callback is reassigned on every resume, so opening a link starts a
            // view-intent activity from this fragment instance.
            viewModel.onUrlClicked = { startActivity(Intent(Intent.ACTION_VIEW, it)) }
            viewModel.fetchMyBestChargingCard(args.resultsId)
        }
    }

    fun bind() {
        // Scoped to the view, so a recreated view replaces the previous collector.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewState.collect {
                handleUIState(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission rebuilds the screen with a fixed title and an empty subtitle.
                // Emptiness picks which view shows: zero items shows the empty view and hides the
                // list, while one or more does the opposite.
                viewModel.myBestChargingCardInputData.collect { myBestChargingCardInputData ->
                    binding.toolbarLayout.title =
                        getString(R.string.mbcc_title)
                    binding.toolbarLayout.subtitle = ""

                    binding.myBestChargingCardEmptyView.visibility =
                        if (myBestChargingCardInputData.isEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    binding.myBestChargingCardAddTariffListContent.visibility =
                        if (myBestChargingCardInputData.isEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                    // The same list instance is cleared, refilled and submitted on every emission,
                    // and notifyDataSetChanged follows to redraw every row.
                    currentList.clear()
                    currentList.addAll(myBestChargingCardInputData)
                    adapter.submitList(currentList)
                    adapter.notifyDataSetChanged()
                }
            }
        }

    }

    private fun setupRecyclerView() {
        // Created before bind() runs, because the list collector calls submitList on this adapter.
        adapter = MyBestChargingCardAdapter(viewModel)
        binding.myBestChargingCardAddTariffListContent.adapter = adapter
        binding.myBestChargingCardAddTariffListContent.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
    }

    override fun screenAnalyticsName(): String {
        return "MY_BEST_CHARGING_CARD_RESULTS"
    }
}

//
// region UI state
//

private fun FragmentMyBestChargingCardResults.handleUIState(
    state: UIState
) {
    // Only Idle and Loading change the view, so any other UIState leaves the spinner and list
    // opacity as they were. Loading keeps the list visible but at half opacity.
    if (state is UIState.Idle) {
        binding.myBestChargingCardAddTariffListLoading.visibility = View.GONE
        binding.myBestChargingCardAddTariffListContent.alpha = 1f
    } else if (state is UIState.Loading) {
        binding.myBestChargingCardAddTariffListLoading.visibility = View.VISIBLE
        binding.myBestChargingCardAddTariffListContent.alpha = 0.5f
    }
}

//
// endregion
//
