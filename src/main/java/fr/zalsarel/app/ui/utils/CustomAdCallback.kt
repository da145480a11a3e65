/*
 * Single-method callback that hands a CustomAd to onOpen.
 */
package fr.zalsarel.app.ui.utils

import fr.zalsarel.core.internal.model.local.ads.CustomAd

internal interface CustomAdCallback {
    fun onOpen(customAd: CustomAd)
}
