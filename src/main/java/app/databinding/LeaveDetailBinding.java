/*
 * Fills a leave card from one observable StudentLeave: student name, from and to dates, reason,
 * and a coloured status. setLeave registers the leave in observation slot 0, so its property
 * changes reach onFieldChange, which maps each field id to its own dirty bit. executeBindings
 * takes and clears the bits under the lock and rewrites only the views tied to the set bits. Bit 1
 * (new leave or field id 0) and bit 16 (invalidateAll) refresh everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.session.AppUtils;

import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.modelClass.StudentLeave;
import com.oblavia.schooltrackingparent.R;

public class LeaveDetailBinding extends BaseLeaveDetailBinding {

    /**
     * Places the RelativeLayout and the two label views, which no expression writes, at slots 6 to
     * 8 of the 9-entry bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative, 6);
        sViewsWithIds.put(R.id.tvLeaveOnL, 7);
        sViewsWithIds.put(R.id.tvLeaveReasonLabel, 8);
    }

    @NonNull
    public final CardView cardView;
    /**
     * All bits are set at construction; invalidateAll in the constructor replaces them with bit
     * 16.
     */
    public long mDirtyFlags = -1L;

    public LeaveDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private LeaveDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observation slot 0 for the leave; slots 7 and 8 hold the
        // labels, which the base class does not keep.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[6], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.leaveFromText.setTag(null);
        this.leaveReasonText.setTag(null);
        this.leaveToText.setTag(null);
        this.statusText.setTag(null);
        this.studentNameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so notices from any other slot are ignored.
        if (localFieldId != 0) {
            return false;
        }
        StudentLeave leave = (StudentLeave) object;
        // Field id 0 sets bit 1, which every mask in executeBindings includes, so all views
        // refresh.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId != 13) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StudentLeave leave = this.leave;
        boolean approved = true;
        String leaveFrom;
        String leaveTo;
        String studentName;
        boolean pending;
        String leaveReason;
        boolean noLeaveReason;
        int status;
        // 0x1f covers all five input bits; with none set, every value stays null and no view is
        // touched.
        if ((j & 0x1fL) != 0L) {
            // A date is formatted with AppUtils.formatIsoDate and the pattern dd MMM yyyy only
            // when its bit is set and both the leave and the date are non-null; otherwise the view
            // gets null.
            leaveFrom = (j & 0x15L) != 0L && leave != null && leave.getLeaveFrom() != null ? AppUtils.formatIsoDate(leave.getLeaveFrom(), "dd MMM yyyy") : null;
            leaveTo = (j & 0x13L) != 0L && leave != null && leave.getLeaveTo() != null ? AppUtils.formatIsoDate(leave.getLeaveTo(), "dd MMM yyyy") : null;
            // Name and status share mask 0x11, so they refresh only on a new leave, field id 0 or
            // a full invalidation.
            long j5 = j & 0x11L;
            if (j5 != 0L) {
                Student student;
                if (leave != null) {
                    student = leave.getStudent();
                    status = leave.isStatus();
                } else {
                    student = null;
                    status = 0;
                }
                studentName = student != null ? student.getFullName() : null;
                // Status 0 means the leave request has not been decided yet
                pending = status == 0;
                if (j5 != 0L) {
                    if (pending) {
                        // 0x400 and 0x4000 mark pending, while 0x200 and 0x2000 mark decided and
                        // gate the colour and text lookups below.
                        j = j | 0x400L | 0x4000L;
                    } else {
                        j = j | 0x200L | 0x2000L;
                    }
                }
            } else {
                studentName = null;
                status = 0;
                pending = false;
            }
            long j6 = j & 0x19L;
            if (j6 != 0L) {
                if (leave != null) {
                    leaveReason = leave.getLeaveReason();
                } else {
                    leaveReason = null;
                }
                noLeaveReason = leaveReason == null;
                if (j6 != 0L) {
                    // Bits 64 and 32 record whether the reason was missing.
                    j |= noLeaveReason ? 64L : 32L;
                }
            } else {
                leaveReason = null;
                noLeaveReason = false;
            }
        } else {
            leaveReason = null;
            leaveFrom = null;
            leaveTo = null;
            studentName = null;
            status = 0;
            pending = false;
            noLeaveReason = false;
        }
        if ((j & 0x19L) != 0L) {
            if (noLeaveReason) {
                // A null reason, including the case of no leave, is replaced by the
                // no_leave_reason string.
                leaveReason = this.leaveReasonText.getResources().getString(R.string.no_leave_reason);
            }
        } else {
            leaveReason = null;
        }
        int statusColor;
        String decisionText;
        if ((j & 0x2200L) != 0L) {
            // Among decided leaves, only status 1 counts as approved; any other non-zero value is
            // shown as rejected.
            if (status != 1) {
                approved = false;
            }
            if ((j & 0x200L) != 0L) {
                j |= approved ? 256L : 128L;
            }
            if ((j & 0x2000L) != 0L) {
                j |= approved ? 4096L : 2048L;
            }
            // Decided leaves get green with the approved string or red with the rejected string.
            // Example: status 1 gives green approved, and status 2 gives red rejected.
            statusColor = (j & 0x200L) != 0L ? getColorFromResource(this.statusText, approved ? R.color.green : R.color.red) : 0;
            decisionText = (j & 0x2000L) != 0L ? this.statusText.getResources().getString(approved ? R.string.approved : R.string.rejected) : null;
        } else {
            decisionText = null;
            statusColor = 0;
        }
        long j9 = 0x11L & j;
        String statusLabel;
        if (j9 != 0L) {
            if (pending) {
                // Pending overrides the colour with toolbar_orange and the text with the pending
                // string, so status 0 and a null leave both show as pending.
                statusColor = getColorFromResource(this.statusText, R.color.toolbar_orange);
            }
            statusLabel = pending ? this.statusText.getResources().getString(R.string.pending) : decisionText;
        } else {
            statusLabel = null;
            // With bits 1 and 16 clear, the status view is not written, so these placeholders are
            // never applied.
            statusColor = 0;
        }
        // Each view is written only when a bit in its mask is set, using the same mask that gated
        // the computation of its value.
        if ((0x15L & j) != 0L) {
            TextViewBindingAdapter.setText(this.leaveFromText, leaveFrom);
        }
        if ((j & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.leaveReasonText, leaveReason);
        }
        if ((j & 0x13L) != 0L) {
            TextViewBindingAdapter.setText(this.leaveToText, leaveTo);
        }
        if (j9 != 0L) {
            TextViewBindingAdapter.setText(this.statusText, statusLabel);
            this.statusText.setTextColor(statusColor);
            TextViewBindingAdapter.setText(this.studentNameText, studentName);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every mask, so one full pass rewrites all five views.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 20 is the leave, the only variable of this layout.
        if (variableId == 20) {
            setLeave((StudentLeave) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLeave(@Nullable StudentLeave leave) {
        // Moves the slot 0 observer from the old leave to the new one before storing it. Later
        // field changes of the new leave then trigger onFieldChange, and changes of the old one no
        // longer do.
        updateRegistration(0, leave);
        this.leave = leave;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Announces variable id 20 to listeners of this binding; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(20);
        requestRebind();
    }
}
