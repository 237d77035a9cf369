/*
 * Wraps the app's base context in the language stored in default shared preferences, reapplies
 * that language after configuration changes, and turns on Crashlytics collection at startup.
 * onCreate publishes the running instance through a static field, and getInstance returns null
 * until it has run.
 */
package com.oblavia.schoolparent.helper;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.base.LocaleHelper;
import app.base.NetworkUtils;

public class MyApplication extends Application {
    public static MyApplication instance;

    @Override
    public void attachBaseContext(Context base) {

        String defaultLocale = LocaleHelper.getSavedLanguage(base);
        // The value under Locale.Helper.Selected.Language takes precedence. LocaleHelper's saved
        // language is used only when that key is absent.
        String selectedLanguage = PreferenceManager.getDefaultSharedPreferences(base).getString("Locale.Helper.Selected.Language", defaultLocale);
        super.attachBaseContext(LocaleHelper.setLocale(base, selectedLanguage));

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        String language = LocaleHelper.getSavedLanguage(this);
        language = PreferenceManager.getDefaultSharedPreferences(this).getString("Locale.Helper.Selected.Language", language);
        LocaleHelper.setLocale(this, language);
    }

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    /**
     * Makes the listener the one told about connectivity changes.
     */
    public void setConnectionListener(NetworkUtils.ConnectionListener listener) {
        // The listener goes into a static field of NetworkUtils, so setting a new one replaces the
        // earlier one for the whole process.
        NetworkUtils.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }



}
