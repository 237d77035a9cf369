/*
 * Shows each message string resource id posted by the leave view model as a toast on the form
 * fragment.
 */
package app.leaverequest;

import androidx.lifecycle.Observer;

public final class StringResObserver implements Observer {
    public final LeaveRequestFragment fragment;

    public StringResObserver(LeaveRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        fragment.showToast(fragment.getString((Integer) obj));
    }
}
