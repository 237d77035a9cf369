package app.livetracking;

import android.os.RemoteException;
import android.view.View;

import b.p.q;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.oblavia.schoolparent.modelClass.GPSRecordModel;
import com.oblavia.schooltrackingparent.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reacts to each polled GPS record and always schedules the next poll, so polling continues even
 * when a record is null.
 */
public final class GpsRecordObserver implements q {
    public final LiveTrackingFragment fragment;

    public GpsRecordObserver(LiveTrackingFragment liveTrackingFragment) {
        this.fragment = liveTrackingFragment;
    }

    @Override
    public final void onChanged(Object value) {
        LiveTrackingFragment liveTrackingFragment = this.fragment;
        GPSRecordModel record = (GPSRecordModel) value;
        if (record != null) {
            LatLng position = new LatLng(record.getLatitude(), record.getLongitude());
            // The shared marker options are filled only while no bus marker exists, centred on the
            // icon via the 0.5 anchors.
            if (liveTrackingFragment.busMarker == null && liveTrackingFragment.map != null) {
                liveTrackingFragment.markerOptions.m(position);
                c.d.a.b.i.j.d_2 options = liveTrackingFragment.markerOptions;
                options.n = 0.5F;
                options.o = 0.5F;
                options.m = c.d.a.b.d.q.d_2.g(R.drawable.ic_track_bus);
                liveTrackingFragment.markerOptions.s = record.getAngle();
                liveTrackingFragment.busMarker = liveTrackingFragment.map.a(liveTrackingFragment.markerOptions);
            }

            // Type 0 carries an estimated time: the first line shows the duration and the second
            // shows the clock time of arrival.
            if (record.getRecordType() == 0) {
                liveTrackingFragment.binding.estimatedTimeText.setText(
                        liveTrackingFragment.formatEstimatedTime(record.getEstimatedTime(), false));
                try {
                    long estimatedMillis = liveTrackingFragment.parseEstimatedMillis(record.getEstimatedTime());
                    // For example, "01:15" at 09:00 gives 75 minutes and an arrival of "10:15 AM".
                    long arrivalMillis = new Date().getTime() + estimatedMillis;
                    SimpleDateFormat format = new SimpleDateFormat("hh:mm a");
                    liveTrackingFragment.binding.arrivalTimeText.setText(format.format(new Date(arrivalMillis)));
                } catch (Exception ex) {
                    liveTrackingFragment.binding.arrivalTimeText.setText(
                            liveTrackingFragment.getString(R.string.est_arrive_at) + " "
                                    + liveTrackingFragment.formatEstimatedTime(record.getEstimatedTime(), true));
                }
            } else if (record.getRecordType() == 1 || record.getRecordType() == 2
                    || record.getRecordType() == 3 || record.getRecordType() == 4) {
                CharSequence statusText;
                CharSequence supportText;
                if (record.getRecordType() == 1) {
                    statusText = liveTrackingFragment.getResources().getText(R.string.nostoppage);
                    supportText = liveTrackingFragment.getResources().getText(R.string.contactsupport);
                } else if (record.getRecordType() == 2) {
                    statusText = liveTrackingFragment.getResources().getText(R.string.TripCompleted);
                    supportText = liveTrackingFragment.getResources().getText(R.string.contactsupport);
                } else if (record.getRecordType() == 3) {
                    statusText = liveTrackingFragment.getResources().getText(R.string.InvalidInfo);
                    supportText = liveTrackingFragment.getResources().getText(R.string.contactsupport);
                } else {
                    statusText = "";
                    supportText = "";
                }
                liveTrackingFragment.binding.estimatedTimeText.setText(statusText);
                liveTrackingFragment.binding.arrivalTimeText.setText(supportText);
                liveTrackingFragment.binding.estimatedTimeText.setTextSize(11.0F);
                liveTrackingFragment.binding.estimatedTimeText.setTextColor(
                        liveTrackingFragment.getResources().getColor(R.color.quantum_grey));
                liveTrackingFragment.binding.arrivalTimeText.setTextSize(11.0F);
                liveTrackingFragment.binding.arrivalTimeText.setTextColor(
                        liveTrackingFragment.getResources().getColor(R.color.quantum_grey));
                liveTrackingFragment.binding.estimatedTimeText.setPadding(0, 20, 0, 0);
            }

            // The marker is redrawn on every record so that it shows the new position and heading.
            LatLng busPosition = new LatLng(record.getLatitude(), record.getLongitude());
            int angle = record.getAngle();
            c.d.a.b.i.j.c_2 oldMarker = liveTrackingFragment.busMarker;
            if (oldMarker != null) {
                try {
                    oldMarker.a.o();
                } catch (RemoteException ex) {
                    throw new c.d.a.b.i.j.e_2(ex);
                }
            }
            // This dereferences map without a null check, so a non-null record must only arrive
            // after the map is ready.
            c.d.a.b.i.b_2 map = liveTrackingFragment.map;
            c.d.a.b.i.j.d_2 busOptions = new c.d.a.b.i.j.d_2();
            busOptions.m(busPosition);
            busOptions.m = c.d.a.b.d.q.d_2.g(liveTrackingFragment.busIconRes);
            busOptions.s = angle;
            liveTrackingFragment.busMarker = map.a(busOptions);
            // The camera recentres only when the bus leaves the visible region, and it keeps the
            // current zoom.
            if (!liveTrackingFragment.map.d().a().n.m(position)) {
                liveTrackingFragment.map.l(60, 60, 60, 60);
                c.d.a.b.i.b_2 cameraMap = liveTrackingFragment.map;
                CameraPosition cameraPosition;
                try {
                    cameraPosition = cameraMap.a.y();
                } catch (RemoteException ex) {
                    throw new c.d.a.b.i.j.e_2(ex);
                }
                cameraMap.b(c.d.a.b.d.q.d_2.o(position, cameraPosition.k));
            }
        }
        // Hides the loading card that refreshRunnable shows, then replaces any pending poll so
        // only one stays queued, 30 seconds out.
        liveTrackingFragment.binding.cardView.setVisibility(View.GONE);
        liveTrackingFragment.handler.removeCallbacks(liveTrackingFragment.refreshRunnable);
        liveTrackingFragment.handler.postDelayed(liveTrackingFragment.refreshRunnable, 30000L);
    }
}
