package app.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import c.d.c.k_2;

import com.oblavia.schoolparent.modelClass.UserInfo;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;
import com.oblavia.schooltrackingparent.R;

import e.a.o.a_2;

public class UserInfoObserver extends a_2<UserInfo> {

    public final LoginViewModel viewModel;

    public UserInfoObserver(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void c(UserInfo userInfo) {
        viewModel.loading.i(0);

        if (userInfo != null) {
            userInfo.setPassword(viewModel.userInfo.getPassword());
            userInfo.setUsername(viewModel.userInfo.getUsername());
            SharedPreferences.Editor editor = viewModel.application.getSharedPreferences(viewModel.application.getString(R.string.userinfo), Context.MODE_PRIVATE).edit().putString("userInfo", new k_2().g(userInfo));
            editor.apply();
            editor.commit();

            viewModel.loading.i(1);

            APIService service = RetrofitClass.GetRetrofitAuthorizeUrl(APIService.class, viewModel.application);

            // Gets the portal settings of the parent
            viewModel.disposables.b(service.getPortalSetting
                            (userInfo.getClientID())
                    .d(e.a.q.a_2.a)
                    .a(e.a.j.a.a_2.a())
                    .e(new PortalSettingsObserver(viewModel, userInfo)));

        } else {
            viewModel.loginResult.j(null);
        }
    }

    @Override
    public void a(Throwable e) {
        viewModel.loginResult.j(null);
        viewModel.loading.i(0);
    }
}
