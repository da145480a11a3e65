/*
 * Lets a layout set an ImageView's drawable from a bound resource id through the imageResource
 * attribute.
 */
package fr.zalsarel.app.binding

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

class ImageViewBindings {

    @BindingAdapter("imageResource")
    fun setImageViewResource(imageView: ImageView, @DrawableRes resource: Int) {
        imageView.setImageResource(resource)
    }
}
