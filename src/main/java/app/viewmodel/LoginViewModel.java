/*
 * Holds the login form state and runs the login request. The screen fills userInfo and calls
 * validateCredentials, which enables the button through canLogin, then calls login. The reply goes
 * to UserInfoObserver, which chains a portal-settings request whose observer finally posts
 * loginResult. Every subscription is kept in disposables and dropped when the view model is
 * cleared.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.oblavia.schoolparent.helper.SchoolParentBaseActivity;
import com.oblavia.schoolparent.modelClass.UserInfo;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class LoginViewModel extends AndroidViewModel {

    public MutableLiveData<UserInfo> loginResult;
    public MutableLiveData<Boolean> canLogin;
    /**
     * Integer rather than Boolean: the observers set 1 while a request runs and 0 when it ends.
     */
    public final MutableLiveData<Integer> loading;

    public Application application;
    public UserInfo userInfo;
    public CompositeDisposable disposables = new CompositeDisposable();

    public LoginViewModel(Application application) {
        super(application);
        this.application = application;
        userInfo = new UserInfo();
        loginResult = new MutableLiveData<>();
        loading = new MutableLiveData<>();
    }

    public void login(){
        loading.setValue(1);

        HashMap<String, String> loginParams = new HashMap<>();
        loginParams.clear();
        loginParams.put("username", userInfo.getUsername());
        loginParams.put("password", userInfo.getPassword());
        loginParams.put("grant_type", "password");
        // The push token is read from preferences; if none was stored, this parameter is null.
        loginParams.put("fcm_token", application.getSharedPreferences("APP_PREF", Context.MODE_PRIVATE)
                .getString("Access_Token", null));
        loginParams.put("phone_os", String.valueOf(1));
        loginParams.put("app_version", "6.3");
        loginParams.put("os_version", android.os.Build.VERSION.RELEASE);

        // The shared API service is built lazily and kept in a static field of the base activity,
        // so later callers reuse it.
        if (SchoolParentBaseActivity.apiService == null) {
            SchoolParentBaseActivity.apiService = RetrofitClass.GetRetrofitUrl(APIService.class);
        }
        disposables.add(SchoolParentBaseActivity.apiService
                .getUserInformation(loginParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UserInfoObserver(this)));
    }

    /**
     * Whether the login button is enabled; created on first use.
     */
    public MutableLiveData<Boolean> getCanLogin() {
        if (canLogin == null) {
            canLogin = new MutableLiveData<>();
        }
        return canLogin;
    }

    public void validateCredentials() {
        // Both fields must be non-empty after trimming, so a username of three spaces fails
        // because its trimmed length is 0. The isEmpty checks run first, so trim is never called
        // on null.
        if (!TextUtils.isEmpty(userInfo.getUsername()) && !TextUtils.isEmpty(userInfo.getPassword())
                && userInfo.getUsername().trim().length() > 0 && userInfo.getPassword().trim().length() > 0) {
            getCanLogin().setValue(true);
        } else {
            getCanLogin().setValue(false);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
        disposables.dispose();
    }
}
