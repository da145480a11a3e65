// Stand-in for Google Maps (needs Google Play services): only the members this app and android-maps-utils / maps-ktx call.
package com.google.android.gms.maps.model;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import com.google.android.gms.maps.Projection;
import java.util.Collection;

/** A marker on a map: its state, and its image drawn by the map's view. Made by GoogleMap.addMarker. */
public final class Marker {
    /** Size of the default marker image in dp, anchored at its bottom centre like every marker here. */
    private static final float DEFAULT_WIDTH_DP = 26, DEFAULT_HEIGHT_DP = 42;

    private final Collection<Marker> onMap;
    private final Runnable changed;
    private volatile LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private float zIndex;
    private boolean visible = true;
    private boolean infoWindowShown;

    /**
     * options: what the marker starts with; onMap: the markers of its map, which remove() leaves;
     * changed: told when the marker looks different (the map redraws).
     */
    public Marker(MarkerOptions options, Collection<Marker> onMap, Runnable changed) {
        this.onMap = onMap;
        this.changed = changed;
        position = options.getPosition();
        title = options.getTitle();
        snippet = options.getSnippet();
        icon = options.getIcon();
        zIndex = options.getZIndex();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        changed.run();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        changed.run();
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        changed.run();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) infoWindowShown = false;
        changed.run();
    }

    public void showInfoWindow() {
        infoWindowShown = visible;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        onMap.remove(this);
        changed.run();
    }

    /**
     * Not in the real API: whether the screen point (x, y) falls on this marker's image, for the
     * map's tap handling.
     */
    public boolean isHit(Projection projection, float x, float y) {
        RectF area = area(projection);
        return area != null && area.contains(x, y);
    }

    /**
     * Not in the real API: draws this marker's image for the map's view (the default marker: a
     * plain red drop of its size).
     */
    public void draw(Canvas canvas, Projection projection, Paint paint) {
        RectF area = area(projection);
        if (area == null) return;
        if (icon != null && icon.bitmap != null) {
            canvas.drawBitmap(icon.bitmap, area.left, area.top, paint);
        } else {
            paint.setColor(0xFFD93025);
            canvas.drawOval(area.left, area.top, area.right, area.top + area.width(), paint);
            canvas.drawOval(area.centerX() - area.width() / 6, area.top, area.centerX() + area.width() / 6, area.bottom, paint);
        }
    }

    /** Where the marker's image lies on the screen (anchored at its bottom centre), or null when not shown. */
    private RectF area(Projection projection) {
        if (!visible || position == null) return null;
        float density = Resources.getSystem().getDisplayMetrics().density;
        float width = icon != null && icon.bitmap != null ? icon.bitmap.getWidth() : DEFAULT_WIDTH_DP * density;
        float height = icon != null && icon.bitmap != null ? icon.bitmap.getHeight() : DEFAULT_HEIGHT_DP * density;
        Point anchor = projection.toScreenLocation(position);
        return new RectF(anchor.x - width / 2, anchor.y - height, anchor.x + width / 2, anchor.y);
    }
}
