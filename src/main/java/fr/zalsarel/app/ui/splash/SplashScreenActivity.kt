/*
 * Shows the system splash screen until the view model asks to go to MainActivity. bind starts
 * collecting navigation events when the activity is started, and onResume runs the splash actions
 * each time the activity resumes. navigate finishes this activity, so the back button does not
 * return to the splash.
 */
package fr.zalsarel.app.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import fr.zalsarel.app.ui.main.MainActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.atomic.AtomicBoolean

class SplashScreenActivity : AppCompatActivity() {

    private val viewModel: SplashScreenViewModel by viewModel()

    private lateinit var consentInformation: ConsentInformation
    private lateinit var params: ConsentRequestParameters

    /**
     * Flag to check if ads SDK initialization is called.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        val screen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // The condition is always true, so the splash stays visible until navigate finishes the
        // activity.
        screen.setKeepOnScreenCondition { true }

        bind()

    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch { viewModel.splashActions() }
    }

    fun bind() {

        // Collection runs only while the activity is at least started, so navigation never begins
        // from a stopped activity.
        lifecycleScope.launchWhenStarted {
            viewModel.onNavigate.collect {
                navigate()
            }
        }
    }


    private fun navigate() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun initializeMobileAdsSdk() {
        // getAndSet lets only the first call go on, even if calls come from different threads.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

    // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this)


    }
}
