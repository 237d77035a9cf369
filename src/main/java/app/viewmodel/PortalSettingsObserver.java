package app.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import c.d.c.k_2;

import com.oblavia.schoolparent.modelClass.PortalSettings;
import com.oblavia.schoolparent.modelClass.UserInfo;

import e.a.o.a_2;

public class PortalSettingsObserver extends a_2<PortalSettings>{

    public final LoginViewModel viewModel;
    public final UserInfo info;

    public PortalSettingsObserver(LoginViewModel viewModel, UserInfo info) {

        this.viewModel = viewModel;
        this.info = info;
    }

    @Override
    public void c(PortalSettings settings) {
        viewModel.loading.i(0);
        SharedPreferences.Editor settingPref = viewModel.application.getSharedPreferences("PortalSettings", Context.MODE_PRIVATE).edit();
        settingPref.putString("settings", new k_2().g(settings));
        settingPref.apply();
        viewModel.loginResult.j(info);
    }

    @Override
    public void a(Throwable e) {
        viewModel.loginResult.j(info);
        viewModel.loading.i(0);
    }
}
