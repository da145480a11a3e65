/*
 * Item view model for the premium row; any click on its view runs onExecute.
 */
package fr.zalsarel.app.ui.map.bottom.items

import android.view.View

import fr.zalsarel.app.ui.utils.ItemViewModel

class BottomSheetPremiumViewModel(val onExecute: () -> Unit) : ItemViewModel,
    View.OnClickListener {

    override val viewType: ItemViewModel.ViewType = ItemViewModel.ViewType.PREMIUM

    override fun onClick(v: View?) {
        onExecute()
    }
}
