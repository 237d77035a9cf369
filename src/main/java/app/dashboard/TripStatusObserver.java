/*
 * Renders the day's swipe reports for the selected student on the dashboard. A null or empty list
 * greys out every indicator, label and value, resets them to placeholders and shows the no-trip
 * layout. Otherwise the reports are sorted with StudentSwipeReport.sortAsc and contact buttons are
 * tagged with trip ids. The first trip with status 2 becomes the fragment's activeSwipeReport and
 * drives a green running-trip banner. The list is shown through a new TripAdapter whose row
 * actions go to TripActionListener. DashboardFragment.onClick reads activeSwipeReport when opening
 * live tracking.
 */
package app.dashboard;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.lifecycle.Observer;

import app.callback.ItemListener;
import app.parent.ui.adapter.TripAdapter;

import com.oblavia.schoolparent.modelClass.StudentSwipeReport;
import com.oblavia.schoolparent.modelClass.TrackingDetail;
import com.oblavia.schoolparent.modelClass.TripModel;
import com.oblavia.schoolparent.modelClass.TripSchedule;
import com.oblavia.schooltrackingparent.R;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class TripStatusObserver implements Observer {
    public final DashboardFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        DashboardFragment dashboardFragment = this.fragment;
        List<StudentSwipeReport> list = (List<StudentSwipeReport>) obj;
        TrackingDetail trackingDetail = dashboardFragment.trackingDetail;
        if (!(trackingDetail == null || trackingDetail.getTripId() == null)) {
            dashboardFragment.trackingDetail.getTripId().toString();
        }
        // A null list and an empty list both take this reset path.
        if (list == null || list.size() <= 0) {
            // setBackgroundTintList exists from API 21, so older devices skip tinting the two
            // indicators.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dashboardFragment.binding.pickUpIndicator.setBackgroundTintList(ColorStateList.valueOf(dashboardFragment.getResources().getColor(R.color.toolbar_disable)));
                dashboardFragment.binding.dropOffIndicator.setBackgroundTintList(ColorStateList.valueOf(dashboardFragment.getResources().getColor(R.color.toolbar_disable)));
            }
            // Passing View.GONE hides the banner action while the banner shows the
            // not-available text.
            dashboardFragment.showStatusBanner(R.color.gray_800, View.GONE, dashboardFragment.getString(R.string.trip_details_not_avaibable));
            // Trip details and both track buttons are hidden, so no tracking click can come from
            // this state.
            dashboardFragment.binding.tripDetailsLayout.setVisibility(View.GONE);
            dashboardFragment.binding.noTripLayout.setVisibility(View.VISIBLE);
            dashboardFragment.binding.trackButton.setVisibility(View.GONE);
            dashboardFragment.binding.tripTrackButton.setVisibility(View.GONE);
            // The same views are reused across students and days, so "-" and "00:00" placeholders
            // overwrite any earlier values.
            dashboardFragment.binding.pickUpTimeRow.setVisibility(View.GONE);
            dashboardFragment.binding.dropOffTimeRow.setVisibility(View.GONE);
            dashboardFragment.binding.pickUpPlaceRow.setVisibility(View.GONE);
            dashboardFragment.binding.dropOffPlaceRow.setVisibility(View.GONE);
            dashboardFragment.binding.pickUpPlaceText.setText("-");
            dashboardFragment.binding.pickUpPlaceText.setTextColor(ContextCompat.getColor(dashboardFragment.requireContext(), R.color.toolbar_disable));
            dashboardFragment.binding.pickUpTimeText.setText("00:00");
            dashboardFragment.binding.pickUpTimeText.setTextColor(ContextCompat.getColor(dashboardFragment.requireContext(), R.color.toolbar_disable));
            dashboardFragment.binding.dropOffPlaceText.setText("-");
            dashboardFragment.binding.dropOffPlaceText.setTextColor(ContextCompat.getColor(dashboardFragment.requireContext(), R.color.toolbar_disable));
            dashboardFragment.binding.dropOffTimeText.setText("00:00 ");
            dashboardFragment.binding.dropOffTimeText.setTextColor(ContextCompat.getColor(dashboardFragment.requireContext(), R.color.toolbar_disable));
            dashboardFragment.binding.vehicleNumberText.setText("-");
            dashboardFragment.binding.vehicleNumberText.setTextColor(ContextCompat.getColor(dashboardFragment.requireContext(), R.color.toolbar_disable));
            dashboardFragment.binding.vehicleTimeText.setText("00:00");
            dashboardFragment.binding.vehicleTimeText.setTextColor(ContextCompat.getColor(dashboardFragment.requireContext(), R.color.toolbar_disable));
            dashboardFragment.binding.driverNameText.setText("-");
            dashboardFragment.binding.driverNameText.setTextColor(ContextCompat.getColor(dashboardFragment.requireContext(), R.color.toolbar_disable));
            dashboardFragment.binding.driverTimeText.setText("00:00");
            dashboardFragment.binding.driverTimeText.setTextColor(ContextCompat.getColor(dashboardFragment.requireContext(), R.color.toolbar_disable));
            // The four labels are greyed with the same disabled color as their values.
            dashboardFragment.binding.pickUpLabel.setTextColor(ContextCompat.getColor(dashboardFragment.requireContext(), R.color.toolbar_disable));
            dashboardFragment.binding.dropOffLabel.setTextColor(ContextCompat.getColor(dashboardFragment.requireContext(), R.color.toolbar_disable));
            dashboardFragment.binding.vehicleLabel.setTextColor(ContextCompat.getColor(dashboardFragment.requireContext(), R.color.toolbar_disable));
            dashboardFragment.binding.driverLabel.setTextColor(ContextCompat.getColor(dashboardFragment.requireContext(), R.color.toolbar_disable));
            // All four icons reset to the outline school and home drawables.
            dashboardFragment.binding.pickUpSchoolIcon.setImageDrawable(dashboardFragment.getResources().getDrawable(R.drawable.ic_outline_school_24px));
            dashboardFragment.binding.dropOffSchoolIcon.setImageDrawable(dashboardFragment.getResources().getDrawable(R.drawable.ic_outline_school_24px));
            dashboardFragment.binding.pickUpHomeIcon.setImageDrawable(dashboardFragment.getResources().getDrawable(R.drawable.ic_outline_home_24px));
            dashboardFragment.binding.dropOffHomeIcon.setImageDrawable(dashboardFragment.getResources().getDrawable(R.drawable.ic_outline_home_24px));
            return;
        }
        // The posted list is sorted in place, and the tagging loop, the running-trip search and
        // the adapter all read it in this sorted order.
        Collections.sort(list, StudentSwipeReport.sortAsc);
        // The pick-up and drop-off contacts carry the trip id of the day's trip of their type;
        // DashboardFragment.onClick asks for that trip's helpers.
        dashboardFragment.binding.pickUpContactButton.setTag(null);
        // Tags are cleared first, so a button whose trip type is absent from this list keeps no
        // trip id from an earlier list.
        dashboardFragment.binding.statusBannerAction.setTag(null);
        for (StudentSwipeReport report : list) {
            // Trip type 1 goes to the pick-up button and any other type to the banner action. With
            // several reports of one type, the last in sorted order wins.
            TextView contact = report.getTrip().getTripSchedule().getTripType() == 1 ? dashboardFragment.binding.pickUpContactButton : dashboardFragment.binding.statusBannerAction;
            contact.setTag(report.getTrip().getTripID());
        }
        Iterator<StudentSwipeReport> it = list.iterator();
        // First report whose trip is currently running (status 2)
        StudentSwipeReport runningReport = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            StudentSwipeReport next = it.next();
            // Only status 2 counts; if two trips are running, the earlier one in sorted order is
            // chosen.
            if (next.getTrip().getTripStatus() == 2) {
                runningReport = next;
                break;
            }
        }
        // Null when no trip is running, which makes live tracking open without arguments.
        dashboardFragment.activeSwipeReport = runningReport;
        FrameLayout bannerView;
        int bannerColor;
        if (runningReport != null) {
            dashboardFragment.binding.statusBanner.setVisibility(View.VISIBLE);
            dashboardFragment.binding.statusBannerAction.setVisibility(View.VISIBLE);
            TextView textView = dashboardFragment.binding.statusText;
            StringBuilder statusText = new StringBuilder();
            TripModel trip = dashboardFragment.activeSwipeReport.getTrip();
            String scheduleName = trip.getTripSchedule().getName();
            // Without a schedule name, the text falls back on the trip type: 1 gives pick-up, 2
            // gives drop-off, and any other type leaves only the running suffix. For example, type
            // 2 with no name shows the drop-off string, a space and the trip-is-running string.
            boolean noScheduleName = scheduleName == null || TextUtils.isEmpty(scheduleName);
            TripSchedule tripSchedule = trip.getTripSchedule();
            if (noScheduleName) {
                int tripType = tripSchedule.getTripType();
                if (tripType == 1) {
                    statusText.append(dashboardFragment.getString(R.string.pick_up));
                } else if (tripType == 2) {
                    statusText.append(dashboardFragment.getString(R.string.drop_off));
                }
            } else {
                statusText.append(tripSchedule.getName());
            }
            statusText.append(" ").append(dashboardFragment.getString(R.string.trip_is_running));
            textView.setText(statusText.toString());
            bannerView = dashboardFragment.binding.statusBanner;
            bannerColor = dashboardFragment.getResources().getColor(R.color.green);
        } else {
            // With no running trip, the banner and its action are hidden and the text is cleared.
            dashboardFragment.binding.statusBanner.setVisibility(View.GONE);
            dashboardFragment.binding.statusBannerAction.setVisibility(View.GONE);
            dashboardFragment.binding.statusText.setText("");
            bannerView = dashboardFragment.binding.statusBanner;
            bannerColor = Color.GRAY;
        }
        // Both branches end with one background call: the running branch uses the green resource,
        // the other plain gray.
        bannerView.setBackgroundColor(bannerColor);
        dashboardFragment.binding.tripDetailsLayout.setVisibility(View.VISIBLE);
        dashboardFragment.binding.noTripLayout.setVisibility(View.GONE);
        dashboardFragment.binding.trackButton.setVisibility(View.VISIBLE);
        dashboardFragment.binding.tripTrackButton.setVisibility(View.VISIBLE);
        // A new adapter and layout manager are created on every emission instead of updating the
        // previous adapter.
        TripAdapter tripAdapter = new TripAdapter(dashboardFragment.requireContext(), list);
        ItemListener tripActionListener = new TripActionListener(dashboardFragment);
        // Row buttons reach TripActionListener through the adapter's clickListener field.
        tripAdapter.clickListener = tripActionListener;
        dashboardFragment.binding.recyclerView.setLayoutManager(new LinearLayoutManager(dashboardFragment.requireContext()));
        dashboardFragment.binding.recyclerView.setAdapter(tripAdapter);
        tripAdapter.notifyDataSetChanged();
    }

    public TripStatusObserver(DashboardFragment fragment) {
        this.fragment = fragment;
    }
}
