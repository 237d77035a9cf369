/*
 * Copies each TrackingDetail emitted by the dashboard view model into the fragment's
 * trackingDetail field and does nothing else with it.
 */
package app.dashboard;

import androidx.lifecycle.Observer;

import com.oblavia.schoolparent.modelClass.TrackingDetail;

public final class TrackingDetailObserver implements Observer {
    public final DashboardFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        this.fragment.trackingDetail = (TrackingDetail) obj;
    }

    public TrackingDetailObserver(DashboardFragment fragment) {
        this.fragment = fragment;
    }
}
