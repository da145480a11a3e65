/*
 * Callbacks the layer bottom sheet uses to request map and filter refreshes.
 */
package fr.zalsarel.app.ui.map.layer

interface LayerBottomSheetListener {
    fun onRefreshMap()
    fun onRefreshFilters()
}
