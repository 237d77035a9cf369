/*
 * Shows a full-screen splash, settles the locale and then, after 1.5 seconds, runs
 * SplashStartRunnable. navigateNext picks MainActivity or LoginActivity from the stored user info
 * and passes the launch intent's extras on to the chosen screen. VersionCheckTask fetches a store
 * page in the background and reads a version string from it. If that string differs from the
 * current version it opens a non-cancelable update dialog; otherwise it moves on.
 */
package com.oblavia.schoolparent.Login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.base.LocaleHelper;
import app.session.AppUtils;
import app.ui.startup.SplashDismissListener;
import app.ui.startup.SplashStartRunnable;
import app.ui.startup.UpdateClickListener;

import com.oblavia.schoolparent.helper.SchoolParentBaseActivity;
import com.oblavia.schoolparent.main.MainActivity;
import com.oblavia.schooltrackingparent.R;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class SplashScreenActivity extends SchoolParentBaseActivity {
    /**
     * Its text decides the locale handling in onCreate.
     */
    public TextView captionView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_screen);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try {
            captionView = findViewById(R.id.tvCaption);

            // When the caption contains "Connected" and the saved language is Arabic, the saved
            // locale is applied and the activity restarts with its own intent. Otherwise the
            // Arabic locale is set if the caption lacks "Connected", and the start runnable is
            // posted after 1500 ms.
            if (captionView != null && captionView.getText().toString().contains("Connected") && LocaleHelper.getSavedLanguage(SplashScreenActivity.this).contains("ar")) {
                LocaleHelper.setLocale(this, LocaleHelper.getSavedLanguage(SplashScreenActivity.this));
                Intent intent = getIntent();
                finish();
                if (intent != null)
                    startActivity(intent);
            } else {
                if (captionView != null && !captionView.getText().toString().contains("Connected")) {
                    LocaleHelper.setLocale(this, "ar");
                }
                new Handler().postDelayed(new SplashStartRunnable(this), 1500);
            }
        } catch (Exception e) {
            navigateNext();
        }
    }

    @Override
    public View getSnackbarAnchor() {
        return null;
    }

    /**
     * The task is a non-static inner class and so keeps the activity reachable while it runs; the
     * annotation silences lint's warning about that.
     */
    @SuppressLint("StaticFieldLeak")
    public class VersionCheckTask extends AsyncTask<String, Void, JSONObject> {
        public String latestVersion;
        public String currentVersion;

        public VersionCheckTask(String currentVersion) {
            this.currentVersion = currentVersion;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public JSONObject doInBackground(String... params) {
            // The returned object stays empty; the result travels in latestVersion instead.
            JSONObject jsonObject = new JSONObject();
            try {
                Document document = Jsoup.connect("https://play.google.com/store/apps/details?id=com.example.schooltracking&hl=en").timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();
                // Any failure, including first() finding no match, is caught and leaves
                // latestVersion null.
                latestVersion = document.select("div.hAyfc:nth-child(4) > span:nth-child(2) > div:nth-child(1) > span:nth-child(1)").first().ownText();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return jsonObject;
        }

        @Override
        public void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);
            // A null latestVersion or a case-insensitive match moves on. For example, "2.1"
            // against "2.1" navigates, while "2.0" against "2.1" opens the dialog.
            if (latestVersion == null || currentVersion.equalsIgnoreCase(latestVersion)) {
                navigateNext();
            } else {
                openUpdateDialog(SplashScreenActivity.this, getPackageName());
            }
        }
    }

    public void navigateNext() {
        // LoginActivity is the default target.
        Intent intent = new Intent(this, LoginActivity.class);
        // MainActivity is opened only when AppUtils.getUserInfo(this) returns non-null and its client ID does not
        // contain the fixed ID string. Every other case goes to LoginActivity.
        Intent nextIntent = AppUtils.getUserInfo(this) != null && !AppUtils.getUserInfo(this).getClientID().contains("00000000-0000-0000-0000-000000000000") ? new Intent(this, MainActivity.class) : intent;
        // A notification's extras (student, type, record) go on to the next screen.
        nextIntent.putExtras(getIntent());
        startActivity(nextIntent);
        // Finishing the splash keeps Back from returning to it.
        finish();
    }

    /**
     * Set by openUpdateDialog on the activity it is given.
     */
    public AlertDialog updateDialog;

    void openUpdateDialog(SplashScreenActivity activity, final String appPackageName) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(dialogView);
        // The dialog is made non-cancelable both on the builder and on the created dialog, so only
        // its buttons close it.
        builder.setCancelable(false);
        Button btnLater = dialogView.findViewById(R.id.btnLater);
        Button btnUpdate = dialogView.findViewById(R.id.btnUpdate);
        // Update passes the package name to UpdateClickListener, and Later hands the activity to
        // SplashDismissListener.
        btnUpdate.setOnClickListener(new UpdateClickListener(activity, appPackageName));
        btnLater.setOnClickListener(new SplashDismissListener(activity));
        activity.updateDialog = builder.create();
        activity.updateDialog.setCancelable(false);
        activity.updateDialog.show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
