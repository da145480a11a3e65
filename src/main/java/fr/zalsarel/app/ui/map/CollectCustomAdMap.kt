/*
 * Collects each custom ad emitted by the view model, logs it, and passes it to handleCustomAdMap.
 */
package fr.zalsarel.app.ui.map

import android.util.Log
import fr.zalsarel.app.ui.map.extension.handleCustomAdMap

suspend fun FragmentMap.collectCustomAdMap() {
    viewModel.customAdMap.collect { ad ->
        Log.d("CRO", "Start load custom ad map")
        handleCustomAdMap(ad)
    }
}
