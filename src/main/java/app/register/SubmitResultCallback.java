/*
 * Finishes a submit request for StudentAddressViewModel. It clears the loading flag and dismisses
 * the shared static progress dialog. It posts true to isSubmitSuccessful only when the body is a
 * valid Result; every other outcome ends in a toast.
 */
package app.register;

import android.widget.Toast;

import com.oblavia.schoolparent.modelClass.Result;
import com.oblavia.schooltrackingparent.R;

import app.base.BaseFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitResultCallback implements Callback<Result> {
    public final StudentAddressViewModel viewModel;

    public SubmitResultCallback(StudentAddressViewModel model) {
        viewModel = model;
    }

    @Override
    public void onResponse(Call<Result> call, Response<Result> response) {
        // postValue hands the value to the main thread, so observers are updated there whichever
        // thread runs this.
        viewModel.isLoading.postValue(Boolean.FALSE);
        try {
            // A failure while dismissing is only logged and does not stop the result handling
            // below.
            if (BaseFragment.progressDialog != null)
                BaseFragment.progressDialog.dismiss();
            BaseFragment.progressDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (response.isSuccessful()) {
            Result result = response.body();
            if (result != null && result.isValid()) {
                viewModel.isSubmitSuccessful.postValue(Boolean.TRUE);
                return;
            }
        }
        Toast.makeText(viewModel.getApplication(), viewModel.getApplication().getString(R.string.unable_to_submit_request), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<Result> call, Throwable t) {
        // A network failure shows the exception message and leaves isSubmitSuccessful unchanged.
        Toast.makeText(viewModel.getApplication(), t.getMessage(), Toast.LENGTH_SHORT).show();
        viewModel.isLoading.postValue(Boolean.FALSE);
    }
}
