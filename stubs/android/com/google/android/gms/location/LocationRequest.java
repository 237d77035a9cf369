// Stand-in for com.google.android.gms.location.LocationRequest (play-services-location, not in the build).
package com.google.android.gms.location;

/**
 * How often and how exactly the app wants location updates. Only kept, as the stand-in has no
 * location provider to tune.
 */
public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    /**
     * Fields start at 0, not at the real class's defaults.
     */
    public long interval;
    public long fastestInterval;
    public int priority;

    public LocationRequest() {
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
