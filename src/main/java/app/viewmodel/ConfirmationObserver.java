/*
 * Handles the server's reply to a student-reached confirmation sent by StudentListViewModel. Both
 * outcomes clear the loading flag. A valid reply puts a thank-you text into the error-message live
 * data, and a failure puts the throwable's message there.
 */
package app.viewmodel;

import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schooltrackingparent.R;

import io.reactivex.observers.DisposableSingleObserver;

public class ConfirmationObserver extends DisposableSingleObserver<FleetrootResponse> {

    public final StudentListViewModel viewModel;

    public ConfirmationObserver(StudentListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(FleetrootResponse fleetrootResponse) {
        viewModel.getLoading().setValue(false);
        // A null or invalid reply changes nothing beyond stopping the loading indicator.
        if (fleetrootResponse != null) {
            if (fleetrootResponse.isValid()) {
                viewModel.getErrorMessage().setValue(viewModel.application.getString(R.string.thansk_for_your_confirmation));
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        viewModel.getLoading().setValue(false);
        viewModel.getErrorMessage().setValue(e.getMessage());
    }
}
