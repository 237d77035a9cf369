package app.register;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/**
 * Keeps the address map on the device location while it moves. Once the location settings are
 * confirmed, the fragment replaces this listener with itself to drop the first pin.
 */
public class MyLocationListener implements GoogleMap.OnMyLocationChangeListener {

    public final StudentAddressFragment fragment;

    public MyLocationListener(StudentAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMyLocationChange(Location location) {
        // This runs on every location update, so the camera follows the device for as long as this
        // listener is set.
        fragment.moveCamera(new LatLng(location.getLatitude(), location.getLongitude()));
    }
}
