// Stand-in for Google Maps' GoogleMap (play-services-maps, not served here): markers, camera, padding, style and listeners kept in memory.
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of one MapView, handed out through OnMapReadyCallback. Nothing is drawn from tiles;
 * the state is what the real map would hold.
 */
public final class GoogleMap {
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    final MapView view;
    final List<Marker> markers = new ArrayList<>();
    final int[] padding = new int[4];
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0f, 0f);
    MapStyleOptions mapStyle;
    boolean myLocationEnabled;
    OnMapClickListener onMapClickListener;
    OnMarkerDragListener onMarkerDragListener;
    OnMyLocationChangeListener onMyLocationChangeListener;
    OnMyLocationClickListener onMyLocationClickListener;
    OnMyLocationButtonClickListener onMyLocationButtonClickListener;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options, markers, view);
    }

    public void clear() {
        markers.clear();
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds == null) {
            camera = new CameraPosition(update.target, clampZoom(update.zoom), camera.tilt, camera.bearing);
        } else {
            camera = new CameraPosition(update.bounds.getCenter(), fitZoom(update.bounds, update.padding), camera.tilt, camera.bearing);
        }
        view.invalidate();
    }

    /**
     * Moves at once: there is no animation to wait for.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight(), padding,
                view.getResources().getDisplayMetrics().density);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    /**
     * Keeps the style; null goes back to the default style.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        this.mapStyle = style;
        view.invalidate();
        // Always true here; the real map returns false when the style cannot be parsed.
        return true;
    }

    /**
     * Without location permission this stub quietly reports nothing, unlike the real map, where
     * enabling the layer throws SecurityException.
     */
    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        reportMyLocation();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        this.onMarkerDragListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.onMyLocationChangeListener = listener;
        reportMyLocation();
    }

    public void setOnMyLocationClickListener(OnMyLocationClickListener listener) {
        this.onMyLocationClickListener = listener;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        this.onMyLocationButtonClickListener = listener;
    }

    /**
     * With the my-location layer on, hands the device's last known location (if any) to the
     * location-change listener, as the real layer does when it gets a fix.
     */
    private void reportMyLocation() {
        if (!myLocationEnabled || onMyLocationChangeListener == null) {
            return;
        }
        LocationManager locationManager = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    onMyLocationChangeListener.onMyLocationChange(location);
                    return;
                }
            }
        } catch (SecurityException ignored) {
            // no location permission: the layer shows nothing
        }
    }

    private float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    /**
     * The largest zoom at which the bounds fit inside the view, less the map's padding and the
     * given padding on every side. Like the real map, it needs a laid-out view.
     */
    private float fitZoom(LatLngBounds bounds, int boundsPadding) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. "
                    + "Most likely, layout has not yet occured for the map view.");
        }
        int width = view.getWidth() - padding[0] - padding[2] - 2 * boundsPadding;
        int height = view.getHeight() - padding[1] - padding[3] - 2 * boundsPadding;
        double size = 256.0 * view.getResources().getDisplayMetrics().density;
        double spanX = (bounds.northeast.longitude - bounds.southwest.longitude + 360.0) % 360.0 / 360.0 * size;
        double spanY = Projection.worldY(bounds.southwest.latitude, size) - Projection.worldY(bounds.northeast.latitude, size);
        double zoomX = spanX > 0 ? Math.log(Math.max(width, 1) / spanX) / Math.log(2) : MAX_ZOOM;
        double zoomY = spanY > 0 ? Math.log(Math.max(height, 1) / spanY) / Math.log(2) : MAX_ZOOM;
        return clampZoom((float) Math.min(zoomX, zoomY));
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMyLocationClickListener {
        void onMyLocationClick(Location location);
    }
}
