/*
 * Fills a trip schedule row from a StudentTripScheduleDetail and a trip type. The two setters
 * store their value, set a dirty bit and request a rebind; executeBindings then reads the detail's
 * bus-in, bus-out and driver parts, formats the two expected times through AppUtils.formatTime,
 * and updates only the views whose inputs changed. The trip type picks the label text and the
 * label's background tint.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblavia.schoolparent.modelClass.Driver;
import com.oblavia.schoolparent.modelClass.StudentSwipeDetail;
import com.oblavia.schoolparent.modelClass.StudentTripScheduleDetail;
import com.oblavia.schooltrackingparent.BR;
import com.oblavia.schooltrackingparent.R;

import app.session.AppUtils;

public class TripScheduleBindingImpl extends TripScheduleBinding {

    /**
     * Untagged views with ids, mapped to slots 10 to 20 of the bindings array; slots 0 to 9 are
     * the tagged views the row binds.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPickUpReach, 10);
        sViewsWithIds.put(R.id.ivPickUpReachedWrong, 11);
        sViewsWithIds.put(R.id.ivPickUpHome, 12);
        sViewsWithIds.put(R.id.ivPickUpDotLine, 13);
        sViewsWithIds.put(R.id.ivPickUpSchool, 14);
        sViewsWithIds.put(R.id.tvMoreInfo, 15);
        sViewsWithIds.put(R.id.llBottomDetails, 16);
        sViewsWithIds.put(R.id.ivTripDetails, 17);
        sViewsWithIds.put(R.id.ivDriver, 18);
        sViewsWithIds.put(R.id.llDriver, 19);
        sViewsWithIds.put(R.id.tvDriverName, 20);
    }
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Bits: 0x1 detail, 0x2 trip type, 0x4 full rebind; the initial -1 is replaced by 0x4 in the
     * constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public TripScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: ten tagged views plus the eleven listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private TripScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: the row observes no LiveData or observable fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ImageView) bindings[18]
            , (ImageView) bindings[13]
            , (ImageView) bindings[12]
            , (ImageView) bindings[11]
            , (ImageView) bindings[14]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[20]
            , (TextView) bindings[1]
            , (TextView) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        this.tripStatusIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pickUpTimeView.setTag(null);
        this.dropOffTimeView.setTag(null);
        this.busInTimeView.setTag(null);
        this.busOutTimeView.setTag(null);
        this.tripTypeView.setTag(null);
        this.vehicleNameView.setTag(null);
        this.estimatedTimeView.setTag(null);
        this.moreInfoView.setTag(null);
        // Stores the binding on the root view so it can be looked up from it; invalidateAll then
        // schedules the first full fill.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough because both masks used in executeBindings, 0x5
                // and 0x6, contain it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTripScheduleDetail(@Nullable StudentTripScheduleDetail TripScheduleDetail) {
        this.mTripScheduleDetail = TripScheduleDetail;
        synchronized(this) {
            // OR-ing lets a detail and a trip type set before the next frame be applied in one
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setTripType(int TripType) {
        this.mTripType = TripType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StudentTripScheduleDetail tripScheduleDetail = mTripScheduleDetail;
        int tripType = mTripType;
        // 0x5: the detail was set or a full rebind is due.
        long detailDirtyFlags = dirtyFlags & 0x5L;
        String busInVehicleName;
        String formattedBusOutETA;
        int driverMobileNoVisibility;
        String busInTripName;
        String busInPOIName;
        String formattedBusInETA;
        String busOutPOIName;
        String driverName;

        if (detailDirtyFlags != 0) {
                StudentSwipeDetail busInDetail;
                StudentSwipeDetail busOutDetail;
                Driver driver;
                // A null detail, or a null part of it, leaves the matching strings null, so those
                // text views are cleared.
                if (tripScheduleDetail != null) {
                    busInDetail = tripScheduleDetail.getBusInDetail();
                    busOutDetail = tripScheduleDetail.getBusOutDetail();
                    driver = tripScheduleDetail.getDriver();
                } else {
                    driver = null;
                    busInDetail = null;
                    busOutDetail = null;
                }

                String busInETA;
                if (busInDetail != null) {
                    busInTripName = busInDetail.getTripName();
                    busInPOIName = busInDetail.getAllocatedPoiName();
                    busInETA = busInDetail.getExpectedTime();
                    busInVehicleName = busInDetail.getVehicleName();
                } else {
                    busInVehicleName = null;
                    busInTripName = null;
                    busInPOIName = null;
                    busInETA = null;
                }

                String busOutETA;
                if (busOutDetail != null) {
                    busOutPOIName = busOutDetail.getAllocatedPoiName();
                    busOutETA = busOutDetail.getExpectedTime();
                } else {
                    busOutETA = null;
                    busOutPOIName = null;
                }

                String driverMobileNo;
                if (driver != null) {
                    driverName = driver.getName();
                    driverMobileNo = driver.getMobileNo();
                } else {
                    driverMobileNo = null;
                    driverName = null;
                }

                // Both expected times go through AppUtils.formatTime even when they are null.
                formattedBusInETA = AppUtils.formatTime(busInETA);
                formattedBusOutETA = AppUtils.formatTime(busOutETA);
                boolean hasDriverMobileNo = (driverMobileNo) != (null);
            if(detailDirtyFlags != 0) {
                if(hasDriverMobileNo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // the icon is only shown when the driver can be called
                driverMobileNoVisibility = hasDriverMobileNo ? View.VISIBLE : View.GONE;
        } else {
            // These placeholders are never applied: the view updates that would use them run under
            // the same 0x5 mask that chose this branch.
            driverMobileNoVisibility = 0;
            busInTripName = null;
            busInPOIName = null;
            formattedBusInETA = null;
            busOutPOIName = null;
            busInVehicleName = null;
            formattedBusOutETA = null;
            driverName = null;
        }
        // 0x6: the trip type was set or a full rebind is due; for example setTripType(1) alone
        // leaves dirtyFlags at 0x2, so the 0x5 mask is zero and only the label is redone.
        long tripTypeDirtyFlags = dirtyFlags & 0x6L;
        String TripTypeViewAndroidStringPickUp;
        int TripTypeViewAndroidColorToolb;
        if (tripTypeDirtyFlags != 0) {
            // Only 1 counts as pick-up: 1 gives the pick_up text on a toolbar_blue tint, and 0, 2
            // or any other value gives drop_off on toolbar_orange.
            boolean isPickUp = tripType == 1;
            if (tripTypeDirtyFlags != 0) {
                if (isPickUp) {
                        dirtyFlags |= 0x40L | 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L | 0x80L;
                }
            }

                TripTypeViewAndroidColorToolb = isPickUp ? getColorFromResource(tripTypeView, R.color.toolbar_blue) : getColorFromResource(tripTypeView, R.color.toolbar_orange);

                TripTypeViewAndroidStringPickUp = tripTypeView.getResources().getString(isPickUp ? R.string.pick_up : R.string.drop_off);
        } else {
            TripTypeViewAndroidStringPickUp = null;
            TripTypeViewAndroidColorToolb = 0;
        }

        // Each row view gets one value from the detail; the status icon is visible only when the
        // driver has a mobile number, otherwise GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            this.tripStatusIcon.setVisibility(driverMobileNoVisibility);
            TextViewBindingAdapter.setText(this.pickUpTimeView, busInVehicleName);
            TextViewBindingAdapter.setText(this.dropOffTimeView, busOutPOIName);
            TextViewBindingAdapter.setText(this.busInTimeView, formattedBusOutETA);
            TextViewBindingAdapter.setText(this.busOutTimeView, driverName);
            TextViewBindingAdapter.setText(this.vehicleNameView, busInPOIName);
            TextViewBindingAdapter.setText(this.estimatedTimeView, formattedBusInETA);
            TextViewBindingAdapter.setText(this.moreInfoView, busInTripName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Background tint lists need API 21, so older devices keep the default background and
            // only get the text.
            if (getBuildSdkInt() >= 21) {
                 this.tripTypeView.setBackgroundTintList(ColorStateList.valueOf(TripTypeViewAndroidColorToolb));
            }
            TextViewBindingAdapter.setText(this.tripTypeView, TripTypeViewAndroidStringPickUp);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.detail sets the schedule detail and BR.tripType the trip type; a null trip type
        // throws a NullPointerException when the Integer is unboxed, and a wrong type fails the
        // cast.
        if (BR.detail == variableId) {
            setTripScheduleDetail((StudentTripScheduleDetail) variable);
        } else if (BR.tripType == variableId) {
            setTripType((Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
