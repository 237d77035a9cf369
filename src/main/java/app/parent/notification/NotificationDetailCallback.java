package app.parent.notification;

import com.oblavia.schoolparent.modelClass.StudentNotificationDetail;

public class NotificationDetailCallback extends e.a.o.a_2 {
    public final LoadingViewModel viewModel;

    public NotificationDetailCallback(LoadingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void c(Object obj) {
        StudentNotificationDetail response = (StudentNotificationDetail) obj;
        viewModel.fragment.dismissProgress();
        viewModel.detailLiveData.i(response);
    }

    @Override
    public void a(Throwable error) {
        viewModel.fragment.dismissProgress();
        viewModel.detailLiveData.i(null);
    }
}
