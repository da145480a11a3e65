/*
 * Collects a missing-price report for a charging station and sends it through the view model. The
 * layout, its validator and the toolbar are set up when the view is created, and opening the
 * screen is logged to analytics. A submit click is acted on only after validation passes. The
 * vehicle, link and cpo from the navigation arguments are combined with the typed fields. The
 * outcome decides between closing the screen and showing an error toast.
 */
package fr.zalsarel.app.ui.report.missingprice

import android.os.Bundle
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
import com.google.firebase.analytics.ktx.logEvent
import fr.zalsarel.app.R
import fr.zalsarel.app.databinding.FragmentMissingPriceBinding
import fr.zalsarel.app.ui.BaseFragment
import fr.zalsarel.app.ui.setupInvoiceSubmissionText
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MissingPriceFragment : BaseFragment() {

    val args: MissingPriceFragmentArgs by navArgs()

    internal val viewModel: MissingPriceViewModel by viewModel()

    private lateinit var binding: FragmentMissingPriceBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in a field because the click handler and the email prefill in
        // onViewCreated both read its inputs after this method returns.
        binding = FragmentMissingPriceBinding.inflate(inflater, container, false)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        binding.stationName = args.stationName

        val validator = Validator(binding)

        // The toolbar treats the graph's start destination as top level, with no drawer; when up
        // cannot be handled, the fallback returns false so nothing else happens.
        val appBarConfiguration = AppBarConfiguration.Builder(findNavController().graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        binding.toolbar.setupWithNavController(findNavController(),
            appBarConfiguration)

        firebaseAnalytics.logEvent("user_feedback_opened") {
            param("type", "missing_price")
        }

        binding.chargeStationMissingButton.setOnClickListener {
            // Field values are read only after validation succeeds, so an invalid form never
            // reaches the view model.
            if (validator.validate()) {
                val network = binding.missingPriceNetworkInput.text.toString()
                val price = binding.missingPricePriceInput.text.toString()
                val message = binding.missingPriceMoreInput.text.toString()
                val email = binding.missingPriceEmailInput.text.toString()

                lifecycleScope.launch {
                    // This suspends until sending finishes; only its boolean result is used to
                    // pick a toast.
                    val isSuccess = viewModel.sendMissingPrice(args.vehicle,
                        args.poiLink, args.cpo, network, price, message, email)

                    if (isSuccess) {
                        Toast.makeText(requireContext(), R.string.success_send_feedback,
                            Toast.LENGTH_SHORT).show()
                        // Success closes the screen by popping this destination, then logs the
                        // sent event with the same type as the opened event.
                        findNavController().popBackStack()
                        firebaseAnalytics.logEvent("user_feedback_sent") {
                            param("type", "missing_price")
                        }
                    } else {
                        Toast.makeText(requireContext(), R.string.error_send_feedback,
                            Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        setupInvoiceSubmissionText(binding.missingPriceSubmitInvoiceViaEmail)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            // The email field is filled asynchronously with whatever value getEmail returns.
            binding.missingPriceEmailInput.setText(viewModel.getEmail())
        }
    }

    override fun screenAnalyticsName(): String = "MISSING_PRICE_SCREEN"
}
