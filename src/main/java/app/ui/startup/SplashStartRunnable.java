/*
 * Decides what the splash screen does at start. If there is a network connection and Google Play
 * services are available, it starts the activity's version check task. Otherwise it calls
 * navigateNext at once. Once the task has started this method returns without navigating, so
 * moving on is left to code that runs later.
 */
package app.ui.startup;

import android.os.AsyncTask;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import app.base.NetworkUtils;

import com.oblavia.schoolparent.Login.SplashScreenActivity;

public final class SplashStartRunnable implements Runnable {
    public final SplashScreenActivity activity;

    @Override
    public final void run() {
        if (NetworkUtils.isConnected()) {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS) {
                AsyncTask task = activity.new VersionCheckTask("6.3");
                try {
                    task.execute(new String[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            }
        }

        activity.navigateNext();
    }

    public SplashStartRunnable(SplashScreenActivity splashScreenActivity) {
        activity = splashScreenActivity;
    }
}
