/*
 * Pairs a map type with a map theme in one value, compared field by field because it is a data
 * class.
 */
package fr.zalsarel.app.ui.map

import fr.zalsarel.core.publics.model.map.MapTheme
import fr.zalsarel.core.publics.model.map.MapType

internal data class MapConfig(
    val type: MapType,
    val theme: MapTheme
)
