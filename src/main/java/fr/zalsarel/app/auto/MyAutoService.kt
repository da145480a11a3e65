/*
 * Runs the car app service as a foreground service with an ongoing notification, decides which car
 * hosts may bind to it, and opens sessions whose first screen depends on fine location permission.
 * onCreate registers the notification channel before startForeground posts a notification on it,
 * because on API 26+ a notification must name a channel that already exists. Debuggable builds
 * accept every host, while other builds accept only the hosts in the allowlist resource. Without
 * the permission, the home screen is pushed first and the returned permission screen sits above
 * it, with a callback that pops the top screen.
 */
package fr.zalsarel.app.auto

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.car.app.CarAppService
import androidx.car.app.Screen
import androidx.car.app.ScreenManager
import androidx.car.app.Session
import androidx.car.app.validation.HostValidator
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import fr.zalsarel.app.R
import fr.zalsarel.app.auto.screen.home.HomeScreen
import fr.zalsarel.app.auto.screen.permission.PermissionScreen

class MyAutoService : CarAppService() {

    /**
     * Shared by the channel registered in createNotificationChannel and the builder in
     * getNotification; the two must match or the notification has no channel on API 26+.
     */
    private val CHANNEL_ID = "EVS"
    /**
     * Identifies the foreground notification; startForeground rejects an id of zero, so this must
     * stay non-zero.
     */
    private val NOTIFICATION_ID = 1000

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
        // Runs after createNotificationChannel so the channel exists when this notification is
        // posted.
        startForeground(NOTIFICATION_ID, getNotification())
    }

    override fun createHostValidator(): HostValidator {
        // Masks the debuggable bit out of the application flags; any non-zero result means a
        // debuggable build.
        return if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            HostValidator.ALLOW_ALL_HOSTS_VALIDATOR
        }
        else {
            // Only hosts listed in the allowlist array resource pass validation; any other host is
            // refused the binding.
            HostValidator.Builder(applicationContext)
                    .addAllowedHosts(R.array.hosts_allowlist_sample)
                    .build()
        }
    }

    override fun onCreateSession(): Session {
        return object : Session() {
            override fun onCreateScreen(intent: Intent): Screen {

                return when {

                    // Checked each time a session builds its first screen, so a permission granted
                    // since the last session goes straight to the home screen.
                    carContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED -> {
                        HomeScreen.create(carContext)
                    }

                    else -> {
                        // The home screen stays underneath; the permission screen pops back to it once granted
                        val screenManager = carContext.getCarService(ScreenManager::class.java)
                        screenManager.push(HomeScreen.create(carContext))
                        PermissionScreen(carContext, object : PermissionScreen.LocationPermissionCheckCallback {
                            override fun onPermissionGranted() {
                                // Pops whatever screen is on top when the grant arrives, which is
                                // the permission screen pushed above the home screen.
                                screenManager.pop()
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * On versions below API 26 this does nothing, since channels do not exist there and the
     * channel id is ignored.
     */
    private fun createNotificationChannel() {

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val name: CharSequence = getString(R.string.app_name)
            val channel = NotificationChannel(CHANNEL_ID, name, importance)

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Builds an ongoing notification that the user cannot swipe away while the service runs,
     * titled with the app name and stamped with the current time.
     */
    private fun getNotification(): Notification {

        // Create a Notification object
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentText(getString(R.string.auto_location_service))
                .setContentTitle(getString(R.string.app_name))
                .setOngoing(true)
                .setPriority(4) // set priority level
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setTicker(getString(R.string.auto_location_service))
                .setWhen(System.currentTimeMillis())

        return builder.build()
    }
}
