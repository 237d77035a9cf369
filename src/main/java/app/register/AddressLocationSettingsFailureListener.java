/*
 * Reacts to a failed location-settings check. When the user can change the settings, it opens the
 * system resolution dialog; when they cannot, it logs and shows an inadequate-settings message.
 */
package app.register;

import android.content.IntentSender;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.oblavia.schooltrackingparent.R;

public class AddressLocationSettingsFailureListener implements OnFailureListener {

    public final StudentAddressFragment fragment;

    public AddressLocationSettingsFailureListener(StudentAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // Requires the exception to be an ApiException; any other type throws ClassCastException
        // here.
        int statusCode = ((ApiException) e).getStatusCode();
        // Status codes other than these two are ignored.
        switch (statusCode) {
            case CommonStatusCodes.RESOLUTION_REQUIRED:
                Log.i(fragment.tag, "Location settings are not satisfied. Attempting to upgrade location settings ");
                try {
                    ResolvableApiException rae = (ResolvableApiException) e;
                    // The dialog's result comes back to the activity's onActivityResult under
                    // request code 100, not to the fragment.
                    rae.startResolutionForResult(fragment.requireActivity(), 100);
                } catch (IntentSender.SendIntentException sie) {
                    Log.i(fragment.tag, "PendingIntent unable to execute request.");
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                String errorMessage = fragment.getString(R.string.location_setting_are_inadequate);
                Log.e(fragment.tag, errorMessage);
                fragment.showToast(errorMessage);
        }
    }
}
