/*
 * Shows the premium purchase screen: it puts the monthly and yearly prices and the premium state
 * from the view model into a data-binding layout, links the toolbar to the navigation graph, and
 * sends button taps to purchase, restore and manage actions. onCreateView inflates and fills the
 * binding. onViewCreated then calls bind, which attaches the listeners and starts collecting
 * premium state. onResume asks the view model for a fresh remote premium status. The private scan
 * extension turns the premium flow into a growing history, so a change from false to true can be
 * seen; the screen then confirms with a toast and pops itself off the back stack.
 */
package fr.zalsarel.app.ui.purchase.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import fr.zalsarel.app.R
import fr.zalsarel.app.databinding.FragmentPurchaseHomeBinding
import fr.zalsarel.app.ui.BaseFragment
import fr.zalsarel.core.publics.model.purchase.InAppProductType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentPurchaseHome : BaseFragment() {

    lateinit var binding: FragmentPurchaseHomeBinding
    private val viewModel: FragmentPurchaseHomeViewModel by viewModel()

    override fun screenAnalyticsName(): String = "PURCHASE_HOME"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentPurchaseHomeBinding.inflate(layoutInflater)

        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)

        val navController = findNavController()
        val navGraph = navController.graph

        // Built with no openable layout, and with a fallback listener that returns false, so
        // navigating up past the graph's start does nothing further.
        val appBarConfiguration = AppBarConfiguration.Builder(navGraph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration)

        viewModel.products.observe(viewLifecycleOwner) { products ->
            binding.monthlyprice = "${products.firstOrNull { it.type == InAppProductType.Monthly }?.price}\n${getString(R.string.premium_per_month)}"
            binding.yearlyprice = "${products.firstOrNull { it.type == InAppProductType.Yearly }?.price}\n${getString(R.string.premium_per_year)}"
        }
        // Read once here; later changes reach the binding through the collector started in bind.
        binding.isPremium = viewModel.isPremium.value
        binding.currentSubscription = viewModel.currentSubscriptionString

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind()
    }

    override fun onResume() {
        super.onResume()
        viewModel.fetchRemotePremium()
    }

    fun bind() {
        // Resolved once, when bind runs, and captured by both purchase listeners.
        val activity = requireActivity()
        binding.premiumMonthly.setOnClickListener { viewModel.onSelectProduct(activity, InAppProductType.Monthly) }
        binding.premiumYearly.setOnClickListener { viewModel.onSelectProduct(activity, InAppProductType.Yearly) }
        binding.premiumRestore.setOnClickListener {
            viewModel.onRestore()
            findNavController()
            makeToast(context?.getString(R.string.premium_restore_confirm).orEmpty())
            findNavController().popBackStack()
        }
        binding.premiumManage.setOnClickListener { onManageSubscription() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission is the whole history so far, so the size check tells a first value
            // apart from a change.
            viewModel.isPremium.scan().collect {
                if (it.size > 1) {
                    val last = it.last()
                    val beforeLast = it[it.size - 2]
                    // For example, [false, true] means the user just became premium, so the screen
                    // confirms and closes; [true, true] or [true, false] only refreshes the shown
                    // state.
                    if (beforeLast.not() && last) {
                        makeToast(context?.getString(R.string.premium_subscribe_confirm).orEmpty())
                        findNavController().popBackStack()
                    } else {
                        binding.isPremium = viewModel.isPremium.value
                    }
                } else {
                    binding.isPremium = viewModel.isPremium.value
                }
            }
        }
    }

    private fun makeToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun onManageSubscription() {
        try {
            // Opens the store's subscription management page in whatever app handles the link.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?sku=premium&package=fr.zalsarel.app")))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun Flow<Boolean>.scan(): Flow<List<Boolean>> =
        flow {
            // Every value is appended and the list grows for as long as the flow is collected.
            var accumulatedArray = listOf<Boolean>()
            collect {
                accumulatedArray += it
                emit(accumulatedArray)
            }
        }
}
