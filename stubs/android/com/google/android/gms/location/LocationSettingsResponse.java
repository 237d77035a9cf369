// Stand-in for com.google.android.gms.location.LocationSettingsResponse (play-services-location, not in the build).
package com.google.android.gms.location;

/**
 * The answer of a successful location settings check.
 */
public class LocationSettingsResponse {
    public final LocationSettingsRequest request;

    LocationSettingsResponse(LocationSettingsRequest request) {
        this.request = request;
    }
}
