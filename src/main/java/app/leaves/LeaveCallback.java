/*
 * Receives the result of a leave request for StudentLeavesViewModel. A success publishes the
 * returned list and a failure publishes an empty list; either outcome ends the owner's progress
 * indicator.
 */
package app.leaves;

import com.oblavia.schoolparent.modelClass.StudentLeave;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.observers.DisposableSingleObserver;

public class LeaveCallback extends DisposableSingleObserver {

    public final StudentLeavesViewModel viewModel;

    public LeaveCallback(StudentLeavesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        viewModel.leaves.setValue(new ArrayList<>());
        // The owner must be set on the view model, or this throws.
        viewModel.owner.dismissProgress();
    }

    @Override
    public void onSuccess(Object o) {
        List<StudentLeave> list = (List<StudentLeave>) o;
        viewModel.owner.dismissProgress();
        viewModel.leaves.setValue(list);
    }
}
