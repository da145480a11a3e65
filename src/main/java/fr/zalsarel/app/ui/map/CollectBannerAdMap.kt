/*
 * Collects each banner ad emitted by the view model, logs it, and passes it to handleBannerAdMap.
 */
package fr.zalsarel.app.ui.map

import android.util.Log
import fr.zalsarel.app.ui.map.extension.handleBannerAdMap

suspend fun FragmentMap.collectBannerAdMap() {
    viewModel.bannerAdMap.collect {
        Log.d("CRO", "Start load banner ad map")
        handleBannerAdMap(it)
    }
}
