/*
 * Base fragment that shows pending push notifications as a dialog, logs a screen-view analytics
 * event on each start and offers shared snackbar and alert dialog helpers. Notifications come from
 * a static pendingPushNotification slot on the messaging service, which is checked on each resume
 * and again whenever an INCOMING_PUSH_NOTIFICATION broadcast arrives while the fragment is
 * resumed. A shown notification is cleared from the slot two seconds later on a timer thread.
 * onCreate requires the host to be a BaseActivity and sets firebaseAnalytics, which onStart then
 * uses, and the open navigation hooks do nothing unless a subclass overrides them.
 */
package fr.zalsarel.app.ui

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import fr.zalsarel.app.R
import fr.zalsarel.app.common.models.DialogMessage
import fr.zalsarel.app.common.models.SnackMessage
import fr.zalsarel.app.utilities.ChargepriceFirebaseMessagingService
import fr.zalsarel.core.internal.model.local.PushNotification
import java.util.Timer
import java.util.TimerTask

abstract class BaseFragment : Fragment() {

    /**
     * Ignores the intent's contents and rereads the shared pending slot, so the broadcast serves
     * only as a signal.
     */
    private val messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            managePushNotification(ChargepriceFirebaseMessagingService.pendingPushNotification)
        }
    }
    private var statusBarHeight: Int = 0
    /**
     * Holds the last alert from showDialogAlert so the next call can dismiss it; the push
     * notification dialog is not stored here.
     */
    var dialog: AlertDialog? = null
    /**
     * Current snackbar, replaced by each showSnackAlert and cleared by closeSnackAlert.
     */
    var snackbar: Snackbar? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics
        protected set

    /**
     * Returns the display height in pixels: API 30 and up use real metrics, which include system
     * decorations, while older versions use getMetrics. With no activity, the metrics stay
     * unfilled and the result is 0.
     */
    fun getScreenHeight(): Int {
        val displayMetrics = DisplayMetrics()
        val display = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                activity?.display
            }
            else -> {
                @Suppress("DEPRECATION")
                activity?.windowManager?.defaultDisplay
            }
        }
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                display?.getRealMetrics(displayMetrics)
            }
            else -> {
                @Suppress("DEPRECATION")
                display?.getMetrics(displayMetrics)
            }
        }
        return displayMetrics.heightPixels
    }

    /**
     * Supplies the SCREEN_NAME value logged in onStart.
     */
    abstract fun screenAnalyticsName(): String

    override fun onResume() {
        super.onResume()
        // Shows a notification that arrived while this fragment was not resumed, before it starts
        // listening for new ones.
        managePushNotification(ChargepriceFirebaseMessagingService.pendingPushNotification)

        // Register to receive messages.
        val filter = IntentFilter("INCOMING_PUSH_NOTIFICATION")
        // Undone in onPause; the two calls must stay paired, because unregistering a receiver that
        // was never registered throws.
        context?.registerReceiver(messageReceiver, filter)
    }

    override fun onPause() {
        super.onPause()
        // Unregister since the fragment is not visible
        requireContext().unregisterReceiver(messageReceiver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = requireActivity()
        // Throws ClassCastException if the host activity is not a BaseActivity.
        statusBarHeight = (activity as BaseActivity).statusBarHeight
        firebaseAnalytics = Firebase.analytics
    }

    override fun onStart() {
        super.onStart()
        // Logged on every start, so coming back to the screen counts as a new view; SCREEN_CLASS
        // is the fixed string BaseFragment for all subclasses.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screenAnalyticsName())
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "BaseFragment")
        }
    }

    open fun needBottomNavigationView() = false

    open fun openBestChargingCardFragment() {

    }

    open fun openAddVehicleFragment() {

    }

    open fun openAddCompaniesFragment() {

    }

    /**
     * The base version ignores shouldReplaceSelectedVehicle.
     */
    open fun openAddBrandFragment(shouldReplaceSelectedVehicle: Boolean = false) {

    }

    open fun openPremiumFragment() {

    }

    /**
     * A null notification, or one without a title, is ignored and stays in the slot.
     */
    private fun managePushNotification(pushNotification: PushNotification?) {
        if(pushNotification != null) {
            if(pushNotification.title != null) {
                createPushNotificationDialog(pushNotification).show()

                // Clear the pending notification shortly after it has been shown
                val timer = Timer()
                // Runs on the timer's own background thread after 2000 ms, clears the static slot
                // so later resumes don't show the notification again, and cancels the timer to end
                // that thread.
                timer.schedule(object: TimerTask() {
                    override fun run() {
                        ChargepriceFirebaseMessagingService.pendingPushNotification = null
                        timer.cancel()
                    }
                }, 2000)
            }
        }
    }

    private fun createPushNotificationDialog(pushNotification: PushNotification): AlertDialog {
        val dialogBuilder = AlertDialog.Builder(this.context)
        val inflater = LayoutInflater.from(this.context)
        val dialogView = inflater.inflate(R.layout.dialog_push_notification, null)

        val pushNotifTitle: TextView = dialogView.findViewById(R.id.push_notif_title)
        pushNotifTitle.text = pushNotification.title

        val pushNotifMessage: TextView = dialogView.findViewById(R.id.push_notif_message)
        pushNotifMessage.text = pushNotification.message

        val button1: Button = dialogView.findViewById(R.id.push_notif_button1)
        button1.text = pushNotification.linkTitle1
        // Each of the three link buttons is hidden when its title is null and, when clicked, opens
        // its matching URL.
        button1.visibility = if(pushNotification.linkTitle1 == null) View.GONE else View.VISIBLE

        val button2: Button = dialogView.findViewById(R.id.push_notif_button2)
        button2.text = pushNotification.linkTitle2
        button2.visibility = if(pushNotification.linkTitle2 == null) View.GONE else View.VISIBLE

        val button3: Button = dialogView.findViewById(R.id.push_notif_button3)
        button3.text = pushNotification.linkTitle3
        button3.visibility = if(pushNotification.linkTitle3 == null) View.GONE else View.VISIBLE

        val dialogImageView: ImageView = dialogView.findViewById(R.id.push_notif_image)
        // The banner is hidden when there is no image URL; otherwise Glide loads the image
        // asynchronously into the view.
        dialogImageView.visibility = if(pushNotification.bannerImageUrl == null) View.GONE else View.VISIBLE
        pushNotification.bannerImageUrl?.let {
            val myUrl = Uri.parse(it)
            Glide.with(dialogImageView.context).load(myUrl).into(dialogImageView)
        }

        val closeButton: Button = dialogView.findViewById(R.id.push_notif_close)

        dialogBuilder.setView(dialogView)
        // The close button is wired after create so that its listener can dismiss this dialog
        // instance.
        var dialog = dialogBuilder.create()

        closeButton.setOnClickListener {
            dialog?.dismiss()
        }

        button1.setOnClickListener {
            // Starts whichever app handles ACTION_VIEW for the URL; the dialog stays open
            // afterwards.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(pushNotification.linkUrl1))
            context?.startActivity(intent)
        }

        button2.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(pushNotification.linkUrl2))
            context?.startActivity(intent)
        }

        button3.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(pushNotification.linkUrl3))
            context?.startActivity(intent)
        }

        return dialog
    }

    /**
     * True only when every permission is granted; an empty array gives true.
     */
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean = permissions.all {
        ActivityCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Closes any current snackbar unless the message is a Dismiss, then builds a new one on the
     * fragment view. With no view, snackbar becomes null and nothing is shown.
     */
    fun showSnackAlert(snackMessage: SnackMessage) {
        // A Dismiss message does not close the current snackbar
        if (snackMessage !is SnackMessage.Dismiss) {
            closeSnackAlert()
        }
        // Make a Snackbar to display a message
        snackbar = view?.let { Snackbar.make(it, snackMessage.message, snackMessage.duration) }
        // -1 marks an unset color: no background tint is applied, and the text falls back to
        // button_color.
        if (snackMessage.backgroundColorId != -1) {
            snackbar?.setBackgroundTint(resources.getColor(snackMessage.backgroundColorId))
        }
        if (snackMessage.foregroundColorId != -1) {
            snackbar?.setTextColor(resources.getColor(snackMessage.foregroundColorId))
        } else {
            snackbar?.setTextColor(resources.getColor(R.color.button_color))
        }
        snackbar?.show()
    }

    /**
     * Dismisses the previous alert, then builds a themed dialog. With no activity, dialog becomes
     * null and nothing is shown.
     */
    fun showDialogAlert(dialogMessage: DialogMessage) {

        dialog?.dismiss()

        val builder = activity?.let {
            AlertDialog.Builder(ContextThemeWrapper(it, R.style.AlertDialogTheme))
        }
        builder?.setMessage(dialogMessage.dialogMessage)
            ?.setTitle(dialogMessage.dialogTitle)

        builder?.apply {
            // Actions are applied in list order, and a later action of the same kind replaces the
            // earlier button, since the builder holds one button of each kind.
            dialogMessage.dialogActions.forEach {
                if (it is DialogMessage.Action.Positive) {
                    setPositiveButton(it.titleId) { _, _ ->
                        it.block?.invoke()
                    }
                }
                else if (it is DialogMessage.Action.Negative) {
                    setNegativeButton(it.titleId) { _, _ ->
                        it.block?.invoke()
                    }
                }
                else if (it is DialogMessage.Action.Generic) {
                    setNeutralButton(it.titleId) { _, _ ->
                        it.block?.invoke()
                    }
                }
            }
        }

        dialog = builder?.create()
        dialog?.show()
    }

    /**
     * Also clears the reference, so a later showSnackAlert starts without a stale snackbar.
     */
    fun closeSnackAlert() {
        snackbar?.dismiss()
        snackbar = null
    }

}
