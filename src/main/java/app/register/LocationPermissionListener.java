/*
 * Handles the result of a single Dexter location-permission request for RegisterActivity. A grant
 * starts an asynchronous check of the device's location settings, using the activity's
 * locationClient and locationSettingsRequest. Both fields must be set before a grant arrives. If
 * the check succeeds, the my-location layer of activity.map is turned on. If it fails, the user is
 * either asked to fix the settings or shown a toast. A permanent denial sends the user to the
 * system page for this app, and a rationale request lets the prompt go on.
 */
package app.register;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.oblavia.schoolparent.register.RegisterActivity;
import com.oblavia.schooltrackingparent.R;

/**
 * Location permission of the one-page registration form: if granted, it checks the location
 * settings and then turns on the map's my-location layer; if permanently denied, it opens the
 * app's settings page.
 */
public class LocationPermissionListener implements PermissionListener {

    /**
     * Every callback here works through this activity's fields and helpers; the listener keeps no
     * state of its own.
     */
    public final RegisterActivity activity;

    public LocationPermissionListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        Task<LocationSettingsResponse> task = activity.locationClient.checkLocationSettings(activity.locationSettingsRequest);
        // Both listeners are tied to the activity, so Play services drops them when the activity
        // stops and they never run against a stopped screen.
        task.addOnSuccessListener(activity, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse response) {
                // The map may still be loading; onMapReady then turns the layer on itself.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && activity.map != null) {
                    // setMyLocationEnabled needs the fine-location permission at the moment of the
                    // call, hence the fresh check just above rather than relying on the earlier
                    // grant.
                    activity.map.setMyLocationEnabled(true);
                }
            }
        });
        task.addOnFailureListener(activity, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // The failure is read as an ApiException, and its status code picks the branch;
                // any code other than the two below is ignored.
                switch (((ApiException) e).getStatusCode()) {
                    // The user can fix the settings, so a system dialog is shown and its outcome
                    // is delivered to the activity's result callback.
                    case CommonStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            ((ResolvableApiException) e).startResolutionForResult(activity, 100);
                        } catch (IntentSender.SendIntentException sie) {
                            // If the dialog cannot be launched, the failure is only logged and the
                            // layer stays off.
                            Log.i("RegisterActivity", "PendingIntent unable to execute request.");
                        }
                        break;
                    // The settings cannot be changed from the app, so the user is only told.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        activity.showToast(activity.getString(R.string.location_setting_are_inadequate));
                }
            }
        });
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        // A plain denial does nothing, so a later request can ask again. Only when the system will
        // no longer show the prompt is the settings page opened.
        if (permissionDeniedResponse.isPermanentlyDenied()) {
            activity.startActivity(
                    new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).
                            setData(Uri.fromParts("package", activity.getPackageName(),
                                    null)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        // Going on without a rationale lets the system prompt appear straight away.
        permissionToken.continuePermissionRequest();
    }
}
