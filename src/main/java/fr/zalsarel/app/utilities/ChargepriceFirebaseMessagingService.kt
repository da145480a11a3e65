/*
 * Captures each incoming Firebase message's extras as a PushNotification held in a process-wide
 * companion field, and broadcasts an INCOMING_PUSH_NOTIFICATION intent when the app is at least
 * started. The broadcast carries no data, so receivers read pendingPushNotification; each message
 * with extras replaces the stored value.
 */
package fr.zalsarel.app.utilities

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.messaging.FirebaseMessagingService
import fr.zalsarel.core.internal.model.local.PushNotification

internal class ChargepriceFirebaseMessagingService : FirebaseMessagingService() {

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)

        val extra = intent?.extras
        if (extra != null) {
            pendingPushNotification = parseIntent(extra)

            // If the app is in the foreground, notify it right away
            val lifecycle = ProcessLifecycleOwner.get().lifecycle
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) sendIntent()
        }
    }

    /**
     * Keys absent from the bundle become null fields; title and body come from the notification
     * keys, while links and banner come from custom data keys.
     */
    private fun parseIntent(bundle: Bundle): PushNotification = PushNotification(
        title = bundle.getString("gcm.notification.title"),
        message = bundle.getString("gcm.notification.body"),
        linkTitle1 = bundle.getString("linkTitle1"),
        linkUrl1 = bundle.getString("linkUrl1"),
        linkTitle2 = bundle.getString("linkTitle2"),
        linkUrl2 = bundle.getString("linkUrl2"),
        linkTitle3 = bundle.getString("linkTitle3"),
        linkUrl3 = bundle.getString("linkUrl3"),
        bannerImageUrl = bundle.getString("bannerImageUrl")
    )

    private fun sendIntent() {
        sendBroadcast(Intent("INCOMING_PUSH_NOTIFICATION"))
    }

    companion object {
        var pendingPushNotification: PushNotification? = null
    }
}
