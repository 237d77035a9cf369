/*
 * Handles the result of a Dexter location-permission request for SelectLocationActivity. When
 * permission is granted, the device's location settings are checked, and the outcome goes to
 * LocationSettingsSuccessListener or LocationSettingsFailureListener. A permanent denial sends the
 * user to the app's system settings page, and an ordinary denial does nothing.
 */
package app.services.location;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.oblavia.schoolparent.services.SelectLocationActivity;

public class LocationPermissionListener implements PermissionListener {
    public final SelectLocationActivity activity;

    public LocationPermissionListener(SelectLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // Check the device location settings before using the location
        Task<LocationSettingsResponse> settingsTask = activity.settingsClient.checkLocationSettings(activity.locationSettingsRequest);
        // Passing the activity scopes both listeners to it, so Play services removes them when the
        // activity stops.
        settingsTask.addOnSuccessListener(activity, new LocationSettingsSuccessListener(activity));
        settingsTask.addOnFailureListener(activity, new LocationSettingsFailureListener(activity));
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // A denial that is not permanent leaves the screen without location and shows nothing.
        if (response.isPermanentlyDenied()) {
            // Permanently denied: open the app's settings page
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // Opens the app details screen for the package named here, and the new-task flag lets
            // it start as its own task.
            intent.setData(Uri.fromParts("package", "com.oblavia.schooltrackingparent", null));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        token.continuePermissionRequest(); // Continue the request without showing a rationale
    }
}
