/*
 * LiveData observer for the change-password result that shows a short toast. On failure it shows
 * the server's first message. On success it closes the change-password dialog and shows the
 * success text. A null response shows the generic error text.
 */
package app.main;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.oblavia.schoolparent.main.MainActivity;
import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schooltrackingparent.R;

import java.util.Objects;

public final class ResponseObserver implements Observer {

    public final MainActivity activity;

    public ResponseObserver(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onChanged(Object response) {
        FleetrootResponse fleetrootResponse = (FleetrootResponse) response;
        Objects.requireNonNull(activity);
        CharSequence message = "";
        if (fleetrootResponse != null) {
            if (!fleetrootResponse.isValid()) {
                // Only the first server message is shown.
                if (fleetrootResponse.getMessage() != null && fleetrootResponse.getMessage().size() != 0) {
                    message = fleetrootResponse.getMessage().get(0);
                } else {
                    // An invalid response with no messages returns here, so no toast appears and
                    // the dialog stays open.
                    return;
                }
            } else {
                // Only on success is the dialog closed before confirming the password change.
                activity.changePasswordDialog.dismiss();
                message = activity.getString(R.string.password_has_been_updated_successfully);
            }
        } else {
            message = activity.getString(R.string.something_went_wrong);
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
