package app.parent.notification;

import com.oblavia.schoolparent.modelClass.FleetrootResponse;

public class NotificationUpdateCallback extends e.a.o.a_2 {
    public final LoadingViewModel viewModel;

    public NotificationUpdateCallback(LoadingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void c(Object obj) {
        FleetrootResponse response = (FleetrootResponse) obj;
        viewModel.fragment.dismissProgress();
        viewModel.saving = false;
        viewModel.responseLiveData.i(response);
    }

    @Override
    public void a(Throwable error) {
        viewModel.fragment.dismissProgress();
        viewModel.responseLiveData.i(null);
    }
}
