/*
 * Handles the outcome of a leave request submission on the fragment's view model. A valid response
 * clears the request's dates and reason. Each outcome is posted to responseLiveData for
 * LeaveSubmitObserver and ends with the progress indicator hidden.
 */
package app.leaverequest;

import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schooltrackingparent.R;

import io.reactivex.observers.DisposableSingleObserver;

public class LeaveRequestObserver extends DisposableSingleObserver {
    public final LeaveRequestViewModel viewModel;

    public LeaveRequestObserver(LeaveRequestViewModel leaveRequestViewModel) {
        this.viewModel = leaveRequestViewModel;
    }

    @Override
    public void onError(Throwable th) {
        // Null is posted on error; LeaveSubmitObserver ignores null, so the message below is the
        // feedback.
        this.viewModel.responseLiveData.setValue(null);
        this.viewModel.messageLiveData.setValue(R.string.something_went_wrong);
        this.viewModel.fragment.dismissProgress();
    }

    @Override
    public void onSuccess(Object obj) {
        FleetrootResponse fleetrootResponse = (FleetrootResponse) obj;
        // Only a valid response clears the request, so after a rejected one the entered dates and
        // reason remain for another try.
        if (fleetrootResponse != null && fleetrootResponse.isValid()) {
            this.viewModel.leaveRequest.setLeaveFrom(null);
            this.viewModel.leaveRequest.setLeaveTo(null);
            this.viewModel.leaveRequest.setLeaveReason(null);
        }
        this.viewModel.responseLiveData.setValue(fleetrootResponse);
        this.viewModel.fragment.dismissProgress();
    }
}
