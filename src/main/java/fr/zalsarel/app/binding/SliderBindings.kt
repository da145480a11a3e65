package fr.zalsarel.app.binding

import androidx.databinding.BindingAdapter
import com.google.android.material.slider.RangeSlider

class SliderBindings {

    /**
     * Receives both ends of a range slider.
     */
    interface OnRangeValueChangeListener {
        fun onValueChanged(value1: Float, value2: Float)
    }

    /**
     * Reports the range once the user lets go of a thumb, so a drag gives one call and values set
     * from code give none.
     */
    @BindingAdapter("onRangeValueChange")
    fun setOnRangeValueChangeListener(slider: RangeSlider, listener: OnRangeValueChangeListener) {
        // Replaces a listener set by an earlier bind instead of adding a second one.
        slider.clearOnSliderTouchListeners()
        slider.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: RangeSlider) {}

            override fun onStopTrackingTouch(slider: RangeSlider) {
                listener.onValueChanged(slider.values[0], slider.values[1])
            }
        })
    }
}
