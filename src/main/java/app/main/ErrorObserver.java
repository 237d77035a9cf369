/*
 * LiveData observer for the main activity's error state. A true value ends the session through the
 * activity's logout, and false shows a red, long-duration snackbar with the generic error text.
 */
package app.main;

import android.graphics.Color;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;

import com.oblavia.schoolparent.main.MainActivity;
import com.oblavia.schooltrackingparent.R;

import java.util.Objects;

public final class ErrorObserver implements Observer {
    public final MainActivity activity;

    public ErrorObserver(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onChanged(Object success) {
        Objects.requireNonNull(activity);
        if ((Boolean) success) {
            activity.logout();
        } else {
            activity.showSnackbar(activity.getString(R.string.something_went_wrong), Color.RED, Snackbar.LENGTH_LONG);
        }
    }
}
