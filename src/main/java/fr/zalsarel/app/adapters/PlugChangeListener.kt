/*
 * Callback through which PlugStationAdapter reports each plug it selects.
 */
package fr.zalsarel.app.adapters

import fr.zalsarel.app.ui.map.bottom.items.BottomSheetPlugViewModel

interface PlugChangeListener {
    fun onPlugChange(plug: BottomSheetPlugViewModel)
}
