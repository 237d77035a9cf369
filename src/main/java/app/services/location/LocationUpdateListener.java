/*
 * Recentres the map of SelectLocationActivity, reached through the MapListener that owns this
 * listener, on each my-location fix the map reports.
 */
package app.services.location;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.oblavia.schoolparent.services.SelectLocationActivity;

public final class LocationUpdateListener implements GoogleMap.OnMyLocationChangeListener {
    public final SelectLocationActivity.MapListener owner;

    @Override
    public final void onMyLocationChange(Location location) {
        // Only latitude and longitude are used, and each fix moves the camera, so the next fix
        // undoes any panning away.
        owner.activity.moveCamera(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    public LocationUpdateListener(SelectLocationActivity.MapListener owner) {
        this.owner = owner;
    }
}
