// Stand-in for Firebase (needs google-services config and Google Play services): only the members this app calls.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service a push message intent is delivered to: each start hands its intent to handleIntent,
 * on the main thread, then the service stops when no later start is pending.
 */
public class FirebaseMessagingService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);
        stopSelfResult(startId);
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    /** Subclasses read the message from the intent; the real one's dispatch to onMessageReceived is not used by this app. */
    public void handleIntent(Intent intent) {
    }
}
