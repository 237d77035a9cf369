/*
 * Shows each message posted to StudentLeavesViewModel.errorMessage as a toast on
 * StudentLeavesFragment, resolving the posted string resource id with getString.
 */
package app.leaves;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class LeaveMessageObserver implements Observer {
    public final StudentLeavesFragment fragment;

    @Override
    public final void onChanged(Object value) {
        StudentLeavesFragment fragment = this.fragment;
        Integer resId = (Integer) value;
        Objects.requireNonNull(fragment);
        fragment.showToast(fragment.getString(resId.intValue()));
    }

    public LeaveMessageObserver(StudentLeavesFragment fragment) {
        this.fragment = fragment;
    }
}
