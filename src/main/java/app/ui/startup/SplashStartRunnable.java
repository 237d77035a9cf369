package app.ui.startup;

import android.os.AsyncTask;

import c.d.a.b.d.e_2;
import c.d.a.b.d.f_2;

import app.base.NetworkUtils;

import com.oblavia.schoolparent.Login.SplashScreenActivity;

public final class SplashStartRunnable implements Runnable {
    public final SplashScreenActivity activity;

    @Override
    public final void run() {
        SplashScreenActivity activity = this.activity;
        if (NetworkUtils.isConnected()) {
            int serviceVersion = e_2.c_4;
            if (e_2.e.c(activity, f_2.a) == 0) {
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
