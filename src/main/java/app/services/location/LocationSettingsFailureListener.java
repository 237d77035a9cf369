/*
 * Handles a failed location-settings check for SelectLocationActivity by status code. When the
 * user can fix the settings it shows the system resolution dialog; when they cannot, it logs and
 * toasts location_setting_are_inadequate.
 */
package app.services.location;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;

import com.oblavia.schoolparent.services.SelectLocationActivity;
import com.oblavia.schooltrackingparent.R;

public class LocationSettingsFailureListener implements OnFailureListener {
    public final SelectLocationActivity activity;

    public LocationSettingsFailureListener(SelectLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        // The failure must be an ApiException for this cast to hold.
        int statusCode = ((ApiException) e).getStatusCode();
        // Status codes other than the two handled below fall through the switch and nothing
        // happens.
        switch (statusCode) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                Log.i("Location", "Location settings are not satisfied. Attempting to upgrade location settings ");
                try {
                    // Show the dialog that asks the user to change the location settings
                    ResolvableApiException exception = (ResolvableApiException) e;
                    // The user's answer returns to the activity's onActivityResult under request
                    // code 100; if the dialog cannot be launched, this is only logged.
                    exception.startResolutionForResult(activity, 100);
                } catch (IntentSender.SendIntentException sie) {
                    Log.i("Location", "PendingIntent unable to execute request.");
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                String errorMessage = activity.getString(R.string.location_setting_are_inadequate);
                Log.e("Location", errorMessage);
                activity.showToast(errorMessage);
                break;
        }
    }
}
