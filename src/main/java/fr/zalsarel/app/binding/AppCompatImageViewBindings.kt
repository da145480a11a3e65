package fr.zalsarel.app.binding

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

class AppCompatImageViewBindings {

    /**
     * Loads the image at url into the view. A null url clears it.
     */
    @BindingAdapter("imageUrl")
    fun imageUrl(view: AppCompatImageView, url: String?) {
        Glide.with(view.context).load(url).into(view)
    }
}
