/*
 * Turns a server reply into the view model's confirmed flag: true for a valid reply, false for an
 * invalid one. Loading is cleared in every case, and a failure puts the throwable's message into
 * the error-message live data.
 */
package app.viewmodel;

import com.oblavia.schoolparent.modelClass.FleetrootResponse;

import io.reactivex.observers.DisposableSingleObserver;

public class FleetrootValidityObserver extends DisposableSingleObserver<FleetrootResponse> {

    public final StudentListViewModel viewModel;

    public FleetrootValidityObserver(StudentListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(FleetrootResponse fleetrootResponse) {
        viewModel.getLoading().setValue(false);
        // A null reply leaves confirmed at its previous value.
        if (fleetrootResponse != null) {
            if (fleetrootResponse.isValid()) {
                viewModel.getConfirmed().setValue(true);
            } else {
                viewModel.getConfirmed().setValue(false);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        viewModel.getLoading().setValue(false);
        viewModel.getErrorMessage().setValue(e.getMessage());
    }
}
