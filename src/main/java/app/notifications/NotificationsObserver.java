/*
 * Receives the single result of the notifications request and forwards it to the fragment. Success
 * passes the list; failure passes null.
 */
package app.notifications;

import com.oblavia.schoolparent.modelClass.Notification_new;

import java.util.List;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Shows the loaded notifications; a failure shows the empty list.
 */
public class NotificationsObserver extends DisposableSingleObserver<List<Notification_new>> {
    public final NotificationsFragment fragment;

    public NotificationsObserver(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<Notification_new> notifications) {
        fragment.showNotifications(notifications);
    }

    @Override
    public void onError(Throwable e) {
        // The error itself is dropped. The null makes showNotifications clear the list, hide
        // progress and show the empty text.
        fragment.showNotifications(null);
    }
}
