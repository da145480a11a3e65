/*
 * Base activity that reads the system status bar height, sets up the analytics handle and requests
 * the messaging registration token on creation, and sends Up navigation through the navigation
 * host. Subclasses must lay out a view with id nav_host_fragment for Up navigation to work, and
 * BaseFragment copies statusBarHeight from here.
 */
package fr.zalsarel.app.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import fr.zalsarel.app.R

abstract class BaseActivity : AppCompatActivity() {

    protected lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Stays 0 when the platform dimension lookup fails.
     */
    public var statusBarHeight: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getIdentifier returns 0 when the named platform resource does not exist, hence the > 0
        // check.
        val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (statusBarId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(statusBarId)
        }

        firebaseAnalytics = Firebase.analytics

        // Completes asynchronously; a failed task is only logged and its result is never read.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (!it.isSuccessful) {
                println("Fetching FCM registration token failed")
                return@addOnCompleteListener
            }

            val token = it.result
            println("Firebase token : $token")
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        // Falls back to the default Up handling when the navigation graph has nothing to pop.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

}
