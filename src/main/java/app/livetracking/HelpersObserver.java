package app.livetracking;

import b.p.q;

import app.dialog.DriverListDialogFragment;

import com.oblavia.schooltrackingparent.R;

import java.util.List;

public final class HelpersObserver implements q {
    public final LiveTrackingFragment fragment;

    public HelpersObserver(LiveTrackingFragment liveTrackingFragment) {
        this.fragment = liveTrackingFragment;
    }

    @Override
    public final void onChanged(Object value) {
        // A null or empty list shows a toast instead of the dialog.
        LiveTrackingFragment liveTrackingFragment = this.fragment;
        List helpers = (List) value;
        if (helpers != null && helpers.size() != 0) {
            new DriverListDialogFragment(helpers).o(liveTrackingFragment.getParentFragmentManager(), "HelperDialogNew");
        } else {
            liveTrackingFragment.showToast(liveTrackingFragment.getString(R.string.no_helpers_available));
        }
    }
}
