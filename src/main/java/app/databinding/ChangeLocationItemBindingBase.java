/*
 * Holds the text views of one change-location request row for a data-binding subclass, which fills
 * them from changeLocation and highlightedId through the two abstract setters. The views are fixed
 * at construction; only the bound request and id change from row to row.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblavia.schoolparent.modelClass.ChangeLocation;

/**
 * Base holder for one change-location request row. The two "effective from" views are accepted
 * but not kept; nothing fills them.
 */
public abstract class ChangeLocationItemBindingBase extends ViewDataBinding {
    public ChangeLocation changeLocation;
    /**
     * Record id a notification pointed at; the row whose id it contains shows the divider.
     */
    public String highlightedId;
    /**
     * Each view is final and assigned once in the constructor, so a reused row keeps the same
     * views and only its bound data changes.
     */
    public final TextView tvUpdatedAddress;
    public final TextView tvRemark;
    public final TextView tvRemarkLabel;
    public final TextView tvAddress;
    public final TextView tvChangeLocationNo;
    public final TextView tvDate;
    public final TextView tvStatus;
    public final TextView tvStudentName;
    public final TextView tvStudentNo;
    public final TextView tvTripType;

    /**
     * Arguments arrive in the generated class's order, and all of them after localFieldCount are
     * TextViews, so swapping two compiles without error and silently puts text in the wrong view.
     */
    public ChangeLocationItemBindingBase(Object bindingComponent, View root, int localFieldCount, TextView tvEffectivelyFrom, TextView tvEffectivelyFromL, TextView tvUpdatedAddress, TextView tvRemark, TextView tvRemarkLabel, TextView tvAddress, TextView tvChangeLocationNo, TextView tvDate, TextView tvStatus, TextView tvStudentName, TextView tvStudentNo, TextView tvTripType) {
        // root and localFieldCount go to ViewDataBinding unchanged; this class keeps no other
        // state of its own.
        super(bindingComponent, root, localFieldCount);
        this.tvUpdatedAddress = tvUpdatedAddress;
        this.tvRemark = tvRemark;
        this.tvRemarkLabel = tvRemarkLabel;
        this.tvAddress = tvAddress;
        this.tvChangeLocationNo = tvChangeLocationNo;
        this.tvDate = tvDate;
        this.tvStatus = tvStatus;
        this.tvStudentName = tvStudentName;
        this.tvStudentNo = tvStudentNo;
        this.tvTripType = tvTripType;
    }

    /**
     * Abstract, so the binding subclass decides how a new request reaches the views; the public
     * field alone holds the value.
     */
    public abstract void setChangeLocation(ChangeLocation changeLocation);

    public abstract void setHighlightedId(String highlightedId);
}
