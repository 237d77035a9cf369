/*
 * Runs the login screen. On create it restores a remembered user from a Gson-encoded "rememberMe"
 * preference and fills a two-entry language dropdown, where picking the other language applies
 * that locale and restarts the activity. It observes the view model's login result and loading
 * flag, and NetworkUtils calls back into onConnectivityChanged while its receiver is registered
 * between onResume and onPause. That callback shows a status Snackbar and asks the view model to
 * validate credentials again. It shares two static values: MainActivity.intentFilter and
 * NetworkUtils.listener.
 */
package com.oblavia.schoolparent.Login;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.LoginViewModel;
import app.base.LocaleHelper;
import app.base.NetworkUtils;
import app.databinding.LoginFormBindingBase;
import app.ui.startup.LoginObserver;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.oblavia.schoolparent.helper.MyApplication;
import com.oblavia.schoolparent.helper.SchoolParentBaseActivity;
import com.oblavia.schoolparent.main.MainActivity;
import com.oblavia.schoolparent.modelClass.UserInfo;
import com.oblavia.schoolparent.register.SchoolCodeActivity;
import com.oblavia.schooltrackingparent.R;

import java.util.Objects;

public class LoginActivity extends SchoolParentBaseActivity implements NetworkUtils.ConnectionListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    public LoginFormBindingBase binding;
    public LoginViewModel viewModel;
    public ArrayAdapter<String> adapter;
    /**
     * Set to "en" or "ar" just before that locale is applied in onItemClick; otherwise it stays
     * null.
     */
    public String selectedLanguage;

    /**
     * Stays true until the first connectivity callback, so that a first report of being online
     * shows no banner.
     */
    public boolean initialCheck = true;
    /**
     * Starts from whether a saved user with a username exists, then follows the checkbox; it is
     * not written back to preferences here.
     */
    public boolean rememberMeChecked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Creates the shared connectivity filter if MainActivity has not, because onResume
        // registers the receiver with it.
        if (MainActivity.intentFilter == null) {
            MainActivity.intentFilter = new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        viewModel = new ViewModelProvider(LoginActivity.this).get(LoginViewModel.class);

        SharedPreferences sharedPref = getSharedPreferences(
                "RememberMe", MODE_PRIVATE);
        // The null checks below treat a missing entry, a null parse result or a null username the
        // same way: remember-me stays unchecked.
        String string = sharedPref.getString("rememberMe", "");
        Gson gson = new Gson();

        UserInfo userInfo = gson.fromJson(string, UserInfo.class);
        rememberMeChecked = userInfo != null && userInfo.getUsername() != null;

        // The box is checked before the listener is attached, so this restored state does not
        // reach onCheckedChanged.
        binding.rememberMeBox.setChecked(rememberMeChecked);
        binding.rememberMeBox.setOnCheckedChangeListener(this);

        // Only a remembered user is handed to the view model; otherwise it keeps its own userInfo.
        if (rememberMeChecked)

            viewModel.userInfo = userInfo;

        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getLanguages());
        binding.languageInput.setAdapter(adapter);
        int pos = 0;
        // Any saved language containing "ar" selects row 1 and anything else row 0, matching
        // onItemClick, where row 0 applies "en" and row 1 applies "ar".
        if (LocaleHelper.getSavedLanguage(this).contains("ar")) {
            pos = 1;
        } else {
            pos = 0;
        }
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        adapter.notifyDataSetChanged();
        // Passing false stops this programmatic text from running the dropdown's filtering.
        binding.languageInput.setText(getLanguages().get(pos), false);
        binding.languageInput.setOnItemClickListener(this);
        viewModel.loginResult.observe(this, new LoginObserver(this));
        viewModel.loading.observe(this, new Observer() {
            @Override
            public void onChanged(Object loadingValue) {
                // A loading value of 1 shows the loader, and any other value dismisses it.
                if ((Integer) loadingValue == 1)
                    showLoader();
                else
                    dismissProgressDialog();
            }
        });
        binding.hintLabel.setOnClickListener(this);
        binding.registerLayout.setOnClickListener(this);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        // Fails at once with a NullPointerException if the application singleton is not set.
        Objects.requireNonNull(MyApplication.getInstance());
        // Makes this activity the static target that NetworkUtils reports connectivity changes to.
        NetworkUtils.listener = this;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reacts only to clicks from the language adapter.
        if (parent.getAdapter().equals(adapter)) {

            // Picking the language already saved returns early. Otherwise the locale is applied
            // and the activity is finished and restarted with its own intent, so the layout
            // inflates again in that language. For example, with "ar" saved, row 0 restarts in
            // English, while row 1 does nothing.
            if (position == 0) {
                if (!LocaleHelper.getSavedLanguage(this).contains("ar")) {
                    return;
                }
                selectedLanguage = "en";
                LocaleHelper.setLocaleWithResources(LoginActivity.this, selectedLanguage, getResources());

                Intent intent = getIntent();
                finish();
                if (intent != null)
                    startActivity(intent);
            } else if (position == 1) {
                if (LocaleHelper.getSavedLanguage(this).contains("ar"))
                    return;
                selectedLanguage = "ar";
                LocaleHelper.setLocaleWithResources(LoginActivity.this, selectedLanguage, getResources());
                Intent intent = getIntent();
                finish();
                if (intent != null)
                    startActivity(intent);
            }
        }
    }
    /**
     * validateCredentials runs on every callback, including the silent first one.
     */
    @Override
    public void onConnectivityChanged(boolean isConnected) {
        String message;
        int color;
        int duration = Snackbar.LENGTH_LONG;

        // Only a first callback while online passes silently. A first callback while offline, and
        // every later one, shows a banner: green and long when connected, red and shown until
        // replaced when offline.
        if (initialCheck && isConnected) {
            initialCheck = false;
        } else {
            initialCheck = false;
            // Determine the message based on connectivity status
            if (isConnected) {
                message = getString(R.string.good_internet_connected);
                color = getResources().getColor(R.color.green);
            } else {
                message = getString(R.string.internet_not_available);
                color = getResources().getColor(R.color.red);
                duration = Snackbar.LENGTH_INDEFINITE;
            }

            // Display the Snackbar
            showSnackbar(message, color, duration);
        }
        // Additional logic to handle connectivity changes
        viewModel.validateCredentials();
    }

    @Override
    public View getSnackbarAnchor() {
        // The base activity is given the view with id school_bus as its Snackbar anchor.
        return findViewById(R.id.school_bus);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only records the new state; nothing is saved at this point.
        rememberMeChecked = isChecked;
    }

    @Override
    public void onClick(View view) {
        // Only the two register ids open SchoolCodeActivity; clicks from any other view are
        // ignored.
        if (view.getId() == R.id.btnRegister || view.getId() == R.id.llRegister)
            startActivity(new Intent(this, SchoolCodeActivity.class));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the receiver is active only while the screen
        // is in the foreground.
        unregisterReceiver(NetworkUtils.getReceiver());
    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceiver(NetworkUtils.getReceiver(), MainActivity.intentFilter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes any loader still showing when the screen leaves view.
        dismissProgressDialog();
    }
}
