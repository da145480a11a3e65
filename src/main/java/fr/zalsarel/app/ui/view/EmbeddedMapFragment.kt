/*
 * Wraps the Google Maps fragment so a caller is told whenever a touch starts or ends on the map.
 * It lays a transparent, full-size FrameLayout over the map's view; that layer calls the listener
 * on each down and up event and then hands the event on to normal dispatch.
 */
package fr.zalsarel.app.ui.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.SupportMapFragment

internal class EmbeddedMapFragment : SupportMapFragment() {
    private lateinit var mListener: () -> Unit

    /**
     * Must be called before the first touch, because mListener is lateinit and reading it while
     * unset throws.
     */
    fun setOnTouchListener(listener: () -> Unit) {
        mListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = super.onCreateView(inflater, container, savedInstanceState)
        // Added last to the map's view group, so the wrapper sits above the map's own children and
        // sees touches first.
        val layout = TouchableWrapper(requireContext())
        layout.setBackgroundColor(
            ContextCompat.getColor(
                activity?.applicationContext!!,
                android.R.color.transparent
            )
        )
        (view as ViewGroup).addView(
            layout, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        return view
    }

    inner class TouchableWrapper(context: Context) : FrameLayout(context) {

        override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
            when (event!!.action) {
                MotionEvent.ACTION_DOWN -> mListener()
                MotionEvent.ACTION_UP -> mListener()
            }
            return super.dispatchTouchEvent(event)
        }
    }
}
