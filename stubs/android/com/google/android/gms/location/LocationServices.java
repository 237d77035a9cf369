// Stand-in for com.google.android.gms.location.LocationServices (play-services-location, not in the build).
package com.google.android.gms.location;

import android.app.Activity;

/**
 * Entry point of the location services.
 */
public class LocationServices {
    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient(activity);
    }
}
