package fr.zalsarel.app.binding

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.databinding.BindingAdapter
import fr.zalsarel.app.common.extension.SpinnerExtensions

class SpinnerBindings {

    /**
     * Shows the items with their toString. A null list leaves the current entries in place.
     */
    @BindingAdapter("entries")
    fun setEntries(spinner: Spinner, entries: List<Any>?) {
        if (entries == null) return
        val adapter = ArrayAdapter(spinner.context, android.R.layout.simple_spinner_item, entries)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
    }

    /**
     * Reports every selection, including the first one the spinner makes once it has entries.
     */
    @BindingAdapter("onItemSelected")
    fun setOnItemSelectedListener(spinner: Spinner, listener: SpinnerExtensions.ItemSelectedListener) {
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                listener.onItemSelected(parent.getItemAtPosition(position))
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    /**
     * Selects the entry equal to value. A value that is not among the entries changes nothing.
     */
    @BindingAdapter("newValue")
    fun setNewValue(spinner: Spinner, value: Any?) {
        val adapter = spinner.adapter ?: return
        for (position in 0 until adapter.count) {
            if (adapter.getItem(position) == value) {
                spinner.setSelection(position)
                return
            }
        }
    }
}
