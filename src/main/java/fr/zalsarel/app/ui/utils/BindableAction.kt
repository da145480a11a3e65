/*
 * Runs a no-argument lambda on long-click and returns true, consuming the event.
 */
package fr.zalsarel.app.ui.utils

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("android:onLongClick")
fun setOnLongClickListener(view: View, block: () -> Unit) {
    view.setOnLongClickListener {
        block()
        true
    }
}
