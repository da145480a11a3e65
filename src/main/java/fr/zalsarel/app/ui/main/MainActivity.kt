/*
 * Hosts the main screen. It inflates the data-bound layout, lets content draw under a transparent
 * status bar and starts connectivity tracking. Each onStart creates an app update manager,
 * registers the install listener and requests update info. An update that is stale enough starts a
 * flexible update flow, an already downloaded one shows the install snackbar, and otherwise the
 * view model checks for news. News emitted on showNews is collected by bind and shown as an HTML
 * dialog, and install failures flagged by the listener are shown as a snackbar on the next resume.
 */
package fr.zalsarel.app.ui.main

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.IntentSender
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import fr.zalsarel.app.R
import fr.zalsarel.app.databinding.ActivityMainBinding
import fr.zalsarel.app.ui.BaseActivity
import fr.zalsarel.app.ui.main.viewmodel.MainViewModel
import fr.zalsarel.app.ui.main.viewmodel.NewsData
import fr.zalsarel.core.publics.utils.connectivity.ConnectivityTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseActivity() {

    private val viewModel: MainViewModel by viewModel()

    companion object {
        // Minimum clientVersionStalenessDays before a flexible update is offered; a null staleness
        // counts as -1, so it never qualifies.
        const val DAYS_FOR_FLEXIBLE_UPDATE = 4

        const val offsetTrigger = 0.75f
    }

    private lateinit var binding: ActivityMainBinding

    private var mWindow: Window? = null
    /**
     * Request code passed to startUpdateFlowForResult and matched again in onActivityResult.
     */
    private val RC_APP_UPDATE = 11
    /**
     * Null until the first onStart, and replaced by a new manager on every start.
     */
    private var mAppUpdateManager: AppUpdateManager? = null

    /**
     * Sends the URI of an intent delivered to the running instance to the view model as a deep
     * link; intents without data are ignored.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.data?.let {
            viewModel.sendDeepLink(it)
        }
    }

    /**
     * Set on FAILED, which can arrive while the activity is not resumed; onResume shows the error
     * snackbar once and clears the flag.
     */
    private var hasPendingInstallError = false

    /**
     * On DOWNLOADED it offers the restart snackbar, on INSTALLED it unregisters itself and on
     * FAILED it leaves the error for onResume; other states are only printed.
     */
    private val installStateUpdatedListener: InstallStateUpdatedListener = object : InstallStateUpdatedListener {
        override fun onStateUpdate(state: InstallState) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate()
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                if (mAppUpdateManager != null) {
                    mAppUpdateManager?.unregisterListener(this)
                }
            } else if (state.installStatus() == InstallStatus.FAILED) {
                hasPendingInstallError = true
            } else {
                System.out.println("*** InstallStateUpdatedListener: state: " + state.installStatus())
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ConnectivityTracker.startConnectivityTracking(Dispatchers.Default, this)
        binding = ActivityMainBinding.inflate(layoutInflater)
        // Assigned before setContentView, so binding expressions in the layout already see the
        // view model.
        binding.viewmodel = viewModel
        setContentView(binding.root)

        mWindow = window
        // Lets content lay out behind the status bar, which setTransparentStatusBar then makes
        // see-through.
        mWindow?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        setTransparentStatusBar()
    }

    override fun onStart() {
        super.onStart()
        // bind returns early while its collector is active, so repeated starts add no second
        // collector.
        bind()

        // Registration here is matched by the unregister in onStop, so the listener is only
        // attached between start and stop.
        mAppUpdateManager = AppUpdateManagerFactory.create(this)
        mAppUpdateManager?.registerListener(installStateUpdatedListener)

        // Offer a flexible update once it has been available long enough; otherwise check for news
        mAppUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (
                appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && (appUpdateInfo.clientVersionStalenessDays() ?: -1) >= DAYS_FOR_FLEXIBLE_UPDATE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {

                // For example, with UPDATE_AVAILABLE, a staleness of 4 and FLEXIBLE allowed, the
                // flow is launched; a staleness of 3 or null goes to the else branch. If the
                // intent cannot be sent, the error is only printed and no update is offered this
                // time.
                try {
                    mAppUpdateManager?.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        this@MainActivity,
                        RC_APP_UPDATE)
                } catch (exception: IntentSender.SendIntentException) {
                    exception.printStackTrace()
                }

            } else {
                // Covers an update downloaded in an earlier session but not yet installed, so the
                // user can still trigger completeUpdate.
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackbarForCompleteUpdate()
                } else {
                    // News is checked only when no update flow or restart snackbar is shown; any
                    // result reaches the screen through the showNews collector started in bind.
                    lifecycleScope.launch {
                        viewModel.checkNews(baseContext)
                    }
                }
            }
        }

    }
    override fun onResume() {
        super.onResume()
        try {
            // Errors from fetchPurchases are logged under the PURCHASE tag and do not stop the
            // rest of onResume.
            viewModel.fetchPurchases()
        }catch (e:Exception) {
            Log.e("PURCHASE", e.message ?: "Unknown error")
        }
        if (hasPendingInstallError) {
            hasPendingInstallError = false
            popupSnackbarForError()
        }
    }

    override fun onStop() {
        super.onStop()
        mAppUpdateManager?.unregisterListener(installStateUpdatedListener)
    }

    private var newsJob: Job? = null

    /**
     * Collects showNews in the lifecycle scope, skips null emissions and opens a news dialog for
     * each non-null value.
     */
    fun bind() {
        if (newsJob?.isActive == true) return
        newsJob = lifecycleScope.launch {
            viewModel.showNews.collect { show ->
                show?.let { popupNewsData(it) }
            }
        }
    }

    private fun setTransparentStatusBar() {
        window?.let {
            it.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
            it.attributes.flags =
                it.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        }

        // Fully transparent colour, so content drawn under the status bar shows through.
        window?.statusBarColor = Color.parseColor("#00000000")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the update flow's result is handled; a result other than RESULT_OK is printed and
        // no retry is made.
        if (requestCode == RC_APP_UPDATE) {
            if (resultCode != Activity.RESULT_OK) {
                System.out.println("*** onActivityResult: app download failed")
            }
        }
    }

    private fun popupSnackbarForError() {
        // Needs a view with id coordinatorLayout in the current layout to attach to.
        val snackbar : Snackbar = Snackbar.make(findViewById(R.id.coordinatorLayout), R.string.app_install_error, Snackbar.LENGTH_LONG)
        snackbar.setActionTextColor(resources.getColor(R.color.colorAccent))
        snackbar.show()
    }
    private fun popupSnackbarForCompleteUpdate() {
        // Indefinite, so it stays until the user taps install, which calls completeUpdate on the
        // current manager.
        val snackbar: Snackbar = Snackbar.make(findViewById(R.id.coordinatorLayout),
            R.string.app_update_ready,
            Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(R.string.app_update_install_button) {
            mAppUpdateManager?.completeUpdate()
        }
        snackbar.setActionTextColor(resources.getColor(R.color.colorAccent))
        snackbar.show()
    }

    /**
     * Each non-empty list becomes an h3 heading and a ul of li items, and a br is added only after
     * earlier content. For example, with no features, improvements [a] and fixes [b], the result
     * is the improvements heading with a, then br, then the fixes heading with b. If all three
     * lists are empty, the dialog still opens with an empty message.
     */
    fun popupNewsData(newsData: NewsData) {

        val title = getString(R.string.news_title)
        val textFeatures = getString(R.string.news_title_features)
        val textImprovement = getString(R.string.news_title_improvements)
        val textFixes = getString(R.string.news_title_fixes)

        val features = newsData.features.map {
            "<li><span>$it</span></li>"
        }.joinToString("")

        val improvements = newsData.improvements.map {
            "<li><span>$it</span></li>"
        }.joinToString("")

        val fixes = newsData.fixes.map {
            "<li><span>$it</span></li>"
        }.joinToString("")

        var html = ""

        if (newsData.features.isNotEmpty()) {
            html += "<h3>$textFeatures</h3>"
            html += "<ul>$features</ul>"
        }
        if (newsData.improvements.isNotEmpty()) {
            if (html.isNotEmpty()) {
                html += "<br>"
            }
            html += "<h3>$textImprovement</h3>"
            html += "<ul>$improvements</ul>"
        }
        if (newsData.fixes.isNotEmpty()) {
            if (html.isNotEmpty()) {
                html += "<br>"
            }
            html += "<h3>$textFixes</h3>"
            html += "<ul>$fixes</ul>"
        }

        try {
            val alert = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            // The overload with the FROM_HTML_MODE_LEGACY flag exists from API 24 (N); older
            // versions use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                alert.setTitle(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY))
                alert.setMessage(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY))
            } else {
                alert.setTitle(Html.fromHtml(title))
                alert.setMessage(Html.fromHtml(html))
            }
            alert.setIcon(R.drawable.ic_information_variant)
            alert.setPositiveButton(android.R.string.ok, null)
            val alertDialog = alert.create()
            // Not cancelable, so the dialog closes only through the OK button, whose null listener
            // just dismisses it.
            alertDialog.setCancelable(false)
            alertDialog.show()
        } catch (caught: NoSuchMethodError) {
            println("error")
        }
    }

}
