/*
 * Draws charge station points on a Google map through the clustering library. Groups are drawn as
 * clusters only while the map is zoomed out below a fixed ceiling. Each single point gets an icon
 * built by inflating a layout, putting the point's drawable into it, laying it out against the
 * screen size and drawing it into a bitmap. currentZoomLevel is written from outside and only read
 * here when deciding whether to cluster.
 */
package fr.zalsarel.app.ui.map.rendering

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import fr.zalsarel.app.R

class MarkerClusterRenderer(
    val context: Context,
    val map: GoogleMap,
    private val displayMetrics: DisplayMetrics,
    clusterManager: ClusterManager<ChargeStationPoi>
) : DefaultClusterRenderer<ChargeStationPoi>(context, map, clusterManager) {

    private val markerImageView: ImageView = ImageView(context)
    /**
     * Zoom level at or above which groups are split into single markers. It is private and never
     * reassigned in this class.
     */
    private var maxZoomLevel = 18f
    var currentZoomLevel = 0f

    companion object {
        private const val MARKER_DIMENSION = 52
    }

    init {
        markerImageView.layoutParams = ViewGroup.LayoutParams(
            MARKER_DIMENSION,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Clusters only when the library's own rule agrees and the zoom is below 18. For example, at
     * zoom 18.0 every group is drawn as individual markers, so the caller must keep
     * currentZoomLevel in step with the camera.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<ChargeStationPoi>): Boolean {
        return super.shouldRenderAsCluster(cluster)
            && currentZoomLevel < maxZoomLevel
    }

    override fun onBeforeClusterItemRendered(item: ChargeStationPoi, markerOptions: MarkerOptions) {
        // A new view and bitmap are built for every item rendered, with no caching between items.
        val markerIcon = createCustomMarker(item.resource)
        markerOptions.icon(markerIcon?.let { BitmapDescriptorFactory.fromBitmap(it) })
    }

    private fun createCustomMarker(resource: Int): Bitmap? {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customMarkerView = inflater.inflate(R.layout.custom_marker_layout, null)

        customMarkerView.findViewById<AppCompatImageView>(R.id.chargeIconImageView)
            .setImageResource(resource)
        customMarkerView.layoutParams = ViewGroup.LayoutParams(
            MARKER_DIMENSION,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The measured width and height set the bitmap size below, and Bitmap.createBitmap throws
        // if either is zero.
        customMarkerView.measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
        customMarkerView.layout(
            0,
            0,
            displayMetrics.widthPixels,
            displayMetrics.heightPixels
        )
        customMarkerView.buildDrawingCache()

        val returnedBitmap = Bitmap.createBitmap(
            customMarkerView.measuredWidth, customMarkerView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(returnedBitmap)
        // Drawing the laid-out view onto the bitmap's canvas makes the marker show exactly the
        // inflated layout with the station's icon.
        customMarkerView.draw(canvas)
        return returnedBitmap
    }
}
