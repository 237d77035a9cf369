/*
 * Reacts to each login result that the activity observes. An accepted user saves the
 * remembered-login preference and opens the main screen; anything else shows the invalid-login
 * toast. The remembered value comes from the activity's view model, not from the emitted user.
 */
package app.ui.startup;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;

import com.oblavia.schoolparent.Login.LoginActivity;
import com.oblavia.schoolparent.main.MainActivity;
import com.oblavia.schoolparent.modelClass.UserInfo;
import com.oblavia.schooltrackingparent.R;

public final class LoginObserver implements Observer<UserInfo> {
    public final LoginActivity activity;

    @Override
    public final void onChanged(UserInfo it) {
        if (it != null) {
            String clientId = it.getClientID();
            // An all-zero client id marks a rejected login
            if (!clientId.contains("00000000-0000-0000-0000-000000000000")) {
                // When remember-me is off this is null, which Gson writes as the text null, so any
                // earlier remembered user is replaced.
                UserInfo rememberedInfo = (!activity.rememberMeChecked ? null : activity.viewModel.userInfo);
                activity.getApplicationContext().getSharedPreferences("RememberMe", Context.MODE_PRIVATE)
                        .edit().putString("rememberMe", new Gson().toJson(rememberedInfo)).apply();
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return;
            }
        }

        activity.showToast(activity.getString(R.string.invalid_login_attemp));
    }

    public LoginObserver(LoginActivity loginActivity) {
        activity = loginActivity;
    }
}
