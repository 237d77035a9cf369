package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import b.p.a_2;
import b.p.p;

import com.oblavia.schoolparent.helper.SchoolParentBaseActivity;
import com.oblavia.schoolparent.modelClass.UserInfo;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;

import java.util.HashMap;

public class LoginViewModel extends a_2 {

    public p<UserInfo> loginResult;
    public p<Boolean> canLogin;
    public final p<Integer> loading;

    public Application application;
    public UserInfo userInfo;
    public e.a.k.a_2 disposables = new e.a.k.a_2();

    public LoginViewModel(Application application) {
        super(application);
        this.application = application;
        userInfo = new UserInfo();
        loginResult = new p<>();
        loading = new p<>();
    }

    public void login(){
        loading.i(1);

        HashMap<String, String> loginParms = new HashMap<>();
        loginParms.clear();
        loginParms.put("username", userInfo.getUsername());
        loginParms.put("password", userInfo.getPassword());
        loginParms.put("grant_type", "password");
        loginParms.put("fcm_token", application.getSharedPreferences("APP_PREF", Context.MODE_PRIVATE)
                .getString("Access_Token", null));
        loginParms.put("phone_os", String.valueOf(1));
        loginParms.put("app_version", "6.3");
        loginParms.put("os_version", android.os.Build.VERSION.RELEASE);

        if (SchoolParentBaseActivity.apiService == null) {
            SchoolParentBaseActivity.apiService = RetrofitClass.GetRetrofitUrl(APIService.class);
        }
        disposables.b(SchoolParentBaseActivity.apiService
                .getUserInformation(loginParms)
                .d(e.a.q.a_2.a)
                .a(e.a.j.a.a_2.a())
                .e(new UserInfoObserver(this)));
    }

    public void validateCredentials() {
        if (!TextUtils.isEmpty(userInfo.getUsername()) && !TextUtils.isEmpty(userInfo.getPassword())
                && userInfo.getUsername().trim().length() > 0 && userInfo.getPassword().trim().length() > 0) {
            canLogin.i(true);
        } else {
            canLogin.i(false);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.c();
        disposables.d();
    }
}
