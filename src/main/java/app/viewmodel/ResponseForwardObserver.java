package app.viewmodel;

import b.p.p;

import com.oblavia.schoolparent.modelClass.FleetrootResponse;

import e.a.o.a_2;

public class ResponseForwardObserver extends a_2<FleetrootResponse> {

    public final StudentListViewModel viewModel;
    public final p<FleetrootResponse> result;

    public ResponseForwardObserver(StudentListViewModel viewModel, p<FleetrootResponse> result) {

        this.viewModel = viewModel;
        this.result = result;
    }

    @Override
    public void c(FleetrootResponse fleetrootResponse) {
        viewModel.getLoading().i(false);
        result.j(fleetrootResponse);
    }

    @Override
    public void a(Throwable e) {
        viewModel.getLoading().i(false);
        result.j(null);
    }
}
