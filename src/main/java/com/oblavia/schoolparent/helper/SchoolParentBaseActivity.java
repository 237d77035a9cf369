/*
 * Abstract base for the app's activities. On creation it reads the saved language and uses
 * right-to-left layout with an Arabic default Locale when the code contains "ar", or English
 * otherwise. It builds the shared authorized API service only while stored user info has a client
 * ID. It also offers snackbar, toast and loader helpers. The loader lives in BaseFragment's static
 * progressDialog, so activities and fragments share one dialog, and onStop closes it. A toast
 * whose message carries HTTP 400 or 401 triggers logout, which clears notifications and two
 * preference files and opens LoginActivity.
 */
package com.oblavia.schoolparent.helper;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;

import app.session.AppUtils;
import app.base.BaseFragment;
import app.base.LocaleHelper;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.R;
import com.oblavia.schoolparent.Login.LoginActivity;
import com.oblavia.schoolparent.modelClass.UserInfo;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Subclasses supply the snackbar anchor. The static fields are shared by every subclass instance
 * in the process.
 */
public abstract class SchoolParentBaseActivity extends AppCompatActivity {

    public static List<String> languages;

    /**
     * authorizedApiService is built once and reused while a user with a client ID is stored. Any
     * activity created without one resets it to null. apiService is not assigned here.
     */
    public static APIService apiService, authorizedApiService;
    /**
     * Created empty on the first onCreate and kept for the process, with nothing added here.
     */
    public static HashMap<String, String> headers;
    /**
     * Only its null state matters between calls, because every call replaces it with a new
     * Snackbar.
     */
    public Snackbar snackbar;
    public String currentLanguage;
    public void showSnackbar(String message, int color, int duration) {
        try {
            if (snackbar==null)
            {
                // The first call builds an empty LENGTH_LONG bar. Text and duration are set below,
                // so both branches end up showing the same message.
                snackbar = Snackbar.make(getSnackbarAnchor(), "", Snackbar.LENGTH_LONG);
            }
            else
            {
                snackbar = Snackbar.make(getSnackbarAnchor(), message, duration);
            }
            // dismiss the snackbar if it is still shown or queued
            boolean shownOrQueued;
            shownOrQueued = snackbar.isShownOrQueued();
            if (shownOrQueued) {
                snackbar.dismiss();
            }

            snackbar.setText(message);
            snackbar.setDuration(duration);
            View sbView = snackbar.getView();
            // The bar takes the given ARGB color, while its text is always set to white.
            sbView.setBackgroundColor(color);
            ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
            snackbar.show();
        } catch (Exception e) {}
    }

    public abstract View getSnackbarAnchor();

    /**
     * Returns the same mutable list on every call, with English at index 0 and Arabic at index 1.
     */
    public static List<String> getLanguages() {
        if (languages == null) {
            languages = new ArrayList<>();

            languages.add("English");
            languages.add("العربية");
        }

        return languages;
    }

    public void showToast(String message) {
        try {
            // A null message shows nothing. Exceptions from the toast or from logout are ignored.
            if (getApplicationContext() != null && message != null) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                // An HTTP 400 or 401 error message (e.g. "HTTP 401 Unauthorized") logs the user out
                // after the toast.
                if(message.contains("HTTP 400")||message.contains("HTTP 401"))
                {
                    logout();}
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same as showProgressDialog.
     */
    public void showLoader() {
        showProgressDialog();
    }

    public void dismissProgressDialog() {
        try {
            if (BaseFragment.progressDialog != null) {
                BaseFragment.progressDialog.dismiss();
                // Clearing the shared reference lets showProgressDialog and fragments see that no
                // dialog is open.
                BaseFragment.progressDialog = null;
            }
        } catch (Exception ignored) {
        }
    }
    /**
     * The steps run in order, and LoginActivity starts last. An exception at any step is printed
     * and leaves this activity open.
     */
    public void logout(){
        try {
            NotificationManager notificationManager = (NotificationManager) getApplicationContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // cancel all notification
            notificationManager.cancelAll();
            SharedPreferences.Editor editor = getSharedPreferences(getString(com.oblavia.schooltrackingparent.R.string.userinfo), Context.MODE_PRIVATE).edit();
            editor.clear();
            editor.commit();
            editor.apply();
            SharedPreferences.Editor schoolEditor = getSharedPreferences(getString(com.oblavia.schooltrackingparent.R.string.fleetroot_school), Context.MODE_PRIVATE).edit();
            schoolEditor.clear();
            editor.commit();
            schoolEditor.apply();
            startActivity(new Intent(SchoolParentBaseActivity.this, LoginActivity.class));
            finish();
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    public void showProgressDialog() {
        try {
            // Any dialog already open is dismissed first, so only one is ever tracked.
            if (BaseFragment.progressDialog != null) {
                BaseFragment.progressDialog.dismiss();
                BaseFragment.progressDialog = null;
            }
            BaseFragment.progressDialog = new ProgressDialog(this);
            BaseFragment.progressDialog.show();
            BaseFragment.progressDialog.setCancelable(true);
            BaseFragment.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The custom layout is set after show(), replacing the default progress content; the
            // transparent window leaves only this layout visible.
            BaseFragment.progressDialog.setContentView(com.oblavia.schooltrackingparent.R.layout.progressbar_layout);
        }catch (Exception loadingError){
            Log.d("Loading Exception",""+loadingError.getMessage());
        }
    }

    @Override
    public void onStop() {
        // Because the dialog is shared, this also closes one opened by a fragment.
        dismissProgressDialog();
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentLanguage=LocaleHelper.getSavedLanguage(SchoolParentBaseActivity.this);
        // contains("ar") matches any code with that substring, for example "ar" or "ar-SA".
        if(LocaleHelper.getSavedLanguage(SchoolParentBaseActivity.this).contains("ar"))
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        else
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        Locale locale;
        // A null or non-Arabic code selects Locale "en".
        if (currentLanguage != null && currentLanguage.contains("ar")) {
            locale = new Locale("ar");
        } else {
            locale = new Locale("en");
        }

        // This changes the process-wide default Locale, not just this activity's.
        Locale.setDefault(locale);

        UserInfo userInfo = AppUtils.getUserInfo(this);

        // For example, after login the first activity builds the service and later ones reuse it.
        // After logout, the next onCreate nulls it, so the next login rebuilds it.
        if (userInfo != null && userInfo.getClientID() != null) {
            if (authorizedApiService == null) {
                authorizedApiService = RetrofitClass.GetRetrofitAuthorizeUrl(APIService.class, this);
            }
        } else {
            authorizedApiService = null;
        }
        if (headers == null) {
            headers = new HashMap<>();
        }
    }
}
