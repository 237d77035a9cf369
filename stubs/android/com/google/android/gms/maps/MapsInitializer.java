// Stand-in for Google Maps' MapsInitializer (play-services-maps, not served here): nothing to load, so it always succeeds.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /**
     * Returns ConnectionResult.SUCCESS (0): the stand-in needs no Google Play services.
     */
    public static synchronized int initialize(Context context) {
        return 0;
    }
}
