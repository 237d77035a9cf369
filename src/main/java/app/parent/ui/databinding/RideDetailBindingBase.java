package app.parent.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of one trip card on the dashboard (individual_dashboard_trip) under the names the trip
 * adapter uses: the tinted title, the pick-up row (tvBoard/tvIn*), the drop row (tvReach/tvOut*),
 * their stop icons and wrong-stop marks, the contact and schedule links. The constructor takes the
 * views in the order of their ids; ivDropOffDotLine and rlDropOff are accepted but not stored.
 */
public abstract class RideDetailBindingBase extends ViewDataBinding {
    public final TextView tripTitle;
    public final TextView tripCard;
    public final TextView scheduleLabel;
    public final ImageView pickupIcon;
    public final TextView pickupLabel;
    public final TextView pickupPoiText;
    public final TextView pickupTimeText;
    public final ImageView pickupChangedIcon;
    public final ImageView dropIcon;
    public final TextView dropLabel;
    public final TextView dropPoiText;
    public final TextView dropTimeText;
    public final ImageView dropChangedIcon;

    public RideDetailBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView ivBoardedWrong,
            ImageView ivDropOffDotLine, ImageView ivHome, ImageView ivReachedWrong, ImageView ivSchool,
            RelativeLayout rlDropOff, TextView tvBoard, TextView tvContact, TextView tvInLocation,
            TextView tvInTime, TextView tvLabel, TextView tvMore, TextView tvOutLocation, TextView tvOutTime,
            TextView tvReach) {
        // Most views share a type, so a change in the parameter order still compiles and silently
        // swaps views. Keep the ids' alphabetical order.
        super(bindingComponent, root, localFieldCount);
        this.tripTitle = tvLabel;
        this.tripCard = tvContact;
        this.scheduleLabel = tvMore;
        this.pickupIcon = ivHome;
        this.pickupLabel = tvBoard;
        this.pickupPoiText = tvInLocation;
        this.pickupTimeText = tvInTime;
        // The wrong-stop marks split by row: ivBoardedWrong belongs to the pick-up row and
        // ivReachedWrong to the drop row.
        this.pickupChangedIcon = ivBoardedWrong;
        this.dropIcon = ivSchool;
        this.dropLabel = tvReach;
        this.dropPoiText = tvOutLocation;
        this.dropTimeText = tvOutTime;
        this.dropChangedIcon = ivReachedWrong;
    }
}
