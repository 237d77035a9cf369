package app.viewmodel;

import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schooltrackingparent.R;

import e.a.o.a_2;

public class ConfirmationObserver extends a_2<FleetrootResponse> {

    public final StudentListViewModel viewModel;

    public ConfirmationObserver(StudentListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void c(FleetrootResponse fleetrootResponse) {
        viewModel.getLoading().i(false);
        if (fleetrootResponse != null) {
            if (fleetrootResponse.isValid()) {
                viewModel.getErrorMessage().i(viewModel.application.getString(R.string.thansk_for_your_confirmation));
            }
        }
    }

    @Override
    public void a(Throwable e) {
        viewModel.getLoading().i(false);
    }
}
