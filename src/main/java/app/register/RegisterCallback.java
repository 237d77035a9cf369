/*
 * Retrofit callback for the registration request sent from RegisterActivity. Both outcomes first
 * close the activity's progress dialog. onResponse opens RegisterActivityNew2 with isSuccessScreen
 * set only for an HTTP success whose Result is valid. onFailure shows the error's message.
 */
package app.register;

import android.content.Intent;

import com.oblavia.schoolparent.modelClass.Result;
import com.oblavia.schoolparent.register.RegisterActivity;
import com.oblavia.schoolparent.register.RegisterActivityNew2;
import com.oblavia.schooltrackingparent.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Ends the one-page registration: a valid result opens the success screen in a fresh task, anything
 * else shows the generic failure toast.
 */
public class RegisterCallback implements Callback<Result> {
    public final RegisterActivity activity;

    public RegisterCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Result> call, Response<Result> response) {
        activity.dismissProgressDialog();
        Result result = response.body();
        // A success code with no body, or with a Result that is not valid, counts as a failure.
        // For example, a 200 whose Result is invalid shows the toast.
        if (response.isSuccessful() && result != null && result.isValid()) {
            activity.startActivity(new Intent(activity, RegisterActivityNew2.class)
                    .putExtra("isSuccessScreen", true)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else {
            activity.showToast(activity.getString(R.string.unable_to_submit_request));
        }
    }

    @Override
    public void onFailure(Call<Result> call, Throwable t) {
        activity.dismissProgressDialog();
        // Unlike the response path, this shows the thrown error's own text, for example a network
        // exception's message, rather than the generic string.
        activity.showToast(t.getMessage());
    }
}
