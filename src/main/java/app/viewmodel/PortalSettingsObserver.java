/*
 * Finishes the login chain after the portal settings request. On success it saves the settings as
 * JSON in the PortalSettings preferences, then posts the logged-in user to loginResult. On failure
 * it posts the same user without saving anything. Either way loading returns to 0, so a failed
 * settings call does not block login.
 */
package app.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import com.oblavia.schoolparent.modelClass.PortalSettings;
import com.oblavia.schoolparent.modelClass.UserInfo;

import io.reactivex.observers.DisposableSingleObserver;

public class PortalSettingsObserver extends DisposableSingleObserver<PortalSettings>{

    public final LoginViewModel viewModel;
    public final UserInfo info;

    public PortalSettingsObserver(LoginViewModel viewModel, UserInfo info) {

        this.viewModel = viewModel;
        this.info = info;
    }

    @Override
    public void onSuccess(PortalSettings settings) {
        viewModel.loading.setValue(0);
        SharedPreferences.Editor settingPref = viewModel.application.getSharedPreferences("PortalSettings", Context.MODE_PRIVATE).edit();
        settingPref.putString("settings", new Gson().toJson(settings));
        settingPref.apply();
        viewModel.loginResult.postValue(info);
    }

    @Override
    public void onError(Throwable e) {
        viewModel.loginResult.postValue(info);
        viewModel.loading.setValue(0);
    }
}
