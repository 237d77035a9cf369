/*
 * Reacts to each new GPS record on the live tracking screen. It moves the bus marker on the
 * fragment's map and fills the card's two text fields with either an arrival estimate or a status
 * message. It then schedules the next poll. It reads and writes the fragment's public fields
 * directly (map, busMarker, markerOptions, binding, handler, refreshRunnable), so onMapReady and
 * onCreateView must already have set them. A null record, which the view model posts when a
 * request fails, skips the map and text work. It still hides the loading card and re-arms the 30
 * second refresh, so polling continues after errors.
 */
package app.livetracking;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.oblavia.schoolparent.modelClass.GPSRecordModel;
import com.oblavia.schooltrackingparent.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class GpsRecordObserver implements Observer {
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
            // Only when no bus marker exists yet and the map is ready are the fragment's shared
            // markerOptions centred, rotated by the record's angle and added. The marker made here
            // is removed further down and replaced by a fresh one.
            if (liveTrackingFragment.busMarker == null && liveTrackingFragment.map != null) {
                liveTrackingFragment.markerOptions.position(position);
                MarkerOptions options = liveTrackingFragment.markerOptions;
                options.anchor(0.5F, 0.5F);
                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_track_bus));
                liveTrackingFragment.markerOptions.rotation(record.getAngle());
                liveTrackingFragment.busMarker = liveTrackingFragment.map.addMarker(liveTrackingFragment.markerOptions);
            }

            // Record type 0 carries its estimate as "H:M" text, and the ETA field gets the
            // duration form, for example "1:30" becomes "1 hr 30 min" using the hr and min
            // strings.
            if (record.getRecordType() == 0) {
                liveTrackingFragment.binding.etaText.setText(
                        liveTrackingFragment.formatEstimatedTime(record.getEstimatedTime(), false));
                try {
                    // Arrival is the device's current time plus the parsed duration, shown as
                    // "hh:mm a". With "1:30" at 10:00 AM the field reads "11:30 AM".
                    // parseEstimatedMillis returns 0 instead of throwing on bad input, so the
                    // catch fallback only runs if something else in this block throws.
                    long estimatedMillis = liveTrackingFragment.parseEstimatedMillis(record.getEstimatedTime());
                    long arrivalMillis = new Date().getTime() + estimatedMillis;
                    SimpleDateFormat format = new SimpleDateFormat("hh:mm a");
                    liveTrackingFragment.binding.kmTimeText.setText(format.format(new Date(arrivalMillis)));
                } catch (Exception ex) {
                    liveTrackingFragment.binding.kmTimeText.setText(
                            liveTrackingFragment.getString(R.string.est_arrive_at) + " "
                                    + liveTrackingFragment.formatEstimatedTime(record.getEstimatedTime(), true));
                }
            } else if (record.getRecordType() == 1 || record.getRecordType() == 2
                    || record.getRecordType() == 3 || record.getRecordType() == 4) {
                // Types 1 to 3 each pick a status message plus the contact support text, and type
                // 4 blanks both fields. A type outside 0 to 4 leaves both texts as they were.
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
                liveTrackingFragment.binding.etaText.setText(statusText);
                liveTrackingFragment.binding.kmTimeText.setText(supportText);
                // Status messages are drawn at size 11 in grey, and the ETA field gets 20 px of
                // top padding.
                liveTrackingFragment.binding.etaText.setTextSize(11.0F);
                liveTrackingFragment.binding.etaText.setTextColor(
                        liveTrackingFragment.getResources().getColor(R.color.quantum_grey));
                liveTrackingFragment.binding.kmTimeText.setTextSize(11.0F);
                liveTrackingFragment.binding.kmTimeText.setTextColor(
                        liveTrackingFragment.getResources().getColor(R.color.quantum_grey));
                liveTrackingFragment.binding.etaText.setPadding(0, 20, 0, 0);
            }

            LatLng busPosition = new LatLng(record.getLatitude(), record.getLongitude());
            int angle = record.getAngle();
            // Every record replaces the bus marker: the old one is removed, and a new one is added
            // at the record's position with busIconRes and the record's angle. This leaves a
            // single bus marker.
            Marker oldMarker = liveTrackingFragment.busMarker;
            if (oldMarker != null) {
                oldMarker.remove();
            }
            GoogleMap map = liveTrackingFragment.map;
            MarkerOptions busOptions = new MarkerOptions();
            busOptions.position(busPosition);
            busOptions.icon(BitmapDescriptorFactory.fromResource(liveTrackingFragment.busIconRes));
            busOptions.rotation(angle);
            liveTrackingFragment.busMarker = map.addMarker(busOptions);
            // The camera follows only when the bus is outside the visible region. It then sets 60
            // px map padding and animates to the bus at the current zoom.
            if (!liveTrackingFragment.map.getProjection().getVisibleRegion().latLngBounds.contains(position)) {
                liveTrackingFragment.map.setPadding(60, 60, 60, 60);
                GoogleMap cameraMap = liveTrackingFragment.map;
                CameraPosition cameraPosition = cameraMap.getCameraPosition();
                cameraMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, cameraPosition.zoom));
            }
        }
        // Runs for null records too. The loading card shown by refreshRunnable is hidden, and any
        // queued refresh is removed before a new one is posted 30000 ms ahead, so at most one
        // refresh is pending.
        liveTrackingFragment.binding.cardView.setVisibility(View.GONE);
        liveTrackingFragment.handler.removeCallbacks(liveTrackingFragment.refreshRunnable);
        liveTrackingFragment.handler.postDelayed(liveTrackingFragment.refreshRunnable, 30000L);
    }
}
