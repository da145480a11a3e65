/*
 * Shows the electricity sales companies loaded by the view model and lets the user narrow them
 * with a text field, filtering on name or operator. onResume starts fetchCompanies, and each
 * salesCompanies emission refills currentList and the adapter. Each edit in the toolbar text field
 * goes through onQueryTextChange, which filters currentList. The up arrow and the back press only
 * call saveSelectedSalesCompanies, and the screen leaves when onNavigateBack emits.
 * setupRecyclerView must run before bind, because the collectors use the lateinit adapter.
 */
package fr.zalsarel.app.ui.profile.addtariffs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.DividerItemDecoration
import fr.zalsarel.app.databinding.FragmentAddTarrifsBinding
import fr.zalsarel.app.ui.BaseFragment
import fr.zalsarel.app.ui.profile.addtariffs.adapter.ElectricSaleCompanyAdapter
import fr.zalsarel.core.internal.model.local.ElectricitySalesCompany
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("ForbiddenComment")
class FragmentAddTariffs : BaseFragment(), SearchView.OnQueryTextListener {

    private val viewModel: FragmentAddTariffsViewModel by viewModel()
    private lateinit var adapter: ElectricSaleCompanyAdapter
    /**
     * Full, unfiltered result of the latest emission; filtering always starts from it, so clearing
     * the query brings every company back.
     */
    private val currentList = mutableListOf<ElectricitySalesCompany>()
    lateinit var binding: FragmentAddTarrifsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflates with the fragment's own layoutInflater and no container, so the root is
        // returned detached, as onCreateView expects.
        binding = FragmentAddTarrifsBinding.inflate(layoutInflater).apply {
            viewmodel = viewModel
            lifecycleOwner = this@FragmentAddTariffs
        }

        binding.addTariffToolbarSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each finished edit is sent to onQueryTextChange, so this plain text field drives the
            // same filtering as a SearchView listener would; onQueryTextSubmit is never reached
            // from here.
            override fun afterTextChanged(s: Editable?) {
                onQueryTextChange(s?.toString())
            }
        })
        val navController = findNavController()
        // No drawer, and a failed navigate-up reports false rather than finishing the activity.
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        binding.toolbar.setupWithNavController(navController = navController, configuration = appBarConfiguration)
        // Replaces the listener that setupWithNavController installed, so the up arrow no longer
        // pops by itself; popping waits for onNavigateBack.
        binding.toolbar.setNavigationOnClickListener {
            viewModel.saveSelectedSalesCompanies()
        }
        // Tied to this fragment's lifecycle and enabled, so the system back press is consumed here
        // while the fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.saveSelectedSalesCompanies()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupSearchView()
        bind()
        bindUI()
    }

    override fun onResume() {
        super.onResume()
        // The spinner comes back on every resume and stays until the next salesCompanies emission
        // hides it.
        binding.addTariffListLoading.visibility = View.VISIBLE
        lifecycleScope.launch {
            viewModel.fetchCompanies()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    fun bind() {

        // Collection is suspended while the view is below STARTED and resumes from the same
        // collector afterwards.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewState.collect { uiState ->
                handleUIState(uiState)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.onNavigateBack.collect {
                    findNavController().popBackStack()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission swaps the contents of currentList in place, so the same list
                // instance stays the reference for filtering.
                viewModel.salesCompanies.collect { salesCompanies ->
                    binding.addTariffListLoading.visibility = View.GONE
                    binding.addTariffListContent.visibility = View.VISIBLE
                    currentList.clear()
                    currentList.addAll(salesCompanies)
                    adapter.submitList(currentList)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    fun bindUI() {

    }

    private fun setupRecyclerView() {
        adapter = ElectricSaleCompanyAdapter(viewModel)
        binding.addTariffListContent.adapter = adapter
        binding.addTariffListContent.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    private fun setupSearchView() {
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {

        // Null or empty text shows the whole currentList; returning true marks the change as
        // handled.
        if (newText != null && newText.isNotEmpty()) {
            val filteredList: MutableList<ElectricitySalesCompany> = filter(currentList, newText)
            adapter.submitList(filteredList)
            adapter.notifyDataSetChanged()
        } else {
            adapter.submitList(currentList)
            adapter.notifyDataSetChanged()
        }
        return true
    }

    /**
     * Case-insensitive substring match on name or operator, keeping the input order: query "Nord"
     * becomes "nord" and keeps a company named "Le Nord" or operated by "NORD-EST". A new list is
     * returned, empty when nothing matches.
     */
    private fun filter(companies: List<ElectricitySalesCompany>, query: String): MutableList<ElectricitySalesCompany> {
        val lowerCaseQuery = query.lowercase(Locale.getDefault())
        val filteredList = mutableListOf<ElectricitySalesCompany>()
        for (item in companies) {
            if (
                item.name.lowercase(Locale.getDefault()).contains(lowerCaseQuery) ||
                item.operator.lowercase(Locale.getDefault()).contains(lowerCaseQuery)
            ) {
                filteredList.add(item)
            }
        }
        return filteredList
    }

    override fun screenAnalyticsName(): String {
        return "ADD_TARIFFS_SCREEN"
    }
}
