/*
 * Shows a message that a feature is reserved for premium users, with an accent-coloured OK button
 * and a back action in the header. Both explanation strings are joined into a single body text,
 * and OK closes the screen.
 */
package fr.zalsarel.app.auto.screen.info

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import androidx.core.content.ContextCompat
import fr.zalsarel.app.R

class InfoScreen(carContext: CarContext) : Screen(carContext) {

    override fun onGetTemplate(): Template {

        // A newline joins the two strings so the message shows them on separate lines.
        val text = "${carContext.getString(R.string.auto_premium_only)}\n${carContext.getString(R.string.auto_subscribe_premium)}"

        val action = Action.Builder()
                .setTitle("OK")
                .setBackgroundColor(CarColor.createCustom(
                        ContextCompat.getColor(carContext, R.color.colorAccent),
                        ContextCompat.getColor(carContext, R.color.colorAccent)
                ))
                .setOnClickListener {
                    // Pops the top of the screen stack, which is this screen while it is
                    // displayed, returning to the screen beneath.
                    screenManager.pop()
                }
                .build()

        return MessageTemplate.Builder(text)
                .setTitle(carContext.getString(R.string.premium_feature))
                .setHeaderAction(Action.BACK)
                .addAction(action)
                .setIcon(CarIcon.ALERT)
                .build()
    }
}
