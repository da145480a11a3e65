/*
 * Drives a form for reporting a wrong charging price. It fills the form with the station name, the
 * tariff choices from the navigation args and the stored email, then sends the report through the
 * view model. onCreateView inflates the data binding and attaches the view model. onViewCreated
 * builds the operator tariff model from args.priceList, observes viewModel.argsTariff to refresh
 * the price choices, and validates the form before each submit. The passed tariff is preselected
 * once from onResume, and the passed price once, after a delay following an argsTariff emission.
 */
package fr.zalsarel.app.ui.report.wrongprice

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import br.com.quabenix.support.validation.Validator
import com.google.firebase.analytics.ktx.ParametersBuilder
import fr.zalsarel.app.R
import fr.zalsarel.app.binding.InverseSpinnerBindings
import fr.zalsarel.app.databinding.FragmentWrongPriceBinding
import fr.zalsarel.app.ui.BaseFragment
import fr.zalsarel.app.ui.setupInvoiceSubmissionText
import fr.zalsarel.app.ui.report.wrongprice.args.ArgsTariff
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class WrongPriceFragment : BaseFragment() {

    private lateinit var binding: FragmentWrongPriceBinding
    val args by navArgs<WrongPriceFragmentArgs>()
    internal val viewModel by viewModel<WrongPriceViewModel>()
    /**
     * Set only by initPrice; once true, later argsTariff emissions still refresh the price list
     * but no longer reselect args.selectedPrice.
     */
    internal var isPriceInit = false
    /**
     * Set by initTariff, so that only the first onResume applies args.selectedTariff.
     */
    private var isTariffInit = false

    override fun screenAnalyticsName(): String {
        return "WRONG_PRICE_SCREEN"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWrongPriceBinding.inflate(inflater, container, false)
        with(binding) {
            stationName = args.station
            viewmodel = viewModel
            // Without a lifecycle owner, LiveData expressions in the layout would not refresh the
            // bound views.
            lifecycleOwner = this@WrongPriceFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val model = buildModel(args.priceList)
        binding.model = model

        // Built from the whole binding; its validate() result alone decides whether a click
        // submits anything.
        val validator = Validator(binding)

        val configuration = AppBarConfiguration.Builder(findNavController().graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                // Returning false reports up navigation as unhandled when the controller has no
                // destination to go up to.
                return@setFallbackOnNavigateUpListener false
            }
            .build()

        binding.toolbar.setupWithNavController(findNavController(), configuration)

        viewModel.argsTariff.observe(viewLifecycleOwner) { argsTariff ->
            model.updatePrices(argsTariff)
            // Every emission that arrives before the first posted task runs posts another
            // initPrice, because isPriceInit only flips inside that task.
            if (!isPriceInit) {
                Handler(Looper.getMainLooper()).postDelayed({
                    initPrice(argsTariff)
                }, 500)
            }
        }

        // getEmail runs in a coroutine tied to the fragment lifecycle, so the email field is
        // filled in after the view is shown.
        lifecycleScope.launch {
            binding.wrongPriceEmailInput.setText(viewModel.getEmail())
        }

        val analytics = firebaseAnalytics
        val feedbackWrongPriceParams = ParametersBuilder()
        feedbackWrongPriceParams.param("type", "wrong_price")
        analytics.logEvent("user_feedback_opened", feedbackWrongPriceParams.bundle)

        binding.chargeStationWrongPriceButton.setOnClickListener {
            if (validator.validate()) {
                // The safe casts give null when nothing of the expected type is selected; the
                // report then uses placeholders, e.g. plan "A" with a null name is sent as "A - No
                // name", and a missing price as "N/A".
                val tariff =
                    InverseSpinnerBindings.getSelectedValue(binding.wrongPriceOperatorSelect) as? ArgsTariff
                val price =
                    InverseSpinnerBindings.getSelectedValue(binding.wrongPriceTariffSelect) as? String
                val description = binding.wrongPricePriceInput.text.toString()
                val more = binding.wrongPriceMoreInput.text.toString()
                val email = binding.wrongPriceEmailInput.text.toString()
                lifecycleScope.launch {
                    if (viewModel.sendWrongPrice(
                            email,
                            more,
                            args.vehicle,
                            args.poiLink,
                            args.cpo,
                            "${tariff?.plan ?: "No plan"} - ${tariff?.name ?: "No name"}",
                            description,
                            price ?: "N/A"
                        )
                    ) {
                        Toast.makeText(
                            requireContext(),
                            R.string.success_send_feedback,
                            Toast.LENGTH_SHORT
                        ).show()
                        // The screen is popped before the sent event is logged, and only when
                        // sendWrongPrice returns true.
                        findNavController().popBackStack()
                        val analytics = firebaseAnalytics
                        val feedbackSendWrongPriceParams = ParametersBuilder()
                        feedbackSendWrongPriceParams.param("type", "wrong_price")
                        analytics.logEvent(
                            "user_feedback_sent",
                            feedbackSendWrongPriceParams.bundle
                        )
                    } else {
                        Toast.makeText(
                            requireContext(),
                            R.string.error_send_feedback,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

        setupInvoiceSubmissionText(binding.wrongPriceSubmitInvoiceViaEmail)
    }

    override fun onResume() {
        super.onResume()

        if (!isTariffInit) {
            initTariff()
        }
    }

    private fun initTariff() {
        isTariffInit = true
        args.selectedTariff?.let {
            try {
                // The index comes from ArgsTariff equality against the original array, which is
                // the list the model was built from.
                binding.wrongPriceOperatorSelect.setSelection(args.priceList.indexOf(it))
            } catch (t: Throwable) {
                // Do nothing, if we have not the selected plan in the list, we keep the default value (the first one)
            }
        }

    }

    private fun initPrice(argsTariff: ArgsTariff) {
        isPriceInit = true
        args.selectedPrice?.let {
            try {
                // The search runs over the prices of the emitted tariff passed in, not over
                // args.priceList.
                binding.wrongPriceTariffSelect.setSelection(argsTariff.prices.indexOf(it))
            } catch (t: Throwable) {
                // Do nothing, if we have not the selected price in the list, we keep the default value (the first one)
            }
        }

    }

    /**
     * The array from the navigation args is copied into a list, and the model keeps the tariffs in
     * the same order, so an array index matches a spinner position.
     */
    private fun buildModel(argsTariffs: Array<ArgsTariff>): OperatorTariffItemViewModel {
        return OperatorTariffItemViewModel(argsTariffs.toList())
    }
}
