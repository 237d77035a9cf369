package app.services.location;

import android.util.Log;

import c.d.a.b.m.h_2;

import com.oblavia.schoolparent.services.SelectLocationActivity;

/**
 * Turns on the map's my-location layer once the location settings are satisfied.
 */
public class LocationSettingsSuccessListener implements h_2 {
    public final SelectLocationActivity activity;

    public LocationSettingsSuccessListener(SelectLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(Object o) {
        c.d.a.b.h.e_2 locationSettingsResponse = (c.d.a.b.h.e_2) o;
        // All location settings are satisfied.
        if (!activity.hasLocation) {
            Log.i("Location", "All location settings are satisfied.");
            // Needs a ready map; the layer is enabled only when hasLocationPermission() returns
            // false.
            if (activity.googleMap != null && !activity.hasLocationPermission()) {
                activity.googleMap.g(true);
                activity.hasLocation = true;
            }
        }
    }
}
