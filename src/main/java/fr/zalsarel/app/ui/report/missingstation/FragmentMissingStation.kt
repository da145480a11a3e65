/*
 * Shows a bottom sheet where the user reports a missing charging station by picking a spot on an
 * embedded map, building a list of connectors from chip groups and filling in a form that is then
 * sent through the view model. Map taps go to the view model, and bind() collects its address,
 * location and connectors flows back into the address field, camera, marker and result chips.
 * Removing a result chip also goes through the view model. Setup in onCreateView waits for the map
 * callback, so location updates that arrive before mMap is set are skipped by an isInitialized
 * check.
 */
package fr.zalsarel.app.ui.report.missingstation

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import br.com.quabenix.support.validation.Validator
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import fr.zalsarel.app.R
import fr.zalsarel.app.common.extension.hideKeyboard
import fr.zalsarel.app.databinding.FragmentMissingStationBinding
import fr.zalsarel.app.ui.map.FragmentMap
import fr.zalsarel.app.ui.view.EmbeddedMapFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.coroutines.resume

class FragmentMissingStation : BottomSheetDialogFragment() {

    private val viewModel: FragmentMissingStationViewModel by viewModel()

    /**
     * Inflated once and kept, so a recreated view reuses the same binding and its already-added
     * chips.
     */
    internal lateinit var binding: FragmentMissingStationBinding
    internal lateinit var mMap: GoogleMap
    private var marker: Marker? = null
    private lateinit var validator: Validator
    internal lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Stays at (0, 0) when the fragment has no arguments; it is the map's starting point and the
     * first location sent to the view model.
     */
    private var latLng: LatLng = LatLng(0.0, 0.0)

    /**
     * Lazy because the dialog only exists once the fragment has created it; the cast assumes the
     * BottomSheetDialog built by BottomSheetDialogFragment.
     */
    private val behavior: BottomSheetBehavior<FrameLayout> by lazy {
        (dialog as BottomSheetDialog).behavior
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getDouble returns 0.0 for an absent key, so these are null only when arguments
        // itself is null.
        val lat = arguments?.getDouble("lat")
        val lng = arguments?.getDouble("lng")

        if (lat != null && lng != null) {
            latLng = LatLng(lat, lng)
        }

        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)

        firebaseAnalytics = Firebase.analytics
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Skips inflation when a binding already exists, keeping the earlier view hierarchy.
        if (!::binding.isInitialized) {
            binding = FragmentMissingStationBinding.inflate(inflater, container, false)
        }

        // The steps run in order: initMap suspends until the map is delivered, and initMarker
        // needs mMap, so it must come after it.
        lifecycleScope.launchWhenCreated {
            initScrollView()

            initMap()

            initMarker()
            initConnectors()

            // Built only once the binding is inflated, because it is given that binding.
            validator = Validator(binding);

            firebaseAnalytics.logEvent("user_feedback_opened") {
                param("type", "missing_station")
            }

            binding.chargeStationMissingButton.setOnClickListener {
                // At least one connector must be added before the form is even validated;
                // otherwise a toast explains this and nothing is sent.
                if (viewModel.hasConnectors().not()) {
                    Toast.makeText(requireContext(), getString(R.string.report_connector_details), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                if (validator.validate()) {
                    // Field values are read on the main thread before launching, so the send uses
                    // what was on screen at the time of the click.
                    val address = binding.missingStationAddressInput.text.toString()
                    val operator = binding.missingStationOperatorInput.text.toString()
                    val freeSwitch = binding.missingStationFreeSwitch
                    val comment = binding.missingStationMoreInput.text.toString()
                    val email = binding.missingStationEmailInput.text.toString()

                    lifecycleScope.launch {
                        // A true result closes the sheet and logs the sent event; false shows an
                        // error toast and keeps the form open so the user can retry.
                        val successSend = viewModel.sendMissingStation(address, operator, freeSwitch.isChecked, comment, email)

                        if (successSend) {
                            Toast.makeText(requireContext(), R.string.success_send_feedback, Toast.LENGTH_SHORT).show()
                            dismiss()

                            firebaseAnalytics.logEvent("user_feedback_sent") {
                                param("type", "missing_station")
                            }

                        } else {
                            Toast.makeText(requireContext(), R.string.error_send_feedback, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind()

        // Seeds the view model with the starting location; its address and location flows then
        // feed the collectors set up by bind().
        lifecycleScope.launch {
            context?.let {
                viewModel.setLocation(it, latLng)
            }
        }

        lifecycleScope.launch {
            // Prefills the email field with the view model's stored email.
            binding.missingStationEmailInput.setText(viewModel.getEmail())
        }

        // Turning off fit-to-contents and skipping the collapsed state opens the sheet fully
        // expanded, with no half-height stop.
        behavior.isFitToContents = false
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onStart() {
        super.onStart()
        // Logged on every start, so returning to the sheet records another screen view.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screenAnalyticsName())
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "BottomSheetDialogFragment")
        }
    }

    private fun initScrollView() {
        binding.missingStationScroll.setOnClickListener {
            hideKeyboard()
        }
    }

    private suspend fun initMap() {

        val mapFragment = childFragmentManager.findFragmentById(R.id.missing_station_map) as EmbeddedMapFragment
        // Keep the scroll view from stealing touch gestures meant for the map
        mapFragment.setOnTouchListener {
            binding.missingStationScroll.requestDisallowInterceptTouchEvent(true)
        }

        // Turns the getMapAsync callback into a suspension point; the coroutine resumes with the
        // ready GoogleMap.
        mMap = suspendCancellableCoroutine<GoogleMap> { cont ->
            mapFragment.getMapAsync {
                cont.resume(it)
            }
        }

        // The my-location layer is only turned on when every permission in FragmentMap.PERMISSIONS
        // is granted.
        if (hasPermissions(activity as Context, FragmentMap.PERMISSIONS)) {
            mMap.isMyLocationEnabled = true
        }

        // A tap does not move the marker directly; it updates the view model, whose location flow
        // moves the camera and marker in bind().
        mMap.setOnMapClickListener { latLng ->
            lifecycleScope.launch {
                context?.let {
                    viewModel.setLocation(it, latLng)
                }
            }
        }

        mMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        context?.let {
            // Uses the aubergine style when the system night mode is on and the day style
            // otherwise.
            val style = if (it.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
                MapStyleOptions.loadRawResourceStyle(it, R.raw.mapstyle_aubergine)
            } else {
                MapStyleOptions.loadRawResourceStyle(it, R.raw.mapstyle_day)
            }
            mMap.setMapStyle(style)
        }

        // Zoom level 17 is a close street-level view centred on the starting location.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
    }

    private fun initMarker() {
        // addMarker can return null, in which case updateMarker later does nothing.
        marker = createMarkerOnMap(latLng)
    }

    /**
     * Fills three chip groups from string arrays and enables the validate button only when every
     * group has a checked chip.
     */
    private fun initConnectors() {
        val connectors = resources.getStringArray(R.array.connector)
        val powers = resources.getStringArray(R.array.power)
        val smartphones = resources.getStringArray(R.array.number)

        for (connector in connectors) {
            context?.let {
                binding.missingStationConnectorTypeGroup.addView(createChip(it, connector))
            }
        }

        for (power in powers) {
            context?.let {
                binding.missingStationConnectorPowerGroup.addView(createChip(it, power))
            }
        }

        for (smartphone in smartphones) {
            context?.let {
                binding.missingStationConnectorNumberGroup.addView(createChip(it, smartphone))
            }
        }

        binding.missingStationConnectorTypeGroup.setOnCheckedStateChangeListener { _, _ -> updateConnectorButton() }
        binding.missingStationConnectorPowerGroup.setOnCheckedStateChangeListener { _, _ -> updateConnectorButton() }
        binding.missingStationConnectorNumberGroup.setOnCheckedStateChangeListener { _, _ -> updateConnectorButton() }

        binding.missingStationConnectorValidateConnector.setOnClickListener {
            // Reads each group's checked chip, relying on the button being enabled only while all
            // three groups have one.
            val selectedConnector = binding.missingStationConnectorTypeGroup.let {
                (it.findViewById<Chip>(it.checkedChipId)).text.toString()
            }
            val selectedPower = binding.missingStationConnectorPowerGroup.let {
                (it.findViewById<Chip>(it.checkedChipId)).text.toString()
            }
            val selectedSmartphones = binding.missingStationConnectorNumberGroup.let {
                (it.findViewById<Chip>(it.checkedChipId)).text.toString()
            }

            // Clear selection
            binding.missingStationConnectorTypeGroup.clearCheck()
            // Clearing the groups fires their checked-state listeners, which disable the validate
            // button again for the next connector.
            binding.missingStationConnectorPowerGroup.clearCheck()
            binding.missingStationConnectorNumberGroup.clearCheck()

            // The connectors flow then rebuilds the result chips through the collector in bind().
            viewModel.submitConnector(selectedConnector, selectedPower, selectedSmartphones)
        }

        // Sets the initial state: with nothing checked yet, the button starts disabled.
        updateConnectorButton()
    }

    /**
     * Used by the closable result chips; the chip's text identifies which connector the view model
     * removes.
     */
    private val onCloseChipListener = View.OnClickListener {
        if (it is Chip) {
            viewModel.removeConnector(it.text.toString())
        }
    }

    /**
     * Selection chips are checkable with no close icon; result chips pass checkable=false and
     * closable=true to get the delete icon wired to onCloseChipListener.
     */
    fun createChip(context: Context, name: String, checkable: Boolean = true, closable: Boolean = false): Chip {
        return Chip(context).apply {
            text = name
            tag = name
            isCheckable = checkable
            isClickable = true
            isFocusable = true
            setChipBackgroundColorResource(R.drawable.bg_chip_state_list)
            if (closable) {
                isCloseIconVisible = true
                setCloseIconResource(R.drawable.ic_delete)
                setOnCloseIconClickListener(onCloseChipListener)
            }
        }
    }

    private fun updateConnectorButton() {
        // True only when every group's checkedChipId differs from View.NO_ID.
        binding.missingStationConnectorValidateConnector.isEnabled =
                (binding.missingStationConnectorTypeGroup.checkedChipId != View.NO_ID
                        && binding.missingStationConnectorPowerGroup.checkedChipId != View.NO_ID
                        && binding.missingStationConnectorNumberGroup.checkedChipId != View.NO_ID)
    }

    /**
     * Each collector runs in its own coroutine so the three flows are observed independently.
     */
    private fun bind() {
        lifecycleScope.launchWhenCreated {
            viewModel.address.collect {
                // Each ", " separator becomes a line break, so "A, B" is shown as "A" and "B" on
                // two lines.
                binding.missingStationAddressInput.setText(it.replace(", ", "\n"))
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.location.collect {
                // Updates arriving before initMap has set mMap are dropped rather than touching an
                // uninitialised property.
                if (this@FragmentMissingStation::mMap.isInitialized) {
                    it?.also {
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(it))
                    }
                    it?.also {
                        updateMarker(it)
                    }
                }
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.connectors.collect {
                // Every emission rebuilds the chip list from scratch, and the title is hidden when
                // the list is empty.
                binding.missingStationConnectorResultGroup.removeAllViews()

                binding.missingStationConnectorResultTitle.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                for (connector in it) {
                    context?.let {
                        binding.missingStationConnectorResultGroup.addView(createChip(it, connector, false, true))
                    }
                }
            }
        }
    }

    private fun createMarkerOnMap(latLng: LatLng): Marker? {
        // Requires mMap to be set.
        return mMap.addMarker(MarkerOptions().position(latLng))
    }

    fun updateMarker(latLng: LatLng) {
        // Moves the existing marker and never creates one; with a null marker the call has no
        // effect.
        marker?.apply {
            position = latLng
        }
    }

    private fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
        // Returns false at the first permission not granted; an empty array yields true.
        permissions.forEach {
            if (ActivityCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    fun screenAnalyticsName(): String {
        // Sent as the screen name in the screen-view event logged in onStart.
        return "MISSING_STATION_SCREEN"
    }
}
