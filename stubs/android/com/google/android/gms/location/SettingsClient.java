// Stand-in for com.google.android.gms.location.SettingsClient (play-services-location, not in the build).
package com.google.android.gms.location;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Checks the device's location settings. Without Google Play services to change them, the settings
 * are taken as satisfied: every check ends in success.
 */
public class SettingsClient {
    public final Activity activity;

    public SettingsClient(Activity activity) {
        this.activity = activity;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        return Tasks.forResult(new LocationSettingsResponse(request));
    }
}
