/*
 * Shows the helpers that DashboardFragment.fetchHelpers fetched. For each value posted to the
 * observed LiveData, a null or empty list produces a no-helpers toast, and a non-empty list opens
 * a DriverListDialogFragment tagged "HelperDialogNew".
 */
package app.dashboard;

import androidx.lifecycle.Observer;

import app.dialog.DriverListDialogFragment;

import com.oblavia.schooltrackingparent.R;

import java.util.List;
import java.util.Objects;

public final class HelperDialogObserver implements Observer {
    public final DashboardFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        DashboardFragment dashboardFragment = this.fragment;
        List list = (List) obj;
        Objects.requireNonNull(dashboardFragment);
        if (list == null || list.size() == 0) {
            dashboardFragment.showToast(dashboardFragment.getString(R.string.no_helpers_available));
            return;
        }
        new DriverListDialogFragment(list).show(dashboardFragment.getParentFragmentManager(), "HelperDialogNew");
    }

    public HelperDialogObserver(DashboardFragment fragment) {
        this.fragment = fragment;
    }
}
