// Stand-in for Google Maps' Marker (play-services-maps, not served here): a marker kept on a map in memory.
package com.google.android.gms.maps.model;

import android.view.View;

import java.util.List;

/**
 * A marker added by GoogleMap.addMarker. It stays in its map's marker list until removed.
 */
public final class Marker {
    private final List<Marker> markers;
    private final View mapView;
    private final LatLng position;
    final BitmapDescriptor icon;
    private final float rotation;

    /**
     * Called by the map: copies the options and joins the map's marker list.
     */
    public Marker(MarkerOptions options, List<Marker> markers, View mapView) {
        if (options.position == null) {
            throw new IllegalArgumentException("no position is set");
        }
        this.markers = markers;
        this.mapView = mapView;
        this.position = options.position;
        this.icon = options.icon;
        this.rotation = options.rotation;
        markers.add(this);
        mapView.invalidate();
    }

    public LatLng getPosition() {
        return position;
    }

    public float getRotation() {
        return rotation;
    }

    public void remove() {
        markers.remove(this);
        mapView.invalidate();
    }

    /**
     * Markers here carry no title or snippet, so there is no info window to open.
     */
    public void showInfoWindow() {
    }
}
