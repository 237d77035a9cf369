package app.register;

import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Once the settings are satisfied, turns on the my-location layer and listener, provided the map
 * and permission are both ready.
 */
public class LocationSettingsSuccessListener2 implements c.d.a.b.m.h_2 {

    public final StudentAddressFragment fragment;

    public LocationSettingsSuccessListener2(StudentAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void c(Object obj) {
        Log.i(fragment.tag, "All location settings are satisfied.");
        // The map may still be loading, so this step is skipped when it is null.
        if (b.g.c.a_2.a(fragment.requireActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && fragment.googleMap != null) {
            fragment.googleMap.g(true);
            fragment.googleMap.j(fragment);
        }
    }
}
