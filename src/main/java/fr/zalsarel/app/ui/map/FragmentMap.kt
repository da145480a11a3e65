/*
 * Shows charge stations on a Google map as clustered markers, together with a place search bar, a
 * station-detail bottom sheet, ads, consent handling and the user's location. onCreate sets up
 * consent, checks Play services and creates the location client. onCreateView inflates the binding
 * and wires the search bar and bottom sheet. onViewCreated starts the view model collectors, then
 * waits for the map, restores the camera, builds the cluster manager and finally collects camera
 * events. The view model pushes data back through collectors and extension functions that call the
 * internal methods here. mMap and mapOfChargeStation are shared by all of these, and several
 * methods check that the map exists before touching it.
 */
package fr.zalsarel.app.ui.map

import android.Manifest
import android.app.AlertDialog
import android.app.SearchManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.res.Configuration
import android.database.MatrixCursor
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.BaseColumns
import android.text.SpannableString
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.nekocode.badge.BadgeDrawable
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.firebase.analytics.ktx.logEvent
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.ktx.awaitMap
import com.google.maps.android.ktx.cameraEvents
import fr.zalsarel.app.R
import fr.zalsarel.app.common.models.SnackMessage
import fr.zalsarel.app.databinding.FragmentMapBinding
import fr.zalsarel.app.helpers.ResourcesProvider
import fr.zalsarel.app.ui.BaseFragment
import fr.zalsarel.app.ui.main.viewmodel.MainViewModel
import fr.zalsarel.app.ui.map.extension.bindBottomSheet
import fr.zalsarel.app.ui.map.extension._onOpen
import fr.zalsarel.app.ui.map.extension.fetchLocation
import fr.zalsarel.app.ui.map.extension.fetchPermissions
import fr.zalsarel.app.ui.map.extension.defaultPosition
import fr.zalsarel.app.ui.map.extension.initBottomSheet
import fr.zalsarel.app.ui.map.extension.requestCMP
import fr.zalsarel.app.ui.map.extension.setupCMP
import fr.zalsarel.app.ui.map.layer.FragmentLayerBottomSheet
import fr.zalsarel.app.ui.map.layer.LayerBottomSheetListener
import fr.zalsarel.app.ui.map.rendering.ChargeStationPoi
import fr.zalsarel.app.ui.map.rendering.MarkerClusterRenderer
import fr.zalsarel.app.ui.utils.CustomAdCallback
import fr.zalsarel.core.internal.model.local.ChargePoint
import fr.zalsarel.core.internal.model.local.ChargeStation
import fr.zalsarel.core.internal.model.local.UserVehicle
import fr.zalsarel.core.internal.model.local.ads.CustomAd
import fr.zalsarel.core.internal.module.helpers.connectivity.NetworkStatus
import fr.zalsarel.core.internal.remote.locationiq.response.SearchResultItem
import fr.zalsarel.core.publics.model.map.MapType
import fr.zalsarel.core.publics.utils.connectivity.ConnectivityListener
import fr.zalsarel.core.publics.utils.connectivity.ConnectivityTracker
import fr.zalsarel.core.utilities.debounce
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Besides the map screen, it receives network changes through onStatusChange once onViewCreated
 * has registered it with ConnectivityTracker, and custom ad opens through onOpen.
 */
class FragmentMap : BaseFragment(), ConnectivityListener, CustomAdCallback {

    lateinit var binding: FragmentMapBinding

    /**
     * Handed to each FragmentLayerBottomSheet opened from the layers button. A layer change
     * reloads the map configuration. A filter change refreshes the badge count and reloads every
     * station for the visible area.
     */
    private val layerBottomSheetListener = object : LayerBottomSheetListener {
        override fun onRefreshMap() {
            viewModel.fetchMapConfig()
        }

        override fun onRefreshFilters() {
            displayCounter(viewModel.getFilterCount())
            refreshContent()
        }
    }

    //region MAP
    var lastCameraPosition: CameraPosition? = null
    /**
     * lateinit and only assigned inside the coroutine in onViewCreated after awaitMap returns.
     * Touching it earlier throws UninitializedPropertyAccessException, so helpers that may run
     * sooner check isInitialized first.
     */
    lateinit var mMap: GoogleMap

    /**
     * False until awaitMap has handed over the map: collectors that run before it leave the map alone.
     */
    internal val isMapReady: Boolean
        get() = this::mMap.isInitialized

    lateinit var params: ConsentRequestParameters
    lateinit var consentInformation: ConsentInformation
    lateinit var mFusedLocationProviderClient: FusedLocationProviderClient
    private var mLastKnownLocation: Location? = null
    /**
     * Its value at inflation time is passed to the binding through setLocation in onCreateView.
     */
    private var mLocationPermissionGranted: Boolean = false
    //endregion

    //region BOTTOM SHEET
    lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    //endregion

    //region AD
    val bannerCallback = object : AdListener() {
        // When the banner cannot load, the view model is asked for its fallback ad instead.
        override fun onAdFailedToLoad(loadError: LoadAdError) {
            super.onAdFailedToLoad(loadError)
            viewModel.loadForcedAd()
        }
    }
    //endregion

    //region CLUSTER
    internal lateinit var mClusterManager: ClusterManager<ChargeStationPoi>
    internal lateinit var render: MarkerClusterRenderer

    /**
     * Holds a reference of all the current displayed POI
     */
    internal val mapOfChargeStation = mutableMapOf<String, ChargeStationPoi>()
    //endregion

    private var initialStart: Boolean = true

    internal var initialLoad: Boolean = true

    /**
     * Registered in onAttach and enabled from the start. A back press while it is enabled hides
     * the bottom sheet rather than leaving the screen.
     */
    val backCallback = object : OnBackPressedCallback(
        true // default to enabled
    ) {
        // Disabling itself lets the next back press reach the dispatcher's other callbacks. The
        // sheet's STATE_HIDDEN callback also disables it, which covers the case where the user
        // swipes the sheet away.
        override fun handleOnBackPressed() {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            isEnabled = false
        }

    }

    val viewModel: FragmentMapViewModel by viewModel()

    internal val mainViewModel: MainViewModel by activityViewModels()

    private val resourcesProvider: ResourcesProvider by inject()

    override fun screenAnalyticsName(): String = "MAP_SCREEN"

    /**
     * The fragment is passed as lifecycle owner, so the dispatcher removes the callback by itself
     * when the fragment is destroyed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backCallback
        )
    }

    //region FLAGS
    internal var needLocation = true
    var CMPWasPresented: Boolean = false
    internal val isMobileAdsInitializeCalled = AtomicBoolean(false)
    //endregion

    //region SEARCH
    var createPointOnMap: Marker? = null
    /**
     * Assigned in onCreateView from a 500 ms debounce around TextSearchCallback. It is only called
     * from the query listener, so it must not be invoked before the view exists.
     */
    lateinit var onTextSearch: (query: String) -> Unit
    //endregion

    //region Fragments Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Consent setup needs a Context, so it is skipped when the fragment is not attached.
        context?.run {
            setupCMP(this)
        }

        // Any result other than SUCCESS finishes the host activity; a resolvable error first shows
        // the Play services dialog.
        if (!isGooglePlayServicesAvailable()) {
            requireActivity().finish()
        }

        // Location provider client
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        // Make the status bar transparent
        requireActivity().window.statusBarColor =
            (ContextCompat.getColor(requireActivity(), android.R.color.transparent))

        // Runs in a launchWhenResumed coroutine, so the vehicle lookup only starts once the
        // fragment is resumed.
        updateCurrentVehicle()
    }

    override fun needBottomNavigationView() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding receives the fragment, the view model and the view lifecycle owner so that
        // layout expressions and LiveData bindings follow the view, not the fragment.
        binding = FragmentMapBinding.inflate(inflater, container, false).apply {
            setFragment(this@FragmentMap)
            setViewModel(this@FragmentMap.viewModel)
            setLocation(mLocationPermissionGranted)
            setLifecycleOwner(viewLifecycleOwner)
        }


        // Init SearchBar
        initSearchBar()

        // BottomSheet
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.bottomSheet)

        // BottomSheet
        bottomSheetBehavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                // Hiding the sheet by swipe or by code both land here and clear the selected
                // station through closeBottomSheet.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Detect when the user hide the BottomSheet
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        closeBottomSheet()

                        // We need to deactivate the callback as the BottomSheet is hidden
                        backCallback.isEnabled = false
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })

        // Tied to the view's lifecycle scope, so a search still pending when the view is destroyed
        // is cancelled with it.
        onTextSearch = debounce(500L, viewLifecycleOwner.lifecycleScope, TextSearchCallback(viewModel))

        // Must run after bottomSheetBehavior is assigned above, because it relies on the behavior
        // being ready.
        initBottomSheet()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment

        // Bind ViewModel
        bind()

        // Bind UI
        bindUI()

        // Everything that needs the map lives in this coroutine, because awaitMap suspends until
        // the SupportMapFragment delivers its GoogleMap.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Add connectivity listener
            ConnectivityTracker.registerStatusListener(this@FragmentMap)

            // Map initialisation
            mMap = mapFragment.awaitMap()

            // Disable Buildings
            mMap.isBuildingsEnabled = false

            // A saved position wins. Otherwise the camera starts at a fixed point at START_ZOOM
            // (4), a wide, country-level view.
            lastCameraPosition?.let {
                // Restore the last camera position
                mMap.moveCamera(CameraUpdateFactory.newCameraPosition(it))
            } ?: run {
                // Default camera position
                mMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(47.989922, 9.075259),
                        START_ZOOM
                    )
                )
            }

            // The map configuration is fetched only now, because the style it leads to can only be
            // applied once mMap is set.
            viewModel.fetchMapConfig()

            // After view recreation, a station already selected in the view model is re-centered
            // and its details reloaded. Otherwise the sheet is cleared.
            viewModel.currentChargeStation.value?.run {
                selectChargeStation(this)
            } ?: run {
                closeBottomSheet()
            }

            // initialStart is a fragment field, so this runs once per fragment instance and not
            // again when the view is recreated. Passing false turns the location layer off and
            // goes through fetchPermissions.
            if (initialStart) {
                initialStart = false
                updateLocationUI(false)
            }

            // Called on every view creation: it always resets the map click listener and only
            // rebuilds the cluster manager for a new map.
            initClusterManager()

            mMap.setOnMapLongClickListener {
                viewModel.openMissingStation(it)
            }

            // collect suspends for as long as the coroutine lives, so any step placed after it
            // would never run. It must therefore stay last in this block.
            mMap.cameraEvents().collect(CameraEventCollector(this@FragmentMap))
        }

        // consentInformation is lateinit and must already be assigned here, or this read throws.
        // Ads load only when consent has been obtained, and the request flag comes from
        // canRequestAds.
        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
            viewModel.loadMapAd(consentInformation.canRequestAds())
        }
    }
    //endregion

    //region MAP METHODS
    /**
     * Moves the camera to the charge station and loads its details.
     *
     * @param chargeStation The charge station to show
     */
    private fun jumpToChargeStation(chargeStation: ChargeStation) {
        // The camera aims 0.0045 degrees of latitude (about 500 m) south of the station. At zoom
        // 15 this puts the station above the screen center, clear of the bottom sheet.
        mMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    chargeStation.latitude - (0.0045),
                    chargeStation.longitude
                ), DEFAULT_ZOOM
            )
        )

        // The details load in the fragment's lifecycle scope, so they are not cancelled by view
        // recreation while the camera is animating.
        lifecycleScope.launch {
            viewModel.getChargeStationDetails(chargeStation)
        }
    }

    /**
     * Centers the camera on the charge station, leaving room for the bottom sheet, and loads its details.
     *
     * @param chargeStation The selected charge station
     */
    private fun selectChargeStation(chargeStation: ChargeStation) {
        // The station is projected to screen pixels and the point is moved down by a quarter of
        // the screen height minus 100 px, then converted back to a LatLng for the camera target.
        // With a 2400 px screen, the camera centers 500 px below the station, so the station sits
        // 500 px above center. The zoom is kept.
        mMap.projection
            .toScreenLocation(LatLng(chargeStation.latitude, chargeStation.longitude)).apply {
                set(
                    x,
                    y + ((getScreenHeight() / 4) - 100)
                )
            }.run {
                mMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        mMap.projection.fromScreenLocation(this),
                        mMap.cameraPosition.zoom
                    )
                )

                lifecycleScope.launch {
                    viewModel.getChargeStationDetails(chargeStation)
                }
            }
    }

    /**
     *  Sets up the map click listener and, once, the cluster manager with its renderer and listeners
     */
    private fun initClusterManager() {

        // The full display metrics are handed to MarkerClusterRenderer. API 30 and up reads them
        // from the activity's display; older versions use the deprecated default display.
        val metrics = DisplayMetrics().also {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requireActivity().display?.getRealMetrics(it)
            } else {
                // as of API 30, windowManager.defaultDisplay is deprecated
                @Suppress("DEPRECATION")
                requireActivity().windowManager.defaultDisplay.getMetrics(it) // deprecated in SDK=30
            }
        }

        //region CLUSTER CONFIG
        mMap.setOnMapClickListener {
            // A tap on empty map clears the selected station, which closes the details.
            lifecycleScope.launch { loadChargeStationDetails() }
        }

        // The map click listener is reset on every call, but the cluster manager, its renderer and
        // its click listeners are created only for a new map: the first one of this fragment
        // instance, and each one its recreated view brings (they draw on the map they were made
        // with), taking over the stations already shown.
        if (!this::mClusterManager.isInitialized || render.map !== mMap) {
            // initialize clusterManager camera
            mClusterManager = ClusterManager(requireContext(), mMap)
            // Stations already kept in mapOfChargeStation are added to the new manager, so a
            // recreated map shows them without waiting for a new fetch.
            mClusterManager.addItems(mapOfChargeStation.values)

            // initialize clusterRender and affect it to clusterManager
            render = MarkerClusterRenderer(requireContext(), mMap, metrics, mClusterManager).also { clusterMarker ->
                mClusterManager.setRenderer(clusterMarker)
            }

            // The cluster's bounds are built from all of its items, and the camera animates to fit
            // them with 100 px padding. Returning true consumes the click, so the default behavior
            // does not also run.
            mClusterManager.setOnClusterClickListener { cluster ->
                // Zoom in the cluster. Need to create LatLngBounds and including all the cluster
                // items inside of bounds, then animate to center of the bounds.

                // Create the builder to collect all essential cluster items for the bounds.
                val builder = LatLngBounds.builder()
                for (item in cluster.items) {
                    builder.include(item.position)
                }

                // Get the LatLngBounds
                val bounds = builder.build()

                // Animate camera to the bounds
                mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
                true
            }
            // The POI is looked up by id in mapOfChargeStation, so a click on an item no longer in
            // that map does nothing. True is returned in both cases, which stops the default info
            // window.
            mClusterManager.setOnClusterItemClickListener { chargeStationPoi ->
                // Select a POI on the map
                mapOfChargeStation[chargeStationPoi.id]?.chargeStation?.run {
                    // This is the highest power among the station's charge points, or null when it
                    // has none, in which case max_power is left out of the event.
                    val power = chargePoints.map { it.power }.sortedDescending().firstOrNull()

                    // analytics
                    firebaseAnalytics.logEvent("station_opened") {
                        param("country", country)
                        param("cpo", company?.name ?: "no cpo")
                        if (power != null) {
                            param("max_power", power)
                        }
                    }


                    selectChargeStation(this)
                }
                true
            }
        }
        //endregion
    }

    private suspend fun loadChargeStationDetails() {
        viewModel.getChargeStationDetails(null)
    }
    private suspend fun loadUsedVehicle() {
        val connectedVehicle = viewModel.getCurrentVehicle()
        mainViewModel.usedVehicle = connectedVehicle
    }
    /**
     * The vehicle is read from the view model and stored in the activity-wide MainViewModel, where
     * other screens can read it.
     */
    private fun updateCurrentVehicle() {
        lifecycleScope.launchWhenResumed {
            viewModel.getCurrentVehicle().apply {
                mainViewModel.usedVehicle = this
            }
        }
    }

    /**
     * Returns the marker drawable for a station. The tier comes from the strongest charge point's
     * power, cut to an integer. Within a tier, a failure picks the fault icon and isMultiCharge
     * picks multi over single. The slow and AC tiers have no multi-fault icon, so a failure there
     * always gives the single fault icon.
     */
    internal fun getResourcePoi(
        chargePointList: List<ChargePoint>,
        multiCharge: Boolean,
        hasFailure: Boolean
    ): Int {
        // Select Icon depending on the power (the higher have Priority)
        val max = chargePointList.maxByOrNull { it.power }
        // Example: powers 7.4 and 22.0 give max 22.0, which toInt makes 22, so the AC tier. A max
        // of 50.9 becomes 50 and stays in the fast tier.
        return max?.run {
            // Enter when a power is found in the station
            when (max.power.toInt()) {
                in 0..3 -> {
                    // Slow Charge (0 to 3 kw)
                    if (hasFailure) {
                        R.drawable.ic_slow_single_fault
                    } else if (isMultiCharge(multiCharge, max, chargePointList)) R.drawable.ic_slow_multi
                    else R.drawable.ic_slow_single
                }
                in 4..22 -> {
                    // AC Charge (4 to 22 kw)
                    if (hasFailure) {
                        R.drawable.ic_ac_single_fault
                    } else if (isMultiCharge(multiCharge, max, chargePointList)) R.drawable.ic_ac_multi
                    else R.drawable.ic_ac_single
                }
                in 23..50 -> {
                    // Fast Charge (23 to 50 kw)
                    when {
                        isMultiCharge(multiCharge, max, chargePointList) && hasFailure ->
                            R.drawable.ic_fast_multi_fault
                        hasFailure ->
                            R.drawable.ic_fast_single_fault
                        isMultiCharge(multiCharge, max, chargePointList) ->
                            R.drawable.ic_fast_multi
                        else ->
                            R.drawable.ic_fast_single
                    }
                }
                else -> {
                    // Ultra Fast Charge (over 50 kw)
                    when {
                        isMultiCharge(multiCharge, max, chargePointList) && hasFailure ->
                            R.drawable.ic_ultra_multi_fault
                        hasFailure ->
                            R.drawable.ic_ultra_single_fault
                        isMultiCharge(multiCharge, max, chargePointList) ->
                            R.drawable.ic_ultra_multi
                        else ->
                            R.drawable.ic_ultra_single
                    }
                }
            }
        } ?: run {
            // Slow Charge (0 to 3 kw)
            R.drawable.ic_slow_single
        }
    }

    /**
     * True only when the caller allows multi and the station has more than one charge point,
     * either as the strongest point's count or as several entries. Example: a single entry with
     * count 2 and multiCharge true gives true.
     */
    private fun isMultiCharge(multiCharge: Boolean, max: ChargePoint, chargePointList: List<ChargePoint>) =
        multiCharge && (max.count > 1 || chargePointList.size > 1)

    override fun onStart() {
        super.onStart()
    }

    /**
     * Runs on every resume. It refreshes the filter badge, starts a data update and refetches the
     * remote premium flag.
     */
    override fun onResume() {
        super.onResume()
        displayCounter(viewModel.getFilterCount())

        lifecycleScope.launch {
            viewModel.updateData()
        }

        // Consent is only requested when the local premium value is known and both it and the
        // remote flag are false. A null local value skips the request entirely.
        viewModel.isPremium.value?.let { isPremium ->
            val isRemotePremium = viewModel.isRemotePremium.value ?: false
            if (!isPremium && !isRemotePremium) {
                activity?.run {
                    requestCMP(this)
                }
            }
        }

        viewModel.fetchRemotePremium()
    }

    /**
     * Stores the camera in the view model so a later screen can restore it. The catch covers a
     * stop that happens before awaitMap has returned.
     */
    override fun onStop() {
        super.onStop()


        try {
            viewModel.saveCamera = mMap.cameraPosition
        } catch (e: UninitializedPropertyAccessException) {
            // The map is not ready yet
        }
    }

    /**
     * A null location falls back to defaultPosition. The call does nothing when the map is not
     * ready, and it moves the camera without animation at DEFAULT_ZOOM (15).
     */
    internal fun moveCamera(location: LatLng?) {
        // Set a default location if location is not accessible
        val loc = location ?: defaultPosition

        if (this::mMap.isInitialized) {
            // move the map's camera to the same location.
            mMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        loc.latitude,
                        loc.longitude
                    ), DEFAULT_ZOOM
                )
            )
        }
    }

    /**
     * The visible bounds are read before launching, on the calling thread, so the request uses the
     * region shown at call time. mMap must be initialized here.
     */
    internal fun updateStation(zoomLevel: Float) {
        val latLngBounds = mMap.projection.visibleRegion.latLngBounds

        lifecycleScope.launch {

            viewModel.updateChargeStations(latLngBounds, zoomLevel)
        }
    }
    //endregion

    //region BUILD FUNCTIONS

    private fun isGooglePlayServicesAvailable(): Boolean {
        // Only SUCCESS counts as available. For any other status the result is false, and the
        // error dialog is shown just when the error can be resolved by the user.
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(requireContext())
        return if (status == ConnectionResult.SUCCESS) {
            true
        } else {
            if (googleApiAvailability.isUserResolvableError(status)) {
                googleApiAvailability.getErrorDialog(requireActivity(), status, REQUEST_GOOGLE_PLAY_SERVICES)?.show()
            }
            false
        }
    }

    /**
     * With no map yet, this returns at once and changes nothing.
     */
    internal fun updateLocationUI(userHasAccept: Boolean) {
        if (!this::mMap.isInitialized) {
            return
        }
        try {
            // When the caller has not accepted or the fine location permission is missing, the
            // location layer is turned off, the last known location is forgotten and the
            // permission flow starts again.
            if (!userHasAccept || !hasPermissions(activity as Context, PERMISSIONS)) {
                mMap.isMyLocationEnabled = false
                mMap.uiSettings.isMyLocationButtonEnabled = false
                mLastKnownLocation = null
                fetchPermissions()
            } else {
                mMap.isMyLocationEnabled = true
                // The blue location dot is shown, but the map's own locate and compass buttons
                // stay hidden because locateMeFab takes their role.
                mMap.uiSettings.isMyLocationButtonEnabled = false
                mMap.uiSettings.isCompassEnabled = false
            }
        } catch (e: SecurityException) {
            // isMyLocationEnabled throws SecurityException without the permission. The error is
            // only logged, so the map stays usable.
            Log.e("Exception: %s", "message : ${e.message}")
        }
    }

    //endregion

    //region SEARCH BAR
    private fun displayCounter(value: Int) {
        // A count above zero shows a number badge drawn as a span. Zero or a negative count hides
        // the counter view.
        if (value > 0) {
            val badge = BadgeDrawable.Builder()
                .type(BadgeDrawable.TYPE_NUMBER)
                .badgeColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                .number(value)
                .build()
            val badgeVideo = SpannableString(TextUtils.concat(badge.toSpannable()))
            binding.filterMapFabCardCounter.text = badgeVideo
            binding.filterMapFabCardCounter.visibility = View.VISIBLE
        } else {
            binding.filterMapFabCardCounter.visibility = View.GONE
        }
    }

    // Initialize SearchView
    private fun initSearchBar() {
        // isIconified false keeps the field expanded, while clearFocus and isFocusable false stop
        // it from grabbing focus and opening the keyboard when the screen shows.
        binding.mapSearchView.apply {
            isFocusable = false
            isIconified = false
            clearFocus()
            suggestionsAdapter = CustomSuggestionsAdapter(requireContext())
        }

        bindSearchView()
    }

    // Bind SearchView
    private fun bindSearchView() {

        binding.mapSearchView.apply {

            setOnSuggestionListener(object : SearchView.OnSuggestionListener {
                override fun onSuggestionSelect(position: Int): Boolean {
                    return false
                }

                // Any previous search pin is removed before the view model resolves the chosen row
                // by position. Returning true stops SearchView from copying the suggestion into
                // the query.
                override fun onSuggestionClick(position: Int): Boolean {
                    createPointOnMap?.remove()
                    viewModel.onSelectPlace(position)
                    return true
                }
            })

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Detect when the user type new letters
                override fun onQueryTextChange(query: String): Boolean {
                    // For queries of 0 to 2 characters the change is consumed and no search is
                    // started. From 3 characters on, each change goes through the debounced
                    // onTextSearch.
                    if (query.length < 3) return true // Wait for 3 letters

                    onTextSearch(query)

                    return false
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }

            })

            // Detect the Close Event of the keyboard
            setOnCloseListener {
                // Remove the pin on the map (if exist) and remove the focus on EditText
                createPointOnMap?.remove()
                closeKeyboard()

                true
            }
        }


        // Needed to add an event on the search_close_btn
        binding.mapSearchView.findViewById<View>(R.id.search_close_btn).apply {
            (this as ImageView).setOnClickListener {
                // With an empty query the X collapses the search view. Otherwise it clears the
                // pin, the keyboard and the text but keeps the field open. setQuery with false
                // avoids submitting the empty query.
                val query = binding.mapSearchView.query

                if (query.isEmpty()) {
                    binding.mapSearchView.isIconified = true
                } else {
                    // Remove the pin on the map (if exist) and remove the focus on EditText
                    createPointOnMap?.remove()
                    closeKeyboard()
                    binding.mapSearchView.setQuery("", false)
                }
            }
        }
    }

    internal fun processSearchResult(result: ArrayList<SearchResultItem>) {
        // The column set is what a suggestions cursor adapter reads: _ID plus two display lines.
        // Each result's place id fills _ID.
        val cursor = MatrixCursor(
            arrayOf(
                BaseColumns._ID,
                SearchManager.SUGGEST_COLUMN_TEXT_1,
                SearchManager.SUGGEST_COLUMN_TEXT_2
            )
        )


        result.forEach { searchResultItem ->
            cursor.addRow(arrayOf(searchResultItem.placeId, searchResultItem.displayPlace, searchResultItem.displayAddress))
        }

        // The new cursor replaces the previous suggestions. Passing an empty list clears the list.
        binding.mapSearchView.suggestionsAdapter.swapCursor(cursor)
    }

    internal fun selectSearchItem(selectedResult: SearchResultItem) {
        // The returned marker is kept in createPointOnMap so later searches and the close actions
        // can remove it. A missing place name becomes the title "N/A".
        createPointOnMap = createPointOnMap(
            selectedResult.displayPlace ?: "N/A",
            selectedResult.lat.toDouble(),
            selectedResult.lon.toDouble()
        )

        closeKeyboard()
    }

    /**
     * Adds a titled marker at the point, clears any selected station, and sets the view model
     * location to the point. mMap must be initialized.
     */
    private fun createPointOnMap(title: String, lat: Double, lng: Double): Marker? {
        val latLng = LatLng(lat, lng)
        // Add a point on the map
        val marker = mMap.addMarker(MarkerOptions().position(latLng).title(title))

        lifecycleScope.launch {
            viewModel.getChargeStationDetails(null)
        }

        // A Location object carries the searched point to the view model. Only latitude and
        // longitude are set; the provider name is just a label.
        val location = Location("gps").apply {
            this.latitude = lat
            this.longitude = lng
        }

        viewModel.setLocation(location)

        return marker
    }

    // Close the keyboard when the marker has been placed
    private fun closeKeyboard() {
        // When nothing has focus there is no window token, and the keyboard is left as it is.
        requireActivity().currentFocus?.let { view ->
            (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let {
                it.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }
    //endregion

    //region LOCATION
    public val permRequestResult = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.entries.all { it.value }) {
            // Location is fetched only if every requested permission was granted. A single denial
            // leaves things unchanged, and an empty result map also counts as all granted.
            fetchLocation()
        }
    }
    //endregion

    //region AD
    override fun onOpen(customAd: CustomAd) {
        // The handling of a custom ad open is delegated to the _onOpen extension.
        _onOpen(customAd)
    }

    //endregion

    override fun openAddVehicleFragment() {
        // After the base behavior, the view model navigates to brand selection, passing false.
        super.openAddVehicleFragment()
        viewModel.openSelectBrand(false)
    }

    /**
     * All known stations are dropped from both mapOfChargeStation and the cluster manager.
     * cluster() redraws the now empty map, then the visible area is fetched again. Both mMap and
     * mClusterManager must be initialized.
     */
    fun refreshContent() {
        mapOfChargeStation.clear()
        mClusterManager.clearItems()
        mClusterManager.cluster()
        updateStation(mMap.cameraPosition.zoom)
    }

    /**
     * Clearing the selected station in the view model is what hides the details; the sheet itself
     * is not touched here.
     */
    fun closeBottomSheet() {
        viewModel.getChargeStationDetails(null)
    }

    // region STATE MANAGER
    fun bind() {
        // Each stream gets its own coroutine because collect suspends and would block any
        // collector placed after it. repeatOnLifecycle(STARTED) cancels them on stop and restarts
        // them on start, bound to the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectChargeStations()
            }
        }

        // Unlike the others, actions are collected in the fragment's scope with launchWhenStarted.
        // Collection pauses instead of restarting, and it can outlive a single view.
        lifecycleScope.launchWhenStarted {
            viewModel.action.collect(FragmentMapActionCollector(this@FragmentMap))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                bindAutoArea()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                bindLocation()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                bindLocationPermission()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                bindSearchResultList()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                bindSearchResultItem()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                bindLocateMe()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectSnackMessages()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectCustomAdMap()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectNativeAdMap()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectBannerAdMap()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectDeepLinks()
            }
        }

        // The premium flags are mirrored into the binding, so the layout can react to them.
        viewModel.isPremium.observe(viewLifecycleOwner) {
            binding.isPremium = it
        }

        viewModel.isRemotePremium.observe(viewLifecycleOwner) {
            binding.isRemotePremium = it
        }

        bindBottomSheet()
    }

    private fun bindUI() {
        // The locate button restarts the permission flow, which leads to fetching the location
        // when permissions are granted, and logs an analytics event.
        binding.locateMeFab.setOnClickListener {
            fetchPermissions()

            firebaseAnalytics.logEvent("go_to_my_location") {}
        }

        binding.mapLayers.setOnClickListener {
            val layerFragment = FragmentLayerBottomSheet()
            layerFragment.setOnBottomSheetLayerListener(layerBottomSheetListener)
            layerFragment.show(childFragmentManager, "LayerFragment")
        }

        // Put a marker on a missing station
        binding.mapInformationMissingStation.setOnClickListener {
            // The missing-station flow starts at the current camera center, so mMap must be ready
            // before this button is pressed.
            viewModel.openMissingStation(mMap.cameraPosition.target)
        }

        binding.buttonProfile.setOnClickListener {
            viewModel.openProfile()
        }

        binding.premium.setOnClickListener {
            viewModel.openPremium()
        }
    }

    // dialog vehicle-picker
    internal fun displayUserVehicles(selectedVehicle: UserVehicle, availableVehicles: List<UserVehicle>) {
        // Builds the vehicle picker dialog. Nothing is shown when the fragment has no context.
        context?.run {
            // inflate the layout
            val view = LayoutInflater.from(this).inflate(R.layout.fragment_bottom_sheet_available_vehicles, null)

            // get a reference to the RadioGroup and the button
            val radioGroup = view.findViewById<RadioGroup>(R.id.bottom_sheet_radio_group)

            // The current vehicle is always placed first, at index 0, ahead of the other choices.
            val allVehicles = listOf(selectedVehicle) + availableVehicles

            allVehicles.forEachIndexed { index, userVehicle ->
                // create a new RadioButton for each option
                val radioButton = RadioButton(this)
                // Each radio button id is the vehicle's index in allVehicles, which lets the
                // confirm handler read the choice straight from checkedRadioButtonId.
                radioButton.id = index
                radioButton.text = userVehicle.displayName
                radioButton.isChecked = userVehicle.vehicleId == selectedVehicle.vehicleId

                // add the RadioButton to the RadioGroup
                radioGroup.addView(radioButton)
            }

            // create a new AlertDialog
            val builder =
                AlertDialog.Builder(this, R.style.AlertDialogTheme).setView(view)
                    .setTitle(getString(R.string.profile_setting_vehicle_title))
                    .setPositiveButton(
                        getString(R.string.dialog_confirm)
                    ) { dialog, _ ->
                        // get the selected RadioButton
                        val selectedRadioButtonId = radioGroup.checkedRadioButtonId

                        // -1 means no button is checked, and index 0 is the current vehicle, so
                        // neither causes a change. Example: checking id 2 selects
                        // availableVehicles[1].
                        if (selectedRadioButtonId != -1 && selectedRadioButtonId != allVehicles.indexOf(selectedVehicle)) {
                            val vehicle = allVehicles[selectedRadioButtonId]
                            viewModel.onVehicleSelected(vehicle)
                        }

                        // dismiss the dialog
                        dialog.dismiss()
                    }.setNegativeButton(getString(R.string.dialog_cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }

            // show the dialog
            builder.create().show()
        }
    }

    // region HANDLE EVENT
    internal suspend fun handleAppLink(uri: Uri?, isSearch: Boolean = true) {
        // Opens a station from an app link when it carries both poi_source and poi_id. If the uri
        // is null, a parameter is missing, or no station is found, the location is fetched
        // instead, but only when isSearch is true.
        if(uri == null) {
            if (isSearch) { fetchLocation() }
            return
        }

        val poiSource = uri.getQueryParameter("poi_source")
        val poiId = uri.getQueryParameter("poi_id")

        // fetch data only if mandatory parameters not null
        if (poiSource == null || poiId == null) {
            if (isSearch) { fetchLocation() }
            return
        }

        // Need to fetch data. If not found, we continue to fetch location
        viewModel.retreiveChargeStation(poiSource, poiId)?.run {
            // The camera jump happens only when the view model returned a station for the source
            // and id.
            jumpToChargeStation(this)

            // Since we got data, we reset arguments to avoid infinite loop
            // rotations resulting in this callback being called each time
            activity?.intent?.replaceExtras(Bundle())
            // Clearing the action and data as well as the extras means a recreated activity no
            // longer sees the link.
            activity?.intent?.action = ""
            activity?.intent?.data = null

            return
        }

        if (isSearch) { fetchLocation() }
    }
    // endregion

    // region MAP FUNCTIONS
    internal fun showArea(bounds: LatLngBounds) {
        // Before the map exists the request is dropped. Otherwise the camera animates to fit the
        // bounds with 128 px padding.
        if(this::mMap.isInitialized) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds,128))
        }
    }

    internal suspend fun setMapStyle(mapConfig: MapConfig) {
        // The map may only be changed on the main thread, so the style is applied there whatever
        // dispatcher the caller uses.
        withContext(Dispatchers.Main) { applyMapStyle(mapConfig) }
    }

    private fun applyMapStyle(mapConfig: MapConfig) {
        // Each MapType maps to one GoogleMap constant. The when is exhaustive over the three
        // types.
        val mapTypeValue: Int = when (mapConfig.type) {
            MapType.Normal -> GoogleMap.MAP_TYPE_NORMAL
            MapType.Hybrid -> GoogleMap.MAP_TYPE_HYBRID
            MapType.Satellite -> GoogleMap.MAP_TYPE_SATELLITE
        }

        val myMapStyleOptions: MapStyleOptions? = when (mapConfig.type) {
            MapType.Normal -> {
                // A Normal map uses the dark raw style when the system is in night mode and the
                // day style otherwise.
                if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                    MapStyleOptions.loadRawResourceStyle(this.requireContext(), R.raw.mapstyle_aubergine)
                } else {
                    MapStyleOptions.loadRawResourceStyle(this.requireContext(), R.raw.mapstyle_day)
                }
            }
            else -> {
                // Hybrid and satellite maps get no custom style. Passing null to setMapStyle
                // removes any style applied earlier.
                null
            }
        }


        // The style values are always computed, but they are only applied once the map exists.
        if (this::mMap.isInitialized) {
            mMap.mapType = mapTypeValue
            mMap.setMapStyle(myMapStyleOptions)
        }
    }

    // endregion

    // region CONNECTIVITY
    override fun onStatusChange(status: NetworkStatus) {
        // An Available status closes the snack message and Unavailable shows the no-internet
        // message. Any other status leaves the message as it is.
        if (status is NetworkStatus.Available) {
            viewModel.closeSnackMessage()
        } else if (status is NetworkStatus.Unavailable) {
            viewModel.showSnackMessage(
                SnackMessage.NoInternet(
                    resourcesProvider.getString(R.string.no_internet_connection)
                )
            )
        }
    }
    // endregion

    internal fun changeStartDate(date: Date) {
        // The picker opens at the hour and minute of the given date, in 24-hour format. Only the
        // chosen hour and minute go to the view model, not the day.
        val c = Calendar.getInstance()
        c.time = date

        val mTimePicker = TimePickerDialog(requireContext(), TimePickerDialog.OnTimeSetListener { timePicker, selectedHour, selectedMinute ->
            viewModel.changeStartDate(selectedHour, selectedMinute)
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true)

        mTimePicker.show()
    }

    companion object {
        /**
         * Request code passed to the Play services error dialog.
         */
        private const val REQUEST_GOOGLE_PLAY_SERVICES = 1972
        val PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        const val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1235

        /**
         * The desired interval for location updates. Inexact. Updates may be more or less frequent.
         */
        private const val INTERVAL: Long = 10 * 1000

        /**
         * The fastest rate for active location updates. Updates will never be more frequent
         * than this value.
         */
        private const val FASTEST_INTERVAL: Long = 5 * 1000

        private const val START_ZOOM = 4F

        /**
         * Zoom used when jumping to a station and in moveCamera; START_ZOOM above is the much
         * wider view used at first launch.
         */
        private const val DEFAULT_ZOOM = 15f
        private const val DEFAULT_ZOOM_2 = 13f

        const val TAG = "ChargePriceMapFragment"
    }
}
