/*
 * Turns on the map's my-location layer once the location-settings check passes.
 */
package app.services.location;

import android.util.Log;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

import com.oblavia.schoolparent.services.SelectLocationActivity;

public class LocationSettingsSuccessListener implements OnSuccessListener {
    public final SelectLocationActivity activity;

    public LocationSettingsSuccessListener(SelectLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        LocationSettingsResponse locationSettingsResponse = (LocationSettingsResponse) o;
        // All location settings are satisfied.
        if (!activity.hasLocation) {
            Log.i("Location", "All location settings are satisfied.");
            // Needs a ready map and the location permission.
            if (activity.googleMap != null && activity.hasLocationPermission()) {
                activity.googleMap.setMyLocationEnabled(true);
                activity.hasLocation = true;
            }
        }
    }
}
