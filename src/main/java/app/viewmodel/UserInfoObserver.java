/*
 * Handles the login reply. It stores the returned user under the userinfo preferences, without the
 * password and with the typed username. It then starts the portal-settings request, whose observer
 * posts the final loginResult. A null user or a failed request posts null to loginResult at once.
 */
package app.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import com.oblavia.schoolparent.modelClass.UserInfo;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;
import com.oblavia.schooltrackingparent.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class UserInfoObserver extends DisposableSingleObserver<UserInfo> {

    public final LoginViewModel viewModel;

    public UserInfoObserver(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        // Loading drops to 0 here and goes back to 1 below when the follow-up request starts, so
        // observers briefly see an idle state between the two calls.
        viewModel.loading.setValue(0);

        if (userInfo != null) {
            // Clearing the password keeps it out of the stored JSON, and the username is taken
            // from what was typed into the form.
            userInfo.setPassword(null);
            userInfo.setUsername(viewModel.userInfo.getUsername());
            SharedPreferences.Editor editor = viewModel.application.getSharedPreferences(viewModel.application.getString(R.string.userinfo), Context.MODE_PRIVATE).edit().putString("userInfo", new Gson().toJson(userInfo));
            editor.apply();
            // commit repeats the write that apply already queued, and it blocks until the data is
            // written.
            editor.commit();

            viewModel.loading.setValue(1);

            APIService service = RetrofitClass.GetRetrofitAuthorizeUrl(APIService.class, viewModel.application);

            // Gets the portal settings of the parent
            viewModel.disposables.add(service.getPortalSetting
                            (userInfo.getClientID())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new PortalSettingsObserver(viewModel, userInfo)));

        } else {
            viewModel.loginResult.postValue(null);
        }
    }

    @Override
    public void onError(Throwable e) {
        viewModel.loginResult.postValue(null);
        viewModel.loading.setValue(0);
    }
}
