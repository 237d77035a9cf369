package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.DashboardViewModel;

/**
 * Views of the trip tracking (dashboard) layout under the names the dashboard screen uses. The
 * constructor takes the views in the order of their ids; ivPickUpDotLine, ivDropOffDotLine,
 * rlPickUp and rlDropOff are accepted but not stored.
 */
public abstract class TripTrackingBindingBase extends ViewDataBinding {
    /** btnUpdate and llUpdate / ivcancel: the app-update banner. */
    public final Button updateButton;
    public final LinearLayout updateBanner;
    public final ImageView laterButton;
    /** cvSnackbar, its text tvHeading and its action tvDropOffContact. */
    public final CardView statusBanner;
    public final TextView statusText;
    public final TextView statusBannerAction;
    /** The included date header (layout_date_selection). */
    public final DateHeaderBinding dateSelection;
    /** internetLoss (the retry screen) and the tagged content layout it replaces. */
    public final View retryLayout;
    public final RelativeLayout contentLayout;
    /** Tagged trip and refresh actions. */
    public final TextView tvTrip;
    public final TextView tvRefresh;
    /** scTrips, tvNoData and rvTrips. */
    public final ScrollView tripDetailsLayout;
    public final TextView noTripLayout;
    public final RecyclerView recyclerView;
    /** tvTrack and tvTripTrack open live tracking. */
    public final TextView trackButton;
    public final TextView tripTrackButton;
    /**
     * Pick-up trip section: tinted label, the boarding row (tvPickUpBoard/In*), the reaching row
     * (tvPickUpReach/Out*, named dropOff* here), their wrong-stop icons, the icons and the contact.
     */
    public final TextView pickUpIndicator;
    public final TextView pickUpLabel;
    public final TextView pickUpPlaceText;
    public final TextView pickUpTimeText;
    public final ImageView pickUpTimeRow;
    public final TextView dropOffLabel;
    public final TextView dropOffPlaceText;
    public final TextView dropOffTimeText;
    public final ImageView pickUpPlaceRow;
    public final ImageView pickUpHomeIcon;
    public final ImageView pickUpSchoolIcon;
    public final TextView pickUpContactButton;
    /**
     * Drop-off trip section: tinted label, the boarding row (vehicle*), the reaching row (driver*),
     * their wrong-stop icons and the icons; its contact is statusBannerAction.
     */
    public final TextView dropOffIndicator;
    public final TextView vehicleLabel;
    public final TextView vehicleNumberText;
    public final TextView vehicleTimeText;
    public final ImageView dropOffTimeRow;
    public final TextView driverLabel;
    public final TextView driverNameText;
    public final TextView driverTimeText;
    public final ImageView dropOffPlaceRow;
    public final ImageView dropOffHomeIcon;
    public final ImageView dropOffSchoolIcon;

    /**
     * Not final and may be null until setViewModel has been called.
     */
    public DashboardViewModel viewModel;

    /**
     * All views are passed by position in this order. Many neighbours are TextViews, so swapping
     * two still compiles but shows text in the wrong view.
     */
    public TripTrackingBindingBase(Object bindingComponent, View root, int localFieldCount, Button btnUpdate,
            CardView cvSnackbar, DateHeaderBinding dateSelection, View internetLoss,
            ImageView ivDropOffBoardedWrong, ImageView ivDropOffDotLine, ImageView ivDropOffHome,
            ImageView ivDropOffReachedWrong, ImageView ivDropOffSchool, ImageView ivPickUpBoardedWrong,
            ImageView ivPickUpDotLine, ImageView ivPickUpHome, ImageView ivPickUpReachedWrong,
            ImageView ivPickUpSchool, ImageView ivcancel, RelativeLayout contentLayout, LinearLayout llUpdate,
            RelativeLayout rlDropOff, RelativeLayout rlPickUp, RecyclerView rvTrips, ScrollView scTrips,
            TextView tvDropOffBoard, TextView tvDropOffContact, TextView tvDropOffInLocation,
            TextView tvDropOffInTime, TextView tvDropOffLabel, TextView tvDropOffOutLocation,
            TextView tvDropOffOutTime, TextView tvDropOffReach, TextView tvHeading, TextView tvRefresh,
            TextView tvTrip, TextView tvNoData, TextView tvPickUpBoard, TextView tvPickUpContact,
            TextView tvPickUpInLocation, TextView tvPickUpInTime, TextView tvPickUpLabel,
            TextView tvPickUpOutLocation, TextView tvPickUpOutTime, TextView tvPickUpReach, TextView tvTrack,
            TextView tvTripTrack) {
        // localFieldCount passes through to ViewDataBinding, which sizes its observed-field slots
        // from it.
        super(bindingComponent, root, localFieldCount);
        this.updateButton = btnUpdate;
        this.updateBanner = llUpdate;
        this.laterButton = ivcancel;
        this.statusBanner = cvSnackbar;
        this.statusText = tvHeading;
        // tvDropOffContact serves both as the banner action and as the drop-off section's contact,
        // so a listener set on one is set on the other.
        this.statusBannerAction = tvDropOffContact;
        // This is a binding of its own; the date header's views are reached through it.
        this.dateSelection = dateSelection;
        this.retryLayout = internetLoss;
        this.contentLayout = contentLayout;
        this.tvTrip = tvTrip;
        this.tvRefresh = tvRefresh;
        this.tripDetailsLayout = scTrips;
        this.noTripLayout = tvNoData;
        this.recyclerView = rvTrips;
        this.trackButton = tvTrack;
        this.tripTrackButton = tvTripTrack;
        // Field names do not follow the ids. pickUpIndicator is tvPickUpLabel, and pickUpLabel is
        // the boarding text tvPickUpBoard.
        this.pickUpIndicator = tvPickUpLabel;
        this.pickUpLabel = tvPickUpBoard;
        this.pickUpPlaceText = tvPickUpInLocation;
        this.pickUpTimeText = tvPickUpInTime;
        // pickUpTimeRow and pickUpPlaceRow are the boarded-wrong and reached-wrong icons, not
        // rows.
        this.pickUpTimeRow = ivPickUpBoardedWrong;
        this.dropOffLabel = tvPickUpReach;
        this.dropOffPlaceText = tvPickUpOutLocation;
        this.dropOffTimeText = tvPickUpOutTime;
        this.pickUpPlaceRow = ivPickUpReachedWrong;
        this.pickUpHomeIcon = ivPickUpHome;
        this.pickUpSchoolIcon = ivPickUpSchool;
        this.pickUpContactButton = tvPickUpContact;
        this.dropOffIndicator = tvDropOffLabel;
        this.vehicleLabel = tvDropOffBoard;
        this.vehicleNumberText = tvDropOffInLocation;
        this.vehicleTimeText = tvDropOffInTime;
        // In the same way, dropOffTimeRow and dropOffPlaceRow are the drop-off section's
        // boarded-wrong and reached-wrong icons.
        this.dropOffTimeRow = ivDropOffBoardedWrong;
        this.driverLabel = tvDropOffReach;
        this.driverNameText = tvDropOffOutLocation;
        this.driverTimeText = tvDropOffOutTime;
        this.dropOffPlaceRow = ivDropOffReachedWrong;
        this.dropOffHomeIcon = ivDropOffHome;
        this.dropOffSchoolIcon = ivDropOffSchool;
    }

    public abstract void setViewModel(DashboardViewModel viewModel);
}
