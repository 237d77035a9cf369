package app.register;

import android.util.Log;

import app.session.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the Google Maps key from the server and keeps it on the view model and in the
 * "GoogleApiKey" preferences, where the address screen reads it before initialising Places.
 */
public class StringResponseCallback implements Callback<String> {

    public final StudentAddressViewModel viewModel;

    public StringResponseCallback(StudentAddressViewModel model) {
        viewModel = model;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Without a key the bundled google_maps_key stays in use.
        if (response.isSuccessful() && response.body() != null && response.body().length() > 0) {
            // Kept in memory for this session and saved so the address screen can read it on later
            // launches.
            viewModel.apiKey = response.body();
            AppUtils.saveApiKey(viewModel.apiKey, viewModel.getApplication());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // A failure is only logged; whatever key was in use before stays in use.
        Log.d("onFailure", "Register, Get Google Map Key");
    }
}
