/*
 * Declares the binding for one trip schedule row: the subclass passes every view it found, nine of
 * which are kept as public fields, and implements the two setters that store the schedule detail
 * and trip type and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblavia.schoolparent.modelClass.StudentTripScheduleDetail;

public abstract class TripScheduleBinding extends ViewDataBinding {
  /**
   * Set these through the setters; a direct write marks nothing dirty, so the views are not
   * refreshed.
   */
  public StudentTripScheduleDetail mTripScheduleDetail;

  /**
   * Trip type 1 is shown as a pick-up trip and every other value as a drop-off.
   */
  public int mTripType;

  public final TextView pickUpTimeView;

  public final TextView dropOffTimeView;

  public final TextView busInTimeView;

  public final TextView busOutTimeView;

  public final TextView tripTypeView;

  public final TextView vehicleNameView;

  public final TextView estimatedTimeView;

  public final TextView moreInfoView;

  public final ImageView tripStatusIcon;

  public TripScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tripStatusIcon, ImageView ivDriver, ImageView ivPickUpDotLine,
      ImageView ivPickUpHome, ImageView ivPickUpReachedWrong, ImageView ivPickUpSchool,
      ImageView ivTripDetails, LinearLayout llBottomDetails, LinearLayout llDriver,
      TextView pickUpTimeView, TextView dropOffTimeView, TextView busInTimeView,
      TextView busOutTimeView, TextView tvDriverName, TextView tripTypeView, TextView tvMoreInfo,
      TextView tvPickUpReach, TextView vehicleNameView, TextView estimatedTimeView,
      TextView moreInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tripStatusIcon = tripStatusIcon;
    this.pickUpTimeView = pickUpTimeView;
    this.dropOffTimeView = dropOffTimeView;
    this.busInTimeView = busInTimeView;
    this.busOutTimeView = busOutTimeView;
    this.tripTypeView = tripTypeView;
    this.vehicleNameView = vehicleNameView;
    this.estimatedTimeView = estimatedTimeView;
    this.moreInfoView = moreInfoView;
  }

  /**
   * The detail may be null, in which case the subclass clears the text views and hides the status
   * icon.
   */
  public abstract void setTripScheduleDetail(StudentTripScheduleDetail tripScheduleDetail);

  public abstract void setTripType(int tripType);
}
