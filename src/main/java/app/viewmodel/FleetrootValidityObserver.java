package app.viewmodel;

import com.oblavia.schoolparent.modelClass.FleetrootResponse;

import e.a.o.a_2;

public class FleetrootValidityObserver extends a_2<FleetrootResponse> {

    public final StudentListViewModel viewModel;

    public FleetrootValidityObserver(StudentListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void c(FleetrootResponse fleetrootResponse) {
        viewModel.getLoading().i(false);
        if (fleetrootResponse != null) {
            if (fleetrootResponse.isValid()) {
                viewModel.getConfirmed().i(true);
            } else {
                viewModel.getConfirmed().i(false);
            }
        }
    }

    @Override
    public void a(Throwable e) {
        viewModel.getLoading().i(false);
        viewModel.getErrorMessage().i(e.getMessage());
    }
}
