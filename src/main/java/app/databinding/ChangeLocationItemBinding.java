/*
 * Binds one change-location request to a card. setChangeLocation and setHighlightedId each store a
 * variable, set its dirty bit and request a rebind. executeBindings later takes the flags under
 * the lock, clears them, and derives every view value from the stored variables. A location change
 * or a full rebind rewrites all texts, the status colour and the divider. A highlightedId change
 * on its own only recomputes the divider. Extra bits added during the pass decide which getters
 * are called, so each branch reads only what it shows.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblavia.schoolparent.modelClass.ChangeLocation;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.R;

import app.session.AppUtils;

/**
 * Item binding for one change-location request; it fills its text, status colour and divider
 * visibility from changeLocation and highlightedId.
 */
public class ChangeLocationItemBinding extends ChangeLocationItemBindingBase {

    /**
     * Gives the two views that have ids but no binding expressions slots 12 and 13 in the array
     * that mapBindings fills.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Flag bits: 0x1 changeLocation, 0x2 highlightedId, 0x4 full rebind; the higher bits only select
     * branches within executeBindings().
     */
    public long dirtyFlags = -1L;
    /**
     * Slot 0, the root card; slot 1 is the divider, whose visibility follows highlightedId.
     */
    public final CardView cardView;
    public final View dividerView;
    static {
        viewIds.put(R.id.tvEffectivelyFromL, 12);
        viewIds.put(R.id.tvEffectivelyFrom, 13);
    }

    public ChangeLocationItemBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: 12 and 13 come from viewIds, and the other indices are filled from the
        // views' binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIds));
    }

    private ChangeLocationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to handle. The twelve TextViews go in
        // the order of the parent constructor's parameters, not in slot order, so any slot change
        // must be mirrored here.
        super(bindingComponent, root, 0
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                );
        this.cardView = (CardView) bindings[0];
        // Each setTag(null) drops the binding tag that mapBindings used to find the view; the root
        // instead stores this binding under R.id.dataBinding.
        this.cardView.setTag(null);
        this.dividerView = (View) bindings[1];
        this.dividerView.setTag(null);
        this.tvUpdatedAddress.setTag(null);
        this.tvRemark.setTag(null);
        this.tvRemarkLabel.setTag(null);
        this.tvAddress.setTag(null);
        this.tvChangeLocationNo.setTag(null);
        this.tvDate.setTag(null);
        this.tvStatus.setTag(null);
        this.tvStudentName.setTag(null);
        this.tvStudentNo.setTag(null);
        this.tvTripType.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets only the full-rebind bit 0x4, replacing the -1 start value, and queues the first
        // pass.
        invalidateAll();
    }

    /**
     * Takes and clears dirtyFlags under the lock, so a setter called during this pass sets a fresh
     * bit and causes another pass rather than being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChangeLocation location = changeLocation;
        String ids = highlightedId;
        // Mask 5 means changeLocation or a full rebind, and only then are location fields read. A
        // null location gives null texts and tripType and status 0, which count as not pick-up and
        // pending.
        long locationDirty = dirtyFlags & 5L;
        int tripType;
        boolean isPickUp;
        boolean isResponded;
        boolean isPending;
        String studentNoText;
        String remarkLabel;
        String firstName;
        String changeLocationNoText;
        String updatedAddress;
        String address;
        int changeLocationStatus;
        if (locationDirty != 0L) {
            Student student;
            String changeLocationNo;
            if (location != null) {
                student = location.getStudent();
                changeLocationNo = location.getChangeLocationNo();
                updatedAddress = location.getUpdatedAddress();
                tripType = location.getTripType();
                address = location.getAddress();
                changeLocationStatus = location.getChangeLocationStatus();
            } else {
                student = null;
                changeLocationNo = null;
                updatedAddress = null;
                address = null;
                tripType = 0;
                changeLocationStatus = 0;
            }
            String studentNo;
            if (student != null) {
                studentNo = student.getStudentNo();
                firstName = student.getFirstName();
            } else {
                firstName = null;
                studentNo = null;
            }
            // String.valueOf turns a null number into the text "null", and the student-number
            // concatenation below does the same for a null student number.
            changeLocationNoText = String.valueOf(changeLocationNo);
            // Trip type 1 is pick-up, status 0 is pending, and any other status is responded; for
            // example, status 2 gives isResponded true and isPending false.
            isPickUp = tripType == 1;
            isResponded = changeLocationStatus != 0;
            isPending = changeLocationStatus == 0;
            // These bits steer later blocks: 0x100 or 0x80 for pick-up or not, 0x1000000 or
            // 0x800000 for responded or not, and 0x10, 0x40, 0x4000, 0x10000 versus 0x8, 0x20,
            // 0x2000, 0x8000 for pending or not.
            if (locationDirty != 0L) {
                if (isPickUp) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (isResponded) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (isPending) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x4000L | 0x10000L;
                } else {
                    dirtyFlags = dirtyFlags | 8L | 0x20L | 0x2000L | 0x8000L;
                }
            }
            studentNoText = tvStudentNo.getResources().getString(R.string.student_no_0) + " - " + studentNo;
            // Pending requests label the remark as a note, and answered ones as a remark.
            remarkLabel = tvRemarkLabel.getResources().getString(isPending ? R.string.note : R.string.remark);
        } else {
            studentNoText = null;
            remarkLabel = null;
            firstName = null;
            changeLocationNoText = null;
            updatedAddress = null;
            address = null;
            tripType = 0;
            isPickUp = false;
            isResponded = false;
            isPending = false;
            changeLocationStatus = 0;
        }
        // Mask 7 adds the highlightedId bit, so the id check runs for either variable. A null id
        // string sets 0x400; any other value sets 0x200.
        long idsDirty = dirtyFlags & 7L;
        boolean idsNull;
        if (idsDirty != 0L) {
            idsNull = ViewDataBinding.safeUnbox(ids == null);
            if (idsDirty != 0L) {
                if (idsNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            idsNull = false;
        }
        String reason;
        int idVisibility;
        String schoolRemark;
        String requestOn;
        String respondedOn;
        // 0x1800218 combines the responded and not-responded bits, the non-null id bit 0x200, and
        // the pending (0x10) and not-pending (0x8) date bits.
        if ((dirtyFlags & 0x1800218L) != 0L) {
            // The parent's reason is read only for unanswered requests; the school remark below is
            // read only for answered ones.
            reason = (dirtyFlags & 0x800000L) != 0L && location != null ? location.getReason() : null;
            long idCheckDirty = dirtyFlags & 0x200L;
            if (idCheckDirty != 0L) {
                String id = location != null ? location.getId() : null;
                // The match is a substring test on highlightedId: with highlightedId "7,12", a
                // card whose id is "12" counts as contained, so its divider shows.
                boolean notContained = ViewDataBinding.safeUnbox(!(ids != null ? ids.contains(id) : false));
                if (idCheckDirty != 0L) {
                    dirtyFlags |= notContained ? 4096L : 2048L;
                }
                if (notContained) {
                    idVisibility = View.GONE;
                } else {
                    idVisibility = View.VISIBLE;
                }
            } else {
                // This placeholder never reaches the divider, because a null id string makes the
                // divider GONE instead.
                idVisibility = 0;
            }
            schoolRemark = (dirtyFlags & 0x1000000L) != 0L && location != null ? location.getSchoolRemarkForParent() : null;
            // Pending requests fetch only the request date, and others fetch only the response
            // date.
            requestOn = (0x10L & dirtyFlags) != 0L && location != null ? location.getRequestOn() : null;
            respondedOn = (8L & dirtyFlags) != 0L && location != null ? location.getRespondedOn() : null;
        } else {
            respondedOn = null;
            schoolRemark = null;
            requestOn = null;
            reason = null;
            idVisibility = 0;
        }
        long dropOffDirty = dirtyFlags & 0x80L;
        String dropOffText;
        // Reached only for non-pick-up trips. Type 3 shows the "both" text; every other type,
        // including 0 from a null location, shows the drop-off text.
        if (dropOffDirty != 0L) {
            boolean isBoth = tripType == 3;
            if (dropOffDirty != 0L) {
                dirtyFlags |= isBoth ? 4194304L : 2097152L;
            }
            Resources resources;
            int textId;
            if (isBoth) {
                resources = tvTripType.getResources();
                textId = R.string.both;
            } else {
                resources = tvTripType.getResources();
                textId = R.string.drop_off;
            }
            dropOffText = resources.getString(textId);
        } else {
            dropOffText = null;
        }
        String responseText;
        int statusColor;
        if ((0x2020L & dirtyFlags) != 0L) {
            // Only status 1 counts as approved; any other answered status, such as 2, shows the
            // rejected text in red.
            boolean isApproved = changeLocationStatus == 1;
            if ((dirtyFlags & 0x20L) != 0L) {
                dirtyFlags |= isApproved ? 262144L : 131072L;
            }
            if ((dirtyFlags & 0x2000L) != 0L) {
                dirtyFlags |= isApproved ? 1048576L : 524288L;
            }
            responseText = (dirtyFlags & 0x20L) != 0L
                    ? isApproved ? tvStatus.getResources().getString(R.string.approved)
                    : tvStatus.getResources().getString(R.string.rejected) : null;
            if ((dirtyFlags & 0x2000L) != 0L) {
                statusColor = ViewDataBinding.getColorFromResource(tvStatus, isApproved ? R.color.green : R.color.red);
            } else {
                statusColor = 0;
            }
        } else {
            responseText = null;
            statusColor = 0;
        }
        long textsDirty = 5L & dirtyFlags;
        String dateText;
        String tripTypeText;
        String remarkText;
        String statusText;
        if (textsDirty != 0L) {
            // For pending requests the request date replaces the response date, so tvDate shows
            // when the request was made until an answer exists.
            if (isPending) {
                respondedOn = requestOn;
            }
            statusText = isPending ? tvStatus.getResources().getString(R.string.pending) : responseText;
            tripTypeText = isPickUp ? tvTripType.getResources().getString(R.string.pick_up) : dropOffText;
            // At status 0 the colour block above did not run and left 0, so pending sets orange
            // here.
            if (isPending) {
                statusColor = ViewDataBinding.getColorFromResource(tvStatus, R.color.toolbar_orange);
            }
            remarkText = isResponded ? schoolRemark : reason;
            // A null date skips formatting and passes null to tvDate.
            dateText = respondedOn != null ? AppUtils.formatIsoDate(respondedOn, "dd MMM yyyy") : null;
        } else {
            statusText = null;
            remarkText = null;
            dateText = null;
            tripTypeText = null;
            statusColor = 0;
        }
        long visibilityDirty = dirtyFlags & 7L;
        // With a null highlightedId the divider is GONE (8); otherwise it takes the id check's
        // result.
        int dividerVisibility = visibilityDirty != 0L ? !idsNull ? idVisibility : 8 : 0;
        if (visibilityDirty != 0L) {
            dividerView.setVisibility(dividerVisibility);
        }
        // Texts are written only on a location change or a full rebind; a change to highlightedId
        // alone updates only the divider.
        if (textsDirty != 0L) {
            TextViewBindingAdapter.setText(tvUpdatedAddress, updatedAddress);
            TextViewBindingAdapter.setText(tvRemark, remarkText);
            TextViewBindingAdapter.setText(tvRemarkLabel, remarkLabel);
            TextViewBindingAdapter.setText(tvAddress, address);
            TextViewBindingAdapter.setText(tvChangeLocationNo, changeLocationNoText);
            TextViewBindingAdapter.setText(tvDate, dateText);
            TextViewBindingAdapter.setText(tvStatus, statusText);
            tvStatus.setTextColor(statusColor);
            TextViewBindingAdapter.setText(tvStudentName, firstName);
            TextViewBindingAdapter.setText(tvStudentNo, studentNoText);
            TextViewBindingAdapter.setText(tvTripType, tripTypeText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags; 0x4 alone is enough because every mask read in
            // executeBindings includes it.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Always returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for any other id, so the caller can tell that the variable is not part of this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 4 is the change-location request, id 18 the highlighted record id.
        if (variableId == 4) {
            setChangeLocation((ChangeLocation) variable);
        } else if (variableId == 18) {
            setHighlightedId((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setChangeLocation(ChangeLocation changeLocation) {
        // The field is written before its dirty bit, so the pass the bit schedules reads the new
        // value.
        this.changeLocation = changeLocation;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 4 is the property id for changeLocation; 18 below is the id for highlightedId.
        notifyPropertyChanged(4);
        requestRebind();
    }
    @Override
    public void setHighlightedId(String str) {
        // Only bit 0x2 is set, so the next pass recomputes the divider without rewriting any text.
        this.highlightedId = str;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
