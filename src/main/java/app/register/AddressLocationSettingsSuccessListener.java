/*
 * Runs when the device location settings satisfy the fragment's request. It turns on the map's
 * my-location layer and makes the fragment receive location changes.
 */
package app.register;

import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

public class AddressLocationSettingsSuccessListener implements OnSuccessListener<LocationSettingsResponse> {

    public final StudentAddressFragment fragment;

    public AddressLocationSettingsSuccessListener(StudentAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(LocationSettingsResponse obj) {
        Log.i(fragment.tag, "All location settings are satisfied.");
        // The permission is checked again because setMyLocationEnabled throws a SecurityException
        // without it. If the map is not ready yet when this arrives, nothing is enabled.
        if (ContextCompat.checkSelfPermission(fragment.requireActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && fragment.googleMap != null) {
            fragment.googleMap.setMyLocationEnabled(true);
            fragment.googleMap.setOnMyLocationChangeListener(fragment);
        }
    }
}
