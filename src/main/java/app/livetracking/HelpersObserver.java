/*
 * Shows the trip's helpers once the contact request started in LiveTrackingFragment.onClick
 * delivers them. A non-empty list opens a DriverListDialogFragment tagged "HelperDialogNew", while
 * a null or empty list shows the no_helpers_available toast instead.
 */
package app.livetracking;

import androidx.lifecycle.Observer;

import app.dialog.DriverListDialogFragment;

import com.oblavia.schooltrackingparent.R;

import java.util.List;

public final class HelpersObserver implements Observer {
    public final LiveTrackingFragment fragment;

    public HelpersObserver(LiveTrackingFragment liveTrackingFragment) {
        this.fragment = liveTrackingFragment;
    }

    @Override
    public final void onChanged(Object value) {
        LiveTrackingFragment liveTrackingFragment = this.fragment;
        List helpers = (List) value;
        if (helpers != null && helpers.size() != 0) {
            new DriverListDialogFragment(helpers).show(liveTrackingFragment.getParentFragmentManager(), "HelperDialogNew");
        } else {
            liveTrackingFragment.showToast(liveTrackingFragment.getString(R.string.no_helpers_available));
        }
    }
}
