package app.ui.startup;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.oblavia.schoolparent.Login.SplashScreenActivity;

/**
 * Opens this app's store page so the user can install the newer version; without a store app the
 * page opens in the browser.
 */
public final class UpdateClickListener implements View.OnClickListener {
    public final SplashScreenActivity activity;
    public final String packageName;

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before the activity finishes, so no dialog window outlives it.
        activity.updateDialog.dismiss();
        try {
            // A market: link needs a store app; without one startActivity throws
            // ActivityNotFoundException, and the web page is opened instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        // The splash screen finishes either way, so the app does not go on past the update prompt.
        activity.finish();
    }

    public UpdateClickListener(SplashScreenActivity splashScreenActivity, String appPackageName) {
        activity = splashScreenActivity;
        packageName = appPackageName;
    }
}
