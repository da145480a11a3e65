/*
 * Item view model for a section header row with an optional accessory icon and action.
 */
package fr.zalsarel.app.ui.map.bottom.items

import fr.zalsarel.app.ui.utils.ItemViewModel

data class BottomSheetSectionViewModel(val title: String,
                                       val accessory: Accessory? = null) : ItemViewModel {

    override val viewType: ItemViewModel.ViewType = ItemViewModel.ViewType.SECTION

    data class Accessory(val icon: Int, val action: () -> Unit)

    /**
     * Does nothing when no accessory is set.
     */
    fun onClickAccessory() { accessory?.action?.invoke() }
}
