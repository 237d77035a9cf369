/*
 * Receives the result of the notification-setting fetch that
 * NotificationSettingFragment.updateStudent subscribes, and publishes it through the view model's
 * detailLiveData after dismissing the progress indicator.
 */
package app.parent.notification;

import com.oblavia.schoolparent.modelClass.StudentNotificationDetail;

import io.reactivex.observers.DisposableSingleObserver;

public class NotificationDetailCallback extends DisposableSingleObserver {
    public final NotificationSettingViewModel viewModel;

    public NotificationDetailCallback(NotificationSettingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object obj) {
        StudentNotificationDetail response = (StudentNotificationDetail) obj;
        viewModel.fragment.dismissProgress();
        viewModel.detailLiveData.setValue(response);
    }

    @Override
    public void onError(Throwable error) {
        viewModel.fragment.dismissProgress();
        // A failed fetch is published as null, which NotificationDetailObserver treats like an
        // empty result and answers by disabling the screen.
        viewModel.detailLiveData.setValue(null);
    }
}
