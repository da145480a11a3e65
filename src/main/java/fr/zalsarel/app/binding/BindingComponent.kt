package fr.zalsarel.app.binding

import androidx.databinding.DataBindingComponent

/**
 * The default component set in ChargePriceApp: each binding reaches its instance adapters
 * through these getters.
 */
class BindingComponent : DataBindingComponent {
    private val spinnerBindings = SpinnerBindings()
    private val imageViewBindings = ImageViewBindings()
    private val appCompatImageViewBindings = AppCompatImageViewBindings()
    private val sliderBindings = SliderBindings()

    override fun getSpinnerBindings() = spinnerBindings

    override fun getInverseSpinnerBindings() = InverseSpinnerBindings

    override fun getImageViewBindings() = imageViewBindings

    override fun getAppCompatImageViewBindings() = appCompatImageViewBindings

    override fun getSliderBindings() = sliderBindings
}
