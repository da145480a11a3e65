/*
 * Maps each MapType value to a drawable and a title string resource.
 */
package fr.zalsarel.app.common.extension.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.zalsarel.app.R
import fr.zalsarel.core.publics.model.map.MapType

val MapType.imageResourceId: Int
    /**
     * This when has no else branch, so a new MapType value stops compilation here until it gets
     * its own drawable.
     */
    @DrawableRes get() = when(this) {
        MapType.Normal -> R.drawable.layer_nrm
        MapType.Hybrid -> R.drawable.layer_hbd
        MapType.Satellite -> R.drawable.layer_sat
    }

val MapType.titleResourceId: Int
    /**
     * Title lookup follows the same pattern, so each new MapType value also needs a string here.
     */
    @StringRes get() = when(this) {
        MapType.Normal -> R.string.map_normal
        MapType.Hybrid -> R.string.map_hybrid
        MapType.Satellite -> R.string.map_satellite
    }
