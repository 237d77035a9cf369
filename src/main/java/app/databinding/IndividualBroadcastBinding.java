/*
 * Binds a broadcast card layout that has no variables. Each pass clears the title and subtitle and
 * sets the time text from a value formatted through AppUtils.reformatDate when one is present. The
 * only dirty bit ever set is 0x2, by invalidateAll, so a pass runs once after construction and
 * again after each invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.session.AppUtils;

import com.oblavia.schooltrackingparent.R;

public class IndividualBroadcastBinding extends IndividualBroadcastBindingBase  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the timer icon is found by id, into slot 4; slots 0 to 3 are located through their
        // tags.
        sViewsWithIds.put(R.id.ivTimer, 4);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;

    // state field
    public long mDirtyFlags = -1L;

    public IndividualBroadcastBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private IndividualBroadcastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: slot 3 becomes titleText, slot 1 timeText
        // and slot 2 subtitleText.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mStudentToLocationTime = null;

        // Mask 0x3 includes the full-rebind bit 0x2; no setter sets 0x1, so only invalidateAll
        // leads here.
        if ((dirtyFlags & 0x3L) != 0) {
                // The value passed in is always null, and a null time leaves the text empty.
                java.lang.String time = null;
                // A non-null time would be passed to AppUtils.reformatDate with the input pattern
                // "yyyy-MM-dd HH:mm:ss" and the output pattern "dd MMM yy hh:mm a".
                mStudentToLocationTime = time != null ? AppUtils.reformatDate(time, "yyyy-MM-dd HH:mm:ss", "dd MMM yy hh:mm a") : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Null text empties each view, so the title and subtitle are blank after every pass.
            TextViewBindingAdapter.setText(this.titleText, (java.lang.String) null);
            TextViewBindingAdapter.setText(this.timeText, mStudentToLocationTime);
            TextViewBindingAdapter.setText(this.subtitleText, (java.lang.String) null);
        }
    }
}
