// Stand-in for Google Maps' Projection (play-services-maps, not served here): screen pixels to and from map points (Web Mercator).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * A snapshot of the camera and the view size. The world is 256 dp wide at zoom 0 and doubles with
 * each zoom level; the camera target sits in the centre of the area inside the map's padding.
 */
public final class Projection {
    private final LatLng target;
    private final double worldSize;
    private final int width;
    private final int height;
    private final double centerX;
    private final double centerY;

    /**
     * Tilt and bearing are ignored here; the real projection accounts for both.
     */
    Projection(CameraPosition camera, int width, int height, int[] padding, float density) {
        this.target = camera.target;
        this.worldSize = 256.0 * density * Math.pow(2.0, camera.zoom);
        this.width = width;
        this.height = height;
        this.centerX = padding[0] + (width - padding[0] - padding[2]) / 2.0;
        this.centerY = padding[1] + (height - padding[1] - padding[3]) / 2.0;
    }

    /**
     * The world x of a longitude, for a world of the given size.
     */
    static double worldX(double longitude, double size) {
        return (longitude + 180.0) / 360.0 * size;
    }

    /**
     * The world y of a latitude, for a world of the given size (0 at the top).
     */
    static double worldY(double latitude, double size) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }

    LatLng fromScreenLocation(float x, float y) {
        double worldX = worldX(target.longitude, worldSize) + (x - centerX);
        double worldY = worldY(target.latitude, worldSize) + (y - centerY);
        double longitude = worldX / worldSize * 360.0 - 180.0;
        double latitude = 90.0 - Math.toDegrees(2 * Math.atan(Math.exp((worldY / worldSize - 0.5) * 2 * Math.PI)));
        return new LatLng(latitude, longitude);
    }

    /**
     * The area shown on screen; before the view has a size it is only the camera target.
     */
    public VisibleRegion getVisibleRegion() {
        if (width <= 0 || height <= 0) {
            return new VisibleRegion(new LatLngBounds(target, target));
        }
        LatLng topLeft = fromScreenLocation(0, 0);
        LatLng bottomRight = fromScreenLocation(width, height);
        return new VisibleRegion(new LatLngBounds(new LatLng(bottomRight.latitude, topLeft.longitude),
                new LatLng(topLeft.latitude, bottomRight.longitude)));
    }
}
