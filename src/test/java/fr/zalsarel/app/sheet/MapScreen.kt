package fr.zalsarel.app.sheet

import android.Manifest
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import fr.zalsarel.app.AppHost
import fr.zalsarel.app.R
import fr.zalsarel.app.databinding.FragmentBottomSheetPriceBinding
import fr.zalsarel.app.ui.map.FragmentMap
import fr.zalsarel.app.ui.map.bottom.input.InputPriceData
import fr.zalsarel.app.ui.map.bottom.input.PriceData
import fr.zalsarel.core.publics.controller.login.LoginDataController
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The map screen as its user reaches it from the app's start (location allowed, no fix: the map
 * opens on Paris), and the user's moves on it: drag the map, tap a station's marker.
 */
class MapScreen(private val host: AppHost) {
    lateinit var activity: FragmentActivity
    lateinit var map: FragmentMap

    /** Signs in as the seeded demo account (premium in the tests' data, two vehicles, one tariff of its own) before the start. */
    fun signInDemo() = runBlocking {
        GlobalContext.get().get<LoginDataController>().authenticate("demo@example.com", "password123")
    }

    fun open(): MapScreen {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity = host.launch().last() as FragmentActivity
        val nav = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertTrue(host.idleUntil {
            (nav.childFragmentManager.primaryNavigationFragment as? FragmentMap)?.also { map = it }?.isMapReady == true
        })
        host.idleUntil(1_000) { false }
        return this
    }

    private fun touch(view: View, action: Int, x: Float, y: Float, down: Long) {
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /** Drags the map until the station is in the middle, then taps its marker and waits for its sheet and prices. */
    fun tapStation(id: String, lat: Double, lng: Double) {
        val view = map.childFragmentManager.findFragmentById(R.id.mapView)!!.requireView()
        val at = map.mMap.projection.toScreenLocation(LatLng(lat, lng))
        val down = SystemClock.uptimeMillis()
        touch(view, MotionEvent.ACTION_DOWN, at.x.toFloat(), at.y.toFloat(), down)
        for (step in 1..4) {
            touch(view, MotionEvent.ACTION_MOVE, at.x + (view.width / 2f - at.x) * step / 4, at.y + (view.height / 2f - at.y) * step / 4, down)
        }
        touch(view, MotionEvent.ACTION_UP, view.width / 2f, view.height / 2f, down)
        assertTrue("marker of $id", host.idleUntil { map.mapOfChargeStation[id]?.let { map.render.getMarker(it) } != null })
        val point = map.mMap.projection.toScreenLocation(map.render.getMarker(map.mapOfChargeStation.getValue(id)).position)
        val tap = SystemClock.uptimeMillis()
        touch(view, MotionEvent.ACTION_DOWN, point.x.toFloat(), point.y - 5f, tap)
        touch(view, MotionEvent.ACTION_UP, point.x.toFloat(), point.y - 5f, tap)
        assertTrue("sheet of $id", host.idleUntil {
            map.viewModel.stationViewModel.value?.id == id && map.bottomSheetBehavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED &&
                rows(FragmentBottomSheetPriceBinding::class.java).isNotEmpty() && settled()
        })
    }

    /** Whether the sheet shows the prices the view model holds now (those laid out), bound and done animating. */
    fun settled(): Boolean {
        val list = map.binding.bottomSheet.bottomSheetRecycleView
        val held = map.viewModel.bottomSheetInputData.value.orEmpty().filterIsInstance<InputPriceData>()
            .flatMap { it.priceData }.filterIsInstance<PriceData>()
        val shown = rows(FragmentBottomSheetPriceBinding::class.java)
        return list.itemAnimator?.isRunning != true && !list.hasPendingAdapterUpdates() &&
            shown.none { it.hasPendingBindings() } && shown.map { it.itemViewModel?.priceData } == held.take(shown.size)
    }

    /** The sheet's rows of one kind, in order (the rows laid out for its current list). */
    fun <B : ViewDataBinding> rows(type: Class<B>): List<B> {
        val list = map.binding.bottomSheet.bottomSheetRecycleView
        return (0 until (list.adapter?.itemCount ?: 0))
            .mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView?.let { row -> DataBindingUtil.getBinding<ViewDataBinding>(row) } }
            .filterIsInstance(type)
    }

    fun nextIntent(): Intent? = shadowOf(activity).nextStartedActivity
}
