package app.services.location;

import android.content.IntentSender;
import android.util.Log;

import c.d.a.b.d.m.i_2;
import c.d.a.b.m.g_2;

import com.oblavia.schoolparent.services.SelectLocationActivity;
import com.oblavia.schooltrackingparent.R;

/**
 * Reacts to a failed location settings check by asking the user to fix it, or by reporting that it
 * cannot be fixed.
 */
public class LocationSettingsFailureListener implements g_2 {
    public final SelectLocationActivity activity;

    public LocationSettingsFailureListener(SelectLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Exception e) {
        // Assumes the failure carries a status; any other exception type throws a
        // ClassCastException here.
        int statusCode = ((c.d.a.b.d.m.b_2) e).j.n;
        switch (statusCode) {
            case 6: // resolution required
                Log.i("Location", "Location settings are not satisfied. Attempting to upgrade location settings ");
                try {
                    // Show the dialog that asks the user to change the location settings
                    i_2 exception = (i_2) e;
                    // The result comes back to the activity with request code 100.
                    exception.a(activity, 100);
                } catch (IntentSender.SendIntentException sie) {
                    Log.i("Location", "PendingIntent unable to execute request.");
                }
                break;
            // Any other status code is ignored with no message.
            case 8502: // settings change unavailable
                String errorMessage = activity.getString(R.string.location_setting_are_inadequate);
                Log.e("Location", errorMessage);
                activity.showToast(errorMessage);
                break;
        }
    }
}
