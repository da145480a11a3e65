// Stand-in for Google Maps (needs Google Play services): only the members this app and android-maps-utils / maps-ktx call.
package com.google.android.gms.maps.model;

import android.content.res.Resources;
import android.graphics.Point;
import com.google.android.gms.maps.Projection;
import java.util.Collection;

/** A marker on a map: its state only, nothing is drawn. Made by GoogleMap.addMarker. */
public final class Marker {
    /** Size of the default marker image in dp, anchored at its bottom centre like every marker here. */
    private static final float DEFAULT_WIDTH_DP = 26, DEFAULT_HEIGHT_DP = 42;

    private final Collection<Marker> onMap;
    private volatile LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private float zIndex;
    private boolean visible = true;
    private boolean infoWindowShown;

    /** options: what the marker starts with; onMap: the markers of its map, which remove() leaves. */
    public Marker(MarkerOptions options, Collection<Marker> onMap) {
        this.onMap = onMap;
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
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) infoWindowShown = false;
    }

    public void showInfoWindow() {
        infoWindowShown = visible;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        onMap.remove(this);
    }

    /**
     * Not in the real API: whether the screen point (x, y) falls on this marker's image, for the
     * map's tap handling.
     */
    public boolean isHit(Projection projection, float x, float y) {
        if (!visible || position == null) return false;
        float density = Resources.getSystem().getDisplayMetrics().density;
        float width = icon != null && icon.bitmap != null ? icon.bitmap.getWidth() : DEFAULT_WIDTH_DP * density;
        float height = icon != null && icon.bitmap != null ? icon.bitmap.getHeight() : DEFAULT_HEIGHT_DP * density;
        Point anchor = projection.toScreenLocation(position);
        return Math.abs(x - anchor.x) <= width / 2 && y <= anchor.y && y >= anchor.y - height;
    }
}
