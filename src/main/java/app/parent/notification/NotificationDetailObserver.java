/*
 * Applies a fetched StudentNotificationDetail to the notification-setting screen. Each value
 * posted to detailLiveData is stored on the fragment. When it carries notification types, the
 * fragment's selectedTypes list is refilled from the stored portal settings, and the adapter is
 * pointed at the new detail and its per-type settings and redrawn. The screen is then enabled.
 * Null, a null type list or an empty type list only disables the screen.
 */
package app.parent.notification;

import androidx.lifecycle.Observer;

import app.parent.ui.adapter.NotificationSettingAdapter;
import app.session.AppUtils;

import com.oblavia.schoolparent.modelClass.PortalSettings;
import com.oblavia.schoolparent.modelClass.StudentNotificationDetail;

public final class NotificationDetailObserver implements Observer {
    public final NotificationSettingFragment fragment;

    public NotificationDetailObserver(NotificationSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NotificationSettingFragment fragment = this.fragment;
        fragment.notificationDetail = (StudentNotificationDetail) obj;
        // The three empty cases return before the adapter is touched, so it keeps whatever detail
        // it was showing before.
        if (fragment.notificationDetail == null || fragment.notificationDetail.getNotificationTypeList() == null || fragment.notificationDetail.getNotificationTypeList().size() == 0) {
            fragment.viewModel.getEnabled().setValue(false);
            return;
        }
        // Cleared and refilled in place rather than replaced, because this same list object was
        // handed to the adapter's constructor in onViewCreated.
        fragment.selectedTypes.clear();
        PortalSettings portalSettings = AppUtils.getPortalSettings(fragment.getContext());
        fragment.selectedTypes.addAll(portalSettings.getCommuteSettingViewModel().getNotificationTypeSelectedList());
        NotificationSettingAdapter notificationSettingAdapter = fragment.adapter;
        notificationSettingAdapter.notificationDetail = fragment.notificationDetail;
        // settingsByType is read from the detail assigned on the line above, so both adapter
        // fields come from the same response.
        notificationSettingAdapter.settingsByType = notificationSettingAdapter.notificationDetail.getNotificationDetailList();
        notificationSettingAdapter.notifyDataSetChanged();
        fragment.viewModel.getEnabled().setValue(true);
    }
}
