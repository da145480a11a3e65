/*
 * Asks the driver for fine location permission and reports the outcome through a callback supplied
 * by whoever creates the screen. The grant button only responds while the car is parked, and the
 * request result arrives asynchronously as lists of approved and rejected permissions. A toast
 * shows both lists, and a non-empty approved list triggers the callback and then closes this
 * screen.
 */
package fr.zalsarel.app.auto.screen.permission

import android.Manifest
import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.CarColor
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.ParkedOnlyOnClickListener
import androidx.car.app.model.Template
import fr.zalsarel.app.R

class PermissionScreen(carContext: CarContext, val callback: LocationPermissionCheckCallback) : Screen(carContext) {

    override fun onGetTemplate(): Template {

        // Holds only fine location, so a non-empty approved list below means exactly that
        // permission was granted.
        val permissions: MutableList<String> = ArrayList()
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)

        val action = Action.Builder()
                .setTitle(carContext.getString(R.string.auto_grant_access))
                .setBackgroundColor(CarColor.GREEN)
                .setOnClickListener(ParkedOnlyOnClickListener.create {
                    // The host shows the system permission prompt; the lambda runs later with the
                    // approved and rejected permissions.
                    carContext.requestPermissions(permissions) { approved, rejected ->
                        CarToast.makeText(carContext, String.format(carContext.getString(R.string.auto_approved_rejected), approved, rejected), CarToast.LENGTH_LONG).show()
                        if (approved.isNotEmpty()) {
                            callback.onPermissionGranted()
                            // Runs after the callback, so the creator reacts to the grant before
                            // this screen finishes.
                            finish()
                        }
                    }
                })
                .build()

        return MessageTemplate.Builder(carContext.getString(R.string.auto_permission))
                .addAction(action)
                .setHeaderAction(Action.APP_ICON)
                .build()
    }

    interface LocationPermissionCheckCallback {
        fun onPermissionGranted()
    }
}
