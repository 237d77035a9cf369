/*
 * Shows a toast for each string resource ID posted to
 * NotificationSettingViewModel.messageLiveData; the Integer is passed to getString, so only
 * resource IDs may be posted.
 */
package app.parent.notification;

import androidx.lifecycle.Observer;

public final class NotificationMessageObserver implements Observer {
    public final NotificationSettingFragment fragment;

    public NotificationMessageObserver(NotificationSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NotificationSettingFragment fragment = this.fragment;
        fragment.showToast(fragment.getString(((Integer) obj).intValue()));
    }
}
