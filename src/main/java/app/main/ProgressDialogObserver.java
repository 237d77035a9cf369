/*
 * LiveData observer that drives the shared BaseFragment progress dialog for a DashboardFragment
 * from a Boolean loading flag.
 */
package app.main;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class ProgressDialogObserver implements Observer {


    public final DashboardFragment fragment;

    public ProgressDialogObserver(DashboardFragment dashboardFragment) {
        fragment = dashboardFragment;
    }

    @Override
    public final void onChanged(Object visible) {
        Objects.requireNonNull(fragment);
        if ((Boolean) visible) {
            // Showing needs an attached context, but hiding does not, so a false value dismisses
            // the dialog even after the fragment detaches.
            if (fragment.getContext() != null) {
                fragment.showProgress();
            }
        } else {
            fragment.dismissProgress();
        }
    }
}
