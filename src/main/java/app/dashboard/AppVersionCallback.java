/*
 * Receives the server's latest app version string for a VersionCheckTask and shows the fragment's
 * update banner when the installed version name is older. A successful response stores the body in
 * the one-element array that the task handed in. compareVersions then decides whether to reveal
 * the banner and wire its two buttons: one opens the store listing for the app's package, the
 * other hides the banner again. A failure only logs and dismisses the fragment's progress
 * indicator.
 */
package app.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppVersionCallback implements Callback<String> {
    /**
     * Task whose fragment supplies the installed version name, the view binding and the context
     * that both click listeners use.
     */
    public final DashboardFragment.VersionCheckTask versionTask;
    /**
     * One-element array shared with the task that created this callback; slot 0 receives the
     * response body.
     */
    public final String[] versionHolder;

    @Override
    public void onResponse(Call<String> call, Response<String> result) {
        // An unsuccessful HTTP response leaves the holder untouched and the banner as it was.
        if (result.isSuccessful()) {
            this.versionHolder[0] = result.body();
            // Both versions are compared part by part as numbers, so "1.10" is newer than "1.9"; a
            // name that is not numeric throws NumberFormatException.
            if (compareVersions(this.versionTask.fragment.appVersionName, this.versionHolder[0]) < 0) {
                this.versionTask.fragment.binding.updateBanner.setVisibility(View.VISIBLE);
                this.versionTask.fragment.binding.updateButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Builds a VIEW intent for the store listing URL. The package name is read
                        // from the fragment's context when the button is clicked, not when the
                        // listener is set.
                        Intent intent = new Intent(
                                "android.intent.action.VIEW",
                                Uri.parse(new StringBuilder("https://play.google.com/store/apps/details?id=").append(AppVersionCallback.this.versionTask.fragment.getContext().getPackageName()).append("&hl=en").toString())
                        );
                        AppVersionCallback.this.versionTask.fragment.startActivity(intent);
                    }
                });
                this.versionTask.fragment.binding.laterButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Later only hides the banner for this view; a new version check can show
                        // it again.
                        AppVersionCallback.this.versionTask.fragment.binding.updateBanner.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Log.d("onFailure", "Register Activity, Get getClasses");
        versionTask.fragment.dismissProgress();
    }

    /**
     * Compares dotted version names part by part, a missing part counting as 0: negative when
     * first is older than second.
     */
    static int compareVersions(String first, String second) {
        String[] a = first.trim().split("\\.");
        String[] b = second.trim().split("\\.");
        // Example: "1.2" against "1.2.1" splits into [1,2] and [1,2,1]. At index 2 the first has
        // no part, so x is 0 and y is 1, and the result is negative.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        // Reached when no part differs, so names such as "2" and "2.0" compare as equal.
        return 0;
    }

    public AppVersionCallback(DashboardFragment.VersionCheckTask versionCheckTask, String[] appVersionName) {
        this.versionTask = versionCheckTask;
        this.versionHolder = appVersionName;
    }
}
