package fr.zalsarel.core.publics.utils.connectivity

import android.content.Context
import fr.zalsarel.core.internal.module.helpers.connectivity.NetworkStatusTracker
import java.util.Collections
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Follows the network status for the whole app and passes each change on to the registered
 * listeners. Listeners are held weakly, so a screen that registers itself is not kept alive.
 */
object ConnectivityTracker {

    private val listeners: MutableSet<ConnectivityListener> =
        Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    private var tracking: Job? = null

    /**
     * Starts collecting NetworkStatusTracker on the given dispatcher; a second call while tracking
     * runs changes nothing. The application context is kept, never the activity.
     */
    @Synchronized
    fun startConnectivityTracking(dispatcher: CoroutineDispatcher, context: Context) {
        if (tracking?.isActive == true) return
        val tracker = NetworkStatusTracker(context.applicationContext)
        tracking = CoroutineScope(dispatcher).launch {
            tracker.networkStatus.collect { status ->
                synchronized(listeners) { listeners.toList() }.forEach { it.onStatusChange(status) }
            }
        }
    }

    fun registerStatusListener(listener: ConnectivityListener) {
        listeners += listener
    }
}
