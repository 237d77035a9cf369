/*
 * Receives the server reply to a notification-setting save. It dismisses the progress indicator,
 * clears the saving flag, and posts the reply, or null on failure, to responseLiveData for
 * NotificationResultObserver.
 */
package app.parent.notification;

import com.oblavia.schoolparent.modelClass.FleetrootResponse;

import io.reactivex.observers.DisposableSingleObserver;

public class NotificationUpdateCallback extends DisposableSingleObserver {
    public final NotificationSettingViewModel viewModel;

    public NotificationUpdateCallback(NotificationSettingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object obj) {
        FleetrootResponse response = (FleetrootResponse) obj;
        viewModel.fragment.dismissProgress();
        // Cleared before setValue, because setValue notifies active observers at once and
        // NotificationResultObserver must see false to show this reply.
        viewModel.saving = false;
        viewModel.responseLiveData.setValue(response);
    }

    @Override
    public void onError(Throwable error) {
        viewModel.fragment.dismissProgress();
        // as onSuccess does, so NotificationResultObserver shows this failure too
        viewModel.saving = false;
        viewModel.responseLiveData.setValue(null);
    }
}
