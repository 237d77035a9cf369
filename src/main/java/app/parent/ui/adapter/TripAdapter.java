/*
 * Shows trip cards, each with a title, a schedule label and two stops, pickup and drop-off. A stop
 * with an actual swipe time is drawn with a filled icon, dark text, the actual time and the actual
 * POI name. Otherwise it gets an outlined icon, disabled colours, the expected time and the
 * allocated POI name. A small changed icon appears when the actual POI id differs from the
 * allocated one. Taps on the card or the schedule label go to clickListener.onItemUpdate with that
 * row's report. Tags on those two views carry the trip id and the trip type.
 */
package app.parent.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ItemListener;
import app.parent.ui.databinding.RideDetailBindingBase;

import com.oblavia.schoolparent.modelClass.StudentSwipeDetail;
import com.oblavia.schoolparent.modelClass.StudentSwipeReport;
import com.oblavia.schooltrackingparent.R;

import java.util.List;

public class TripAdapter extends RecyclerView.Adapter<TripAdapter.TripViewHolder>{

    public Context context;
    public List<StudentSwipeReport> reports;
    /**
     * Assigned by the caller after construction. While it is null, taps do nothing.
     */
    public ItemListener<StudentSwipeReport> clickListener;

    @Override
    public TripViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RideDetailBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.individual_dashboard_trip, parent, false);
        return new TripViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(final TripViewHolder holder, final int position) {

        RideDetailBindingBase binding = holder.binding;

        final StudentSwipeReport swipeReport = reports.get(position);

        // tripType picks the fallback title and is later stored as the schedule label's tag.
        int tripType = swipeReport.getTripModel().getTripSchedule().getTripType();        //pick = 1 , drop = 2

        // A null or empty schedule name falls back to a localized label: type 1 gives pick_up and
        // any other value gives drop_off. For example, name "" with type 2 shows the drop_off
        // text.
        binding.tripTitle.setText(swipeReport.getTrip().getTripSchedule().getName() == null ||
                (swipeReport.getTrip().getTripSchedule().getName() != null &&
                        TextUtils.isEmpty(swipeReport.getTrip().getTripSchedule().getName())) ?
                context.getResources().getText(tripType == 1 ? R.string.pick_up : R.string.drop_off) :
                swipeReport.getTrip().getTripSchedule().getName());

        // The trip id travels on the view, so a listener given the tapped card can read it without
        // the report.
        binding.tripCard.setTag(swipeReport.getTrip().getTripID());

        // to hide schedule trip(dynamic trips)
        binding.scheduleLabel.setVisibility(swipeReport.getTrip().getTripSchedule().getTripScheduleID() == null || swipeReport.getTrip().getTripSchedule().getTripScheduleID().contains("00000000-0000-0000-0000-000000000000")
                ? View.GONE
                : View.VISIBLE);

        StudentSwipeDetail swipeDetail = swipeReport.getPickupSwipeDetail(); // pickup

        // Only pickup decides the title tint: blue once pickup has an actual time, the disabled
        // colour otherwise. Background tint lists need API 21, so older devices keep the default
        // background.
        if (swipeDetail.getActualTime() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.tripTitle.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.toolbar_blue)));
            }
            // Pickup has happened: filled home icon, black label and time, grey POI name.
            showTripPoint(binding.pickupIcon, context.getResources().getDrawable(R.drawable.ic_round_home_24px),
                    binding.pickupLabel, R.color.black, binding.pickupPoiText, R.color.gray_600,
                    binding.pickupTimeText, swipeDetail.getActualTime(), swipeDetail.getActualPoiName());

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.tripTitle.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.toolbar_disable)));
            }
            // No actual pickup yet: outlined icon, with the label, time and POI all in the
            // disabled colour.
            showTripPoint(binding.pickupIcon, context.getResources().getDrawable(R.drawable.ic_outline_home_24px),
                    binding.pickupLabel, R.color.toolbar_disable, binding.pickupPoiText, R.color.toolbar_disable,
                    binding.pickupTimeText, swipeDetail.getExpectedTime(), swipeDetail.getAllocatedPoiName());
        }

        // Runs after either branch, so the changed icon is decided only by the POI ids, not by
        // whether a time exists.
        visibility(binding.pickupChangedIcon,swipeDetail);

        StudentSwipeDetail swipeDetailDrop = swipeReport.getDropoffSwipeDetail(); // Drop off

        // Drop-off follows the same rules with school icons, but it does not touch the title tint.
        if (swipeDetailDrop.getActualTime() != null) {
            showTripPoint(binding.dropIcon, context.getResources().getDrawable(R.drawable.ic_round_school_24px),
                    binding.dropLabel, R.color.black, binding.dropPoiText, R.color.gray_600,
                    binding.dropTimeText, swipeDetailDrop.getActualTime(), swipeDetailDrop.getActualPoiName());

        } else {
            showTripPoint(binding.dropIcon, context.getResources().getDrawable(R.drawable.ic_outline_school_24px),
                    binding.dropLabel, R.color.toolbar_disable, binding.dropPoiText, R.color.toolbar_disable,
                    binding.dropTimeText, swipeDetailDrop.getExpectedTime(), swipeDetailDrop.getAllocatedPoiName());
        }
        visibility(binding.dropChangedIcon,swipeDetailDrop);

        // Stored as text. For example, type 1 becomes the tag "1", which a listener can read from
        // the tapped schedule label.
        binding.scheduleLabel.setTag(String.valueOf(tripType));
    }

    /**
     * The context must be non-null. Every bind resolves colours, strings and drawables through it.
     */
    public TripAdapter(Context context, List<StudentSwipeReport> studentSwipeReports) {
        this.context = context;
        this.reports = studentSwipeReports;
    }

    // Applies icon, colours and texts of one trip point; the time uses the label colour
    public final void showTripPoint(ImageView iconView, Drawable icon, TextView labelView, int labelColor,
                                    TextView poiView, int poiColor, TextView timeView, String time, String poiName) {
        // The colour arguments are resource ids resolved through context here, so callers pass
        // R.color values, not ARGB ints.
        iconView.setImageDrawable(icon);
        labelView.setTextColor(context.getResources().getColor(labelColor));
        poiView.setTextColor(context.getResources().getColor(poiColor));
        timeView.setTextColor(context.getResources().getColor(labelColor));
        timeView.setText(time);
        poiView.setText(poiName);
    }

    @Override
    public int getItemCount() {
        if (reports != null)
            return reports.size();
        else
            return 0;
    }

    /**
     * Shows the icon only when the actual POI id is non-null, is not the constant id string in the
     * condition and differs from the allocated id. For example, actual "A" with allocated "B"
     * shows it, and actual equal to allocated hides it.
     */
    public final void visibility(ImageView imageView, StudentSwipeDetail detail){
        imageView.setVisibility(detail.getActualPoiID() != null &&
                        !detail.getActualPoiID().equals("00000000-0000-0000-0000-000000000000")
                        && !detail.getActualPoiID().equals(detail.getAllocatedPoiID())?
                View.VISIBLE : View.GONE);
    }

    public class TripViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public final RideDetailBindingBase binding;

        public TripViewHolder(RideDetailBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Both views share one handler, and the listener tells them apart by the view it
            // receives and the tags set during bind.
            binding.scheduleLabel.setOnClickListener(this);
            binding.tripCard.setOnClickListener(this);
        }

        @Override
        public void onClick(View view)
        {
            try
            {
                // Any Exception from the listener, or from reports.get when the position is no
                // longer valid, is printed and dropped, so it does not propagate out of the click
                // dispatch.
                if(clickListener != null)
                    clickListener.onItemUpdate(view, reports.get(getAdapterPosition()));
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
