package app.dashboard;

import app.dialog.TripScheduleDialogFragment;

import com.oblavia.schoolparent.modelClass.StudentTripScheduleDetail;
import com.oblavia.schooltrackingparent.R;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Shows the trip schedule details of one trip row in a dialog, or the shared error message when
 * they cannot be loaded.
 */
public class TripScheduleObserver extends DisposableSingleObserver<StudentTripScheduleDetail> {
    public final DashboardViewModel viewModel;
    /**
     * Passed unchanged to the dialog.
     */
    public final int tripType;

    public TripScheduleObserver(DashboardViewModel viewModel, int tripType) {
        this.viewModel = viewModel;
        this.tripType = tripType;
    }

    @Override
    public void onSuccess(StudentTripScheduleDetail detail) {
        viewModel.state.getLoading().setValue(Boolean.FALSE);
        // fragmentManager must be set. show commits a transaction, which throws if the screen's
        // state has already been saved.
        new TripScheduleDialogFragment(detail, tripType).show(viewModel.fragmentManager, "TripScheduleDialog");
    }

    @Override
    public void onError(Throwable e) {
        viewModel.state.getLoading().setValue(Boolean.FALSE);
        // The error goes through the shared state instead of a dialog; the text comes from the
        // stored application.
        viewModel.state.getErrorMessage().setValue(viewModel.application.getString(R.string.something_went_wrong));
    }
}
