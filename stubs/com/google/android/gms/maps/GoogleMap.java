// Stand-in for Google Maps (needs Google Play services): only the members this app and android-maps-utils / maps-ktx call.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.Choreographer;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A map that keeps its camera and markers in memory and draws a plain map: its land in one colour
 * (for its type, or from its style; no tiles) and each visible marker's image. Camera changes fire
 * the camera listeners with the next frame, once the map has drawn it, as the real map does (move
 * started, move, idle; animations end at once with CancelableCallback.onFinish, or onCancel when a
 * newer move cuts them short). Its view answers touches: a tap on a marker is a marker click,
 * elsewhere a map click; a long press is a map long click; a drag pans the camera.
 */
public class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;
    private static final float MIN_ZOOM = 2f, MAX_ZOOM = 21f;
    private static final double MAX_LATITUDE = 85.05112878;

    final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private volatile CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private int mapType = MAP_TYPE_NORMAL;
    private MapStyleOptions mapStyle;
    private boolean buildingsEnabled = true;
    private boolean myLocationEnabled;

    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnCameraMoveListener cameraMoveListener;
    private OnCameraMoveCanceledListener cameraMoveCanceledListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnMapClickListener mapClickListener;
    private OnMapLongClickListener mapLongClickListener;
    private OnMarkerClickListener markerClickListener;

    // Camera events waiting for the next frame: the moves since the last idle are told once.
    private boolean eventsPosted;
    private int moveReason;
    private CancelableCallback animation;
    private final List<CancelableCallback> cutShort = new ArrayList<>();
    private boolean panning;

    GoogleMap(Context context) {
        view = new MapView(context);
        cameraChanged(0); // a new map tells its first camera as idle
    }

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final Projection getProjection() {
        return new Projection(camera, width(), height(), density());
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void moveCamera(CameraUpdate update) {
        move(update, null, false);
    }

    public final void animateCamera(CameraUpdate update) {
        move(update, null, true);
    }

    public final void animateCamera(CameraUpdate update, CancelableCallback callback) {
        move(update, callback, true);
    }

    public final void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        // The durationMs is ignored in this stub: the camera jumps at once and the animation ends
        // on the next frame, unlike the real map, which animates over that many milliseconds.
        move(update, callback, true);
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, view::postInvalidate);
        markers.add(marker);
        view.postInvalidate();
        return marker;
    }

    public final int getMapType() {
        return mapType;
    }

    public final void setMapType(int type) {
        mapType = type;
        view.postInvalidate();
    }

    /** Keeps the style (null clears it); of a style only the land colour is drawn here. */
    public final boolean setMapStyle(MapStyleOptions style) {
        mapStyle = style;
        view.postInvalidate();
        // This stub always answers true, unlike the real map, which returns false when it finds
        // problems parsing the style.
        return true;
    }

    public final boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    public final void setBuildingsEnabled(boolean enabled) {
        // The flag is only kept here: this stub draws no buildings whichever way it is set, while
        // the real map shows or hides 3D buildings.
        buildingsEnabled = enabled;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Like the real map, throws SecurityException when enabling without a location permission. */
    public final void setMyLocationEnabled(boolean enabled) {
        Context context = view.getContext();
        if (enabled && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        // The flag is only kept: this stub draws no my-location dot or button, which the real map
        // shows once this is enabled.
        myLocationEnabled = enabled;
    }

    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public final void setOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    public final void setOnCameraMoveCanceledListener(OnCameraMoveCanceledListener listener) {
        cameraMoveCanceledListener = listener;
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public final void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    // Info windows are not drawn and markers here are not draggable: these are never called back.

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    }

    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
    }

    public final void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) {
    }

    public final void setOnMarkerDragListener(OnMarkerDragListener listener) {
    }

    private void move(CameraUpdate update, CancelableCallback callback, boolean animated) {
        CameraPosition next = update.move.apply(camera, width(), height(), density());
        camera = new CameraPosition(
                new LatLng(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, next.target.latitude)), next.target.longitude),
                Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom)), next.tilt, next.bearing);
        if (animation != null) cutShort.add(animation);
        animation = animated ? (callback != null ? callback : NO_CALLBACK) : null;
        cameraChanged(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    /** reason: why the camera moved, or 0 when it only settles (idle alone is told). */
    private void cameraChanged(int reason) {
        view.postInvalidate();
        if (reason != 0) moveReason = reason;
        if (!eventsPosted) {
            eventsPosted = true;
            Choreographer.getInstance().postFrameCallback(frameTimeNanos -> tellCameraEvents());
        }
    }

    private void tellCameraEvents() {
        eventsPosted = false;
        int reason = moveReason;
        CancelableCallback finished = animation;
        List<CancelableCallback> cancelled = new ArrayList<>(cutShort);
        moveReason = 0;
        animation = null;
        cutShort.clear();
        if (reason != 0) {
            if (cameraMoveStartedListener != null) cameraMoveStartedListener.onCameraMoveStarted(reason);
            if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
        }
        if (!cancelled.isEmpty() && cameraMoveCanceledListener != null) cameraMoveCanceledListener.onCameraMoveCanceled();
        for (CancelableCallback callback : cancelled) callback.onCancel();
        if (finished != null) finished.onFinish();
        if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
    }

    private void tap(float x, float y) {
        Projection projection = getProjection();
        Marker hit = null;
        for (Marker marker : markers) {
            if (marker.isHit(projection, x, y) && (hit == null || marker.getZIndex() >= hit.getZIndex())) hit = marker;
        }
        if (hit == null) {
            if (mapClickListener != null) mapClickListener.onMapClick(projection.fromScreenLocation(new Point((int) x, (int) y)));
        } else if (markerClickListener == null || !markerClickListener.onMarkerClick(hit)) {
            // Unless the listener consumed the click: the info window opens and the camera centres on the marker.
            hit.showInfoWindow();
            // The move started listener then gets REASON_DEVELOPER_ANIMATION, which move sets for
            // every camera update. The real map reports REASON_API_ANIMATION for a move that
            // follows a marker click.
            animateCamera(CameraUpdateFactory.newLatLng(hit.getPosition()));
        }
    }

    private void longPress(float x, float y) {
        if (mapLongClickListener != null) {
            mapLongClickListener.onMapLongClick(getProjection().fromScreenLocation(new Point((int) x, (int) y)));
        }
    }

    private void pan(float dx, float dy) {
        if (!panning) {
            panning = true;
            if (cameraMoveStartedListener != null) cameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
        }
        LatLng target = getProjection().fromScreenLocation(new Point(Math.round(width() / 2f + dx), Math.round(height() / 2f + dy)));
        camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
        view.invalidate();
        if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
    }

    private void gestureEnded() {
        if (panning) {
            panning = false;
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        }
    }

    /** The view's size once laid out; before that the display's, which a full-screen map will get. */
    private int width() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    private int height() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    private static final CancelableCallback NO_CALLBACK = new CancelableCallback() {
        @Override
        public void onFinish() {
        }

        @Override
        public void onCancel() {
        }
    };

    /** The map's view: it draws the plain map and turns touches into map gestures. */
    private final class MapView extends FrameLayout {
        private final GestureDetector gestures;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        MapView(Context context) {
            super(context);
            setWillNotDraw(false);
            // Only a single tap, a long press and a drag are handled here. Pinch zoom, double-tap
            // zoom, rotation, tilt and fling all do nothing in this stub, though the real map
            // answers them.
            gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    tap(e.getX(), e.getY());
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    longPress(e.getX(), e.getY());
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    pan(distanceX, distanceY);
                    return true;
                }
            });
        }

        /** The land (imagery, or the style's colour on drawn maps), then the markers, higher z-index on top. */
        @Override
        protected void onDraw(Canvas canvas) {
            Integer styled = mapStyle == null ? null : mapStyle.geometryColor();
            canvas.drawColor(mapType == MAP_TYPE_SATELLITE || mapType == MAP_TYPE_HYBRID ? 0xFF4E5D3F
                    : mapType == MAP_TYPE_NONE ? 0xFFF5F5F5 : styled != null ? styled : 0xFFE8E4D8);
            Projection projection = getProjection();
            List<Marker> shown = new ArrayList<>(markers);
            shown.sort((a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
            for (Marker marker : shown) marker.draw(canvas, projection, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            gestures.onTouchEvent(event);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) gestureEnded();
            return true;
        }
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraMoveCanceledListener {
        void onCameraMoveCanceled();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
