/*
 * Shows a form for reporting a vehicle the app lacks and hands the entered values to the view
 * model for sending. The data-bound layout is tied to the view model, and the toolbar is wired to
 * the navigation graph before an "opened" analytics event is logged. When the button is pressed
 * and the Validator built on the binding passes, all six inputs are read and the send runs in the
 * fragment's lifecycle scope. A successful send shows a toast, logs a "sent" event and leaves the
 * screen, while a failed send shows an error toast. Once the view exists, the email field is
 * filled from the stored user.
 */
package fr.zalsarel.app.ui.report.missingvehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import br.com.quabenix.support.validation.Validator
import com.google.firebase.analytics.ktx.logEvent
import fr.zalsarel.app.R
import fr.zalsarel.app.databinding.FragmentMissingVehicleBinding
import fr.zalsarel.app.ui.BaseFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentMissingVehicle: BaseFragment() {
    override fun screenAnalyticsName(): String = "MISSING_VEHICLE_SCREEN"

    private lateinit var binding: FragmentMissingVehicleBinding

    /**
     * Resolved lazily by Koin on first access, which happens in onCreateView when the binding
     * receives it.
     */
    internal val viewModel: FragmentMissingVehicleViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMissingVehicleBinding.inflate(
            inflater,
            container,
            false
        )

        binding.viewmodel = viewModel
        binding.lifecycleOwner = this

        val validator = Validator(binding)

        // No openable layout is attached, and the fallback returns false, so an Up press the graph
        // cannot handle does nothing more.
        val appBarConfiguration: AppBarConfiguration = AppBarConfiguration
            .Builder(findNavController().graph).setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration)

        firebaseAnalytics.logEvent("user_feedback_opened") {
            param("type", "missing_vehicle")
        }

        binding.chargeVehicleMissingButton.setOnClickListener {
            if (validator.validate()) {
                // The text is read on the main thread before the coroutine starts, so the send
                // uses the values present at the moment of the click.
                val brand = binding.missingVehicleBrandInput.text.toString()
                val year = binding.missingVehicleYearInput.text.toString()
                val model = binding.missingVehicleModelInput.text.toString()
                val battery = binding.missingVehicleBatteryInput.text.toString()
                val more = binding.missingVehicleMoreInput.text.toString()
                val email = binding.missingVehicleEmailInput.text.toString()
                // The coroutine is tied to the fragment's lifecycle and is cancelled if the
                // fragment is destroyed while the send is in progress.
                lifecycleScope.launch {
                    val success = viewModel.sendMissingVehicle(brand, model, year, battery, more, email)
                    if (success) {
                        Toast.makeText(requireContext(), R.string.success_send_feedback, Toast.LENGTH_SHORT).show()
                        firebaseAnalytics.logEvent("user_feedback_sent") {
                            param("type", "missing_vehicle")
                        }
                        // The screen is left only on success, so after a failure the inputs stay
                        // filled for another try.
                        findNavController().popBackStack()
                    } else {
                        Toast.makeText(requireContext(), R.string.error_send_feedback, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // getEmail returns an empty string when there is no user or email, which leaves the
            // field blank.
            binding.missingVehicleEmailInput.setText(viewModel.getEmail())
        }

    }
}
