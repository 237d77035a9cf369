package app.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that compares the server's app version with the installed one and shows the
 * update banner when the server version is newer.
 */
public class AppVersionCallback implements Callback<String> {
    public final DashboardFragment.VersionCheckTask versionTask;
    public final String[] versionHolder;

    @Override
    public void onResponse(Call<String> call, Response<String> result) {
        // Only successful responses are handled; the body is stored in the shared holder for
        // VersionCheckTask.
        if (result.isSuccessful()) {
            this.versionHolder[0] = result.body();
            // Both versions are parsed as floats, so "1.10" compares lower than "1.9", and a name
            // that is not numeric throws NumberFormatException.
            if (Float.valueOf(this.versionTask.fragment.appVersionName) < Float.valueOf(this.versionHolder[0])) {
                this.versionTask.fragment.binding.updateBanner.setVisibility(View.VISIBLE);
                this.versionTask.fragment.binding.updateButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
                        AppVersionCallback.this.versionTask.fragment.binding.updateBanner.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // On failure nothing is shown except dismissing any progress indicator.
        Log.d("onFailure", "Register Activity, Get getClasses");
        versionTask.fragment.dismissProgress();
    }

    public AppVersionCallback(DashboardFragment.VersionCheckTask versionCheckTask, String[] appVersionName) {
        this.versionTask = versionCheckTask;
        this.versionHolder = appVersionName;
    }
}
