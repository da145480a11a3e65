/*
 * Wraps a user vehicle as a selectable list item. It keeps a plain selection flag plus a LiveData
 * copy for observers, and displayName is read once when the item is built.
 */
package fr.zalsarel.app.ui.profile

import androidx.lifecycle.MutableLiveData
import fr.zalsarel.core.internal.model.local.UserVehicle

data class MyVehicleViewModel(
    val myVehicle: UserVehicle,
    var isSelected: Boolean
) {
    val displayName = myVehicle.displayName
    var isChecked = MutableLiveData<Boolean>()

    fun selectVehicle(isSelected: Boolean) {
        // postValue delivers on the main thread later, so isSelected already holds the new value
        // before observers of isChecked see it.
        isChecked.postValue(isSelected)
        this.isSelected = isSelected
    }
}
