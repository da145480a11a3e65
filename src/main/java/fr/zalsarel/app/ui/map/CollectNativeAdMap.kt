/*
 * Collects each native ad emitted by the view model, logs it, and passes it to handleNativeAdMap.
 */
package fr.zalsarel.app.ui.map

import android.util.Log
import fr.zalsarel.app.ui.map.extension.handleNativeAdMap

suspend fun FragmentMap.collectNativeAdMap() {
    viewModel.nativeAdMap.collect { ad ->
        Log.d("CRO", "Start load native ad map")
        handleNativeAdMap(ad)
    }
}
