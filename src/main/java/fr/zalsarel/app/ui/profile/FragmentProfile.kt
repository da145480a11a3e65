/*
 * Runs the profile and settings screen. It inflates a data-bound layout, wires toolbar menu items
 * to logout, a login dialog and account deletion, and starts view-lifecycle collectors from the
 * view model. It also rebuilds vehicle rows into a single container and shows sales-company chips
 * with a loading overlay. onCreateView must run before onViewCreated, because bindUI, bind and
 * every helper read the binding field set there. A press of about four seconds on the version row
 * copies the Firebase messaging token to the clipboard.
 */
package fr.zalsarel.app.ui.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.android.material.chip.Chip
import fr.zalsarel.app.R
import fr.zalsarel.app.common.extension.ProcessState
import fr.zalsarel.app.common.extension.UIState
import fr.zalsarel.app.common.extension.deleteNavigationResult
import fr.zalsarel.app.common.extension.getNavigationResult
import fr.zalsarel.app.common.models.DialogMessage
import fr.zalsarel.app.common.models.SnackMessage
import fr.zalsarel.app.databinding.FragmentProfileAddMyVehicleBinding
import fr.zalsarel.app.databinding.FragmentProfileMyVehicleBinding
import fr.zalsarel.app.databinding.FragmentProfileSettingBinding
import fr.zalsarel.app.ui.BaseFragment
import fr.zalsarel.app.ui.login.FragmentLogin
import fr.zalsarel.app.utilities.CarUtils
import fr.zalsarel.core.internal.model.local.ElectricitySalesCompany
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentProfile : BaseFragment() {

    /**
     * Resolved lazily through Koin and also handed to the layout binding, so layout expressions
     * and the fragment share this instance.
     */
    internal val viewModel: FragmentProfileViewModel by viewModel()
    lateinit var binding: FragmentProfileSettingBinding
    /**
     * Upper limit on listed vehicles for premium users: once two exist, createAddMyVehicleView
     * adds no add row.
     */
    private val maxVehiclesCount: Int = 2
    /**
     * onClose is a plain callback, so onLoginClosed is launched in a coroutine on the fragment's
     * own scope rather than the view's.
     */
    private val fragmentLoginListener = object : FragmentLogin.Listener {
        override fun onClose() {
            lifecycleScope.launch { onLoginClosed() }
        }
    }

    /**
     * Shared between the touch listener and its delayed runnable, which reads them about four
     * seconds after the press.
     */
    private var touchStartTime: Long = 0
    private var touchEnded = false

    override fun screenAnalyticsName(): String = "PROFILE_SETTING_SCREEN"

    override fun needBottomNavigationView(): Boolean = true


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentProfileSettingBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Starts with the currency list from resources; the selected currency is filled in later
        // by the currencySelected observer.
        binding.model = buildModel(
            currencies = resources.getStringArray(R.array.currency).toList()
        )

        val appBarConfiguration = AppBarConfiguration(findNavController().graph)
        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        // Returns true only for the three handled ids; any other id returns false, so other menu
        // handling can still take it.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_logged_group_disconnect_logout -> {
                    lifecycleScope.launch { viewModel.logout() }
                    true
                }
                R.id.menu_not_logged_signin -> {
                    launchLogin()
                    true
                }
                R.id.menu_logged_group_account_delete -> {
                    confirmDeletion()
                    true
                }
                else -> false
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        /** Observe navigation results */
        getNavigationResult<Boolean>("add_vehicle_request")?.observe(viewLifecycleOwner) {
            deleteNavigationResult<Boolean>("add_vehicle_request")
        }

        bindUI()

        bind()

        viewModel.currencySelected.observe(
            viewLifecycleOwner,
            {
                // The model is set in onCreateView, so the safe call only skips the update if the
                // binding's model was cleared.
                binding.model?.update(currency = it)
            }
        )

        binding.ivProfileSettingAddSubscribe.setOnClickListener {
            openAddCompaniesFragment()
        }

        // Joins two translated strings with one space, for example "Upgrade to" and the premium
        // name.
        binding.upgradePremium = "${getString(R.string.upgrade_to)} ${getString(R.string.chargeprice_premium)}"
        binding.chargepriceVersion = "Chargeprice 1.10.1"
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so user and premium state are fetched again each time the screen
        // returns to the foreground.
        lifecycleScope.launch { viewModel.fetchUser() }
        viewModel.fetchRemotePremium()
    }

    fun bindUI() {
        binding.profileSettingPremium.setOnClickListener {
            openPremiumFragment()
        }

        binding.profileSettingBestChargingCard.setOnClickListener {
            openBestChargingCardFragment()
        }

        binding.profileSettingsVersion.setOnTouchListener { _, event ->
            val handler = Handler()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartTime = System.currentTimeMillis()
                    touchEnded = false

                    handler.postDelayed({
                        // The runnable checks the release flag and the elapsed time again before
                        // copying. For example, a press at t=0 released at t=2500 sets touchEnded,
                        // and the check at t=4000 then copies nothing.
                        if (!touchEnded && (System.currentTimeMillis() - touchStartTime) >= 4000) {
                            // La durée de 4 secondes a été atteinte et la vue n'a pas été relâchée
                            copyFirebaseToken()
                        }
                    }, 4000) // 4 secondes
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    touchEnded = true
                    handler.removeCallbacksAndMessages(null) // Annuler l'exécution de la tâche si elle n'a pas encore été déclenchée
                }
            }
            // Returning true consumes every event, so the view's own touch and click handling
            // never runs.
            true
        }
    }

    fun copyFirebaseToken() {
        // The token arrives asynchronously; on failure the listener returns with nothing copied
        // and no toast shown.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {

                return@OnCompleteListener
            }

            val token = task.result
            // The fragment may have been detached before the task completes; a null context then
            // skips the clipboard and the toast.
            val clipboard = context?.let { ContextCompat.getSystemService(it, ClipboardManager::class.java) }
            val clip = ClipData.newPlainText("FCM token", token)
            clipboard?.setPrimaryClip(clip)

            context?.let { Toast.makeText(it, "FCM registration token copied", Toast.LENGTH_LONG).show() }
        })
    }

    fun bind() {
        // repeatOnLifecycle cancels the block when the view stops and starts it again on start, so
        // the collector restarts after every return to the foreground.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectViewState()
            }
        }

        // This is tied to the view lifecycle, not the fragment lifecycle, and pauses while the
        // view is not started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.processState.collect { state ->
                handleState(state)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectSalesCompanies()
            }
        }

        // A change of the vehicles or of premium alters which vehicles are listed and whether the
        // add row appears, so both are rebuilt. Vehicles go in first so the add row stays last.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                bindVehicleFlow()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Unlike the other collectors, this one is not wrapped in repeatOnLifecycle, so it
            // keeps running until the view's scope is cancelled.
            viewModel.isPremium.collect(PremiumCollector(this@FragmentProfile))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectUser()
            }
        }
    }

    /**
     * Clears both vehicle rows and the add row, so a rebuild never duplicates either.
     */
    internal fun cleanVehiclesViews() {
        binding.profileSettingsMyVehicles.removeAllViews()
    }

    /**
     * Premium lists every vehicle; otherwise only the selected one is shown. For example, with two
     * vehicles a premium user gets two rows and a free user gets one. first throws when no vehicle
     * is selected or the list is empty.
     */
    internal fun createMyVehiclesView(myVehicles: List<MyVehicleViewModel>, isPremium: Boolean) {
        if (isPremium) {
            myVehicles.forEach { myVehicle -> createMyVehicleView(myVehicle) }
        } else {
            val selectedVehicle = myVehicles.first { it.isSelected }
            createMyVehicleView(selectedVehicle)
        }
    }

    private fun createMyVehicleView(myVehicleViewModel: MyVehicleViewModel) {
        context?.let { context ->
            val parent = binding.profileSettingsMyVehicles
            // This local binding shadows the fragment's field, which is why parent is read from
            // the field first.
            val binding = FragmentProfileMyVehicleBinding.inflate(LayoutInflater.from(context), parent, false)
            binding.viewModel = myVehicleViewModel
            // Premium is read once when the row is built, so the row reflects a later change only
            // after it is rebuilt.
            binding.isPremium = viewModel.isPremium.value
            binding.lifecycleOwner = viewLifecycleOwner
            binding.myVehicleActionButton.setOnClickListener {
                // A checked row replaces the selected vehicle through the brand flow; an unchecked
                // row deletes that vehicle.
                if (myVehicleViewModel.isChecked.value == true) {
                    openAddBrandFragment(true)
                } else {
                    viewModel.onDeleteMyVehicle(myVehicleViewModel)
                }
            }

            // Add all plugs
            myVehicleViewModel.myVehicle.chargePorts.forEach {

                val image = ImageView(context)
                // Converts 30dp to pixels for each plug icon; at a density of 2.0 that gives 60 px
                // square.
                val sizePx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    30f,
                    requireContext().resources.displayMetrics
                ).toInt()
                image.layoutParams = LinearLayout.LayoutParams(sizePx, sizePx)
                // The second element of the returned pair is used as the drawable resource for
                // this charge port.
                image.setImageResource(CarUtils.convertPlugTypeToResource(requireContext(), it).second)

                binding.profileSettingsCarPlugContent.addView(image)

            }

            // Brings the row's selection state in line with the vehicle's isSelected flag before
            // the row is shown.
            myVehicleViewModel.selectVehicle(myVehicleViewModel.isSelected)

            binding.myVehicleRadioButton.setOnClickListener {
                viewModel.onSelectMyVehicle(myVehicleViewModel)
            }

            // Rows are appended in call order, so calling this before createAddMyVehicleView keeps
            // the add row last.
            parent.addView(binding.root)
        }
    }

    internal fun createAddMyVehicleView(myVehicles: List<MyVehicleViewModel>, isPremium: Boolean) {
        // && binds tighter than ||. The add row appears for premium users with fewer than two
        // vehicles and always for non-premium users. Premium with one vehicle opens brand
        // selection; non-premium opens the purchase screen; premium with two shows nothing.
        if (isPremium && myVehicles.size < maxVehiclesCount || !isPremium) {
            context?.let { context ->
                val parent = binding.profileSettingsMyVehicles
                val binding = FragmentProfileAddMyVehicleBinding.inflate(LayoutInflater.from(context), parent, false)
                binding.isPremium = isPremium
                binding.myVehicleActionButton.setOnClickListener {
                    if (isPremium) openAddBrandFragment()
                    else openPremiumFragment()
                }

                parent.addView(binding.root)
            }
        }
    }

    /**
     * Loading shows the progress view and dims the scroll content to half opacity; Idle restores
     * both.
     */
    internal fun handleUIState(state: UIState) {
        when (state) {
            is UIState.Idle -> {
                binding.profileSettingsProgress.visibility = View.GONE
                binding.profileSettingsScroll.alpha = 1.0f
            }
            is UIState.Loading -> {
                binding.profileSettingsProgress.visibility = View.VISIBLE
                binding.profileSettingsScroll.alpha = 0.5f
            }
        }
    }

    /**
     * Only errors are handled, as a snack alert; any other state falls through the when and is
     * ignored.
     */
    internal fun handleState(state: ProcessState) {
        when (state) {
            is ProcessState.Error -> {
                showSnackAlert(SnackMessage.Error(error = state.error))
            }
        }
    }

    /**
     * Each navigation override calls the base class first and then navigates with the generated
     * profile directions.
     */
    override fun openAddCompaniesFragment() {
        super.openAddCompaniesFragment()
        findNavController().navigate(
            FragmentProfileDirections.navigateAddPlans()
        )
    }

    override fun openAddBrandFragment(shouldReplaceSelectedVehicle: Boolean) {
        super.openAddBrandFragment(shouldReplaceSelectedVehicle)
        findNavController().navigate(
            FragmentProfileDirections.navigateAddBrand(shouldReplaceSelectedVehicle)
        )
    }

    override fun openPremiumFragment() {
        super.openPremiumFragment()
        findNavController().navigate(
            FragmentProfileDirections.navigatePurchaseHome()
        )
    }

    override fun openBestChargingCardFragment() {
        super.openBestChargingCardFragment()
        findNavController().navigate(
            FragmentProfileDirections.navigateMyBestChargingCardWebview()
        )
    }

    private fun buildModel(currencies: List<String>) = SettingsItemViewModel(
        listCurrency = currencies
    )

    /** Login & Logout */

    private fun launchLogin() {
        // The login screen is shown as a dialog under the child fragment manager, with the
        // listener attached before show.
        val fragment = FragmentLogin()
        fragment.listener = fragmentLoginListener
        fragment.show(childFragmentManager, "LoginFragment")
    }

    private fun confirmDeletion() {
        // The account is deleted only from the positive action; the negative action carries no
        // block.
        showDialogAlert(
            dialogMessage = DialogMessage.Info(
                title = getString(R.string.profile_delete_account),
                message = getString(R.string.profile_delete_account_confirmation),
                actions = *arrayOf(
                    DialogMessage.Action.Positive(
                        block = {
                            viewModel.deleteAccount()
                        }
                    ),
                    DialogMessage.Action.Negative()
                )
            )
        )
    }

    /** ChipGroup */
    internal fun createChip(electricitySalesCompany: ElectricitySalesCompany) {
        val inflater = layoutInflater
        // Inflated without attaching so it can be configured first, then added explicitly at the
        // end.
        val chip = inflater.inflate(
            R.layout.layout_chip_entry,
            binding.profileSettingCustomerSubscribeChip,
            false
        ) as Chip
        chip.text = electricitySalesCompany.name
        chip.isCheckable = false
        // Closing removes the chip from the group immediately and also tells the view model to
        // drop that sales company.
        chip.setOnCloseIconClickListener {
            binding.profileSettingCustomerSubscribeChip.removeView(chip)
            viewModel.removeUserSalesCompany(electricitySalesCompany)
        }
        binding.profileSettingCustomerSubscribeChip.addView(chip)
    }

    companion object {
        private const val TAG = "ProfileSettingFragment"
    }
}
