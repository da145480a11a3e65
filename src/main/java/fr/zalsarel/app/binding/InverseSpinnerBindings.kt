package fr.zalsarel.app.binding

import android.widget.Spinner
import androidx.databinding.InverseBindingAdapter

object InverseSpinnerBindings {

    /**
     * The entry shown in the spinner, or null when it has none.
     */
    @JvmStatic
    @InverseBindingAdapter(attribute = "newValue")
    fun getSelectedValue(spinner: Spinner): Any? = spinner.selectedItem
}
