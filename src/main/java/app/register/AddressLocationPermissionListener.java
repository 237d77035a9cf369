/*
 * Handles the answer to the fine-location permission request made by StudentAddressFragment. A
 * grant starts a location-settings check using the fragment's settings client and request, and its
 * outcome goes to AddressLocationSettingsSuccessListener or
 * AddressLocationSettingsFailureListener. A permanent denial opens the app's page in system
 * settings.
 */
package app.register;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public class AddressLocationPermissionListener implements PermissionListener {

    public final StudentAddressFragment fragment;

    public AddressLocationPermissionListener(StudentAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        Task<LocationSettingsResponse> task = fragment.locationClient.checkLocationSettings(fragment.settingsRequest);
        // Passing the activity scopes both listeners to it, so Play services drops them when the
        // activity stops.
        task.addOnSuccessListener(fragment.requireActivity(), new AddressLocationSettingsSuccessListener(fragment));
        task.addOnFailureListener(fragment.requireActivity(), new AddressLocationSettingsFailureListener(fragment));
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        // A plain denial does nothing, so the map stays without the my-location layer.
        if (permissionDeniedResponse.isPermanentlyDenied()) {
            fragment.startActivity(
                    new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).
                            setData(Uri.fromParts("package", "com.oblavia.schooltrackingparent",
                                    null)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        // Continues without showing a rationale, so the system prompt appears again at once.
        permissionToken.continuePermissionRequest();
    }
}
