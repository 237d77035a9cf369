package app.notifications;

import android.util.Log;

import app.callback.ResponseCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a plain-text answer to a ResponseCallback. A failed or empty answer is only logged, so the
 * callback always receives a non-null text.
 */
public class StringResponseCallback implements Callback<String> {
    public final ResponseCallback callback;

    public StringResponseCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // A successful status with no body is treated like an error, and the callback is not
        // called at all.
        if (response.isSuccessful() && response.body() != null) {
            callback.onResponse(response.body());
        } else {
            Log.d("StringResponse", "No answer, code " + response.code());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Network and conversion failures also end here, without calling the callback.
        Log.d("StringResponse", "Request failed: " + t);
    }
}
