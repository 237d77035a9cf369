/*
 * Reports the outcome of a notification-setting save to the user. NotificationUpdateCallback
 * clears the view model's saving flag and then posts the server reply, or null on failure, to
 * responseLiveData. This observer shows toasts only while that flag is false and then sets it, so
 * each posted result is announced once.
 */
package app.parent.notification;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schooltrackingparent.R;

public final class NotificationResultObserver implements Observer {
    public final NotificationSettingFragment fragment;

    public NotificationResultObserver(NotificationSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NotificationSettingFragment fragment = this.fragment;
        FleetrootResponse fleetrootResponse = (FleetrootResponse) obj;
        // only report a response that has not been shown yet
        if (fragment.viewModel.saving == false) {
            // A valid reply gives the success toast; a null reply or one without response codes
            // gives the generic failure toast.
            if (fleetrootResponse != null && fleetrootResponse.isValid()) {
                fragment.showToast(fragment.getString(R.string.notification_setting_is_successfully));
                Log.d("NotificationSetting", "in Success value = true");
            } else if (fleetrootResponse == null || fleetrootResponse.getResponseCodes() == null) {
                fragment.showToast(fragment.getString(R.string.unable_to_change_the_notification_setting));
                Log.d("NotificationSetting", "in Success value =false");
            } else {
                // An invalid reply that carries codes shows one toast per code in list order; for
                // example, two codes give two toasts.
                for (Integer intValue : fleetrootResponse.getResponseCodes()) {
                    fragment.showToast(FleetrootResponse.getWarmingMessageByCode(intValue, fragment.getContext()));
                }
            }
        }
        // Set whatever branch ran. When the view is recreated, LiveData hands its retained last
        // reply to the new observer, and this flag keeps that reply from being toasted again.
        fragment.viewModel.saving = true;
    }
}
