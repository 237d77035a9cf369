/*
 * Click handler for the splash screen's update dialog: it dismisses the dialog, then goes on with
 * the activity's usual next-step navigation.
 */
package app.ui.startup;

import android.view.View;

import com.oblavia.schoolparent.Login.SplashScreenActivity;

public final class SplashDismissListener implements View.OnClickListener {
    public final SplashScreenActivity activity;

    @Override
    public final void onClick(View view) {
        activity.updateDialog.dismiss();
        activity.navigateNext();
    }

    public SplashDismissListener(SplashScreenActivity splashScreenActivity) {
        activity = splashScreenActivity;
    }
}
