/*
 * Forwards each alert list published on the view model's alerts live data to the fragment, which
 * refills its adapter and toggles its cards.
 */
package app.attendance;

import androidx.lifecycle.Observer;

import com.oblavia.schoolparent.modelClass.TransportationAlert;

import java.util.List;

public final class AlertListObserver implements Observer {
    public final AttendanceFragment fragment;

    @Override
    public final void onChanged(Object object) {
        this.fragment.updateAlerts((List<TransportationAlert>) object);
    }

    public AlertListObserver(AttendanceFragment fragment) {
        this.fragment = fragment;
    }
}
