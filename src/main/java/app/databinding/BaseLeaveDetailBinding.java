/*
 * Abstract data binding for a leave detail layout. It holds the five text views that show one
 * StudentLeave, along with the leave itself. It declares setLeave so that the concrete binding can
 * record a new leave and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblavia.schoolparent.modelClass.StudentLeave;

public abstract class BaseLeaveDetailBinding extends ViewDataBinding {
    @Nullable
    public StudentLeave leave;
    @NonNull
    public final TextView leaveFromText;
    @NonNull
    public final TextView leaveReasonText;
    @NonNull
    public final TextView leaveToText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView studentNameText;

    /**
     * Only five views are stored; the RelativeLayout and the tvLeaveOnL and tvLeaveReasonL views
     * are accepted but not kept.
     */
    public BaseLeaveDetailBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout relativeLayout, TextView tvLeaveFrom, TextView tvLeaveOnL, TextView tvLeaveReason, TextView tvLeaveReasonL, TextView tvLeaveTo, TextView tvStatus, TextView tvStudentName) {
        super(bindingComponent, root, localFieldCount);
        this.leaveFromText = tvLeaveFrom;
        this.leaveReasonText = tvLeaveReason;
        this.leaveToText = tvLeaveTo;
        this.statusText = tvStatus;
        this.studentNameText = tvStudentName;
    }

    public abstract void setLeave(@Nullable StudentLeave leave);
}
