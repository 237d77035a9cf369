/*
 * Binds a date-selection header that has no variables. The year text, date text and date icon are
 * found by id and handed to DateHeaderBinding, and the binding cycle only tracks whether a pass is
 * due. No view content is set here; the views are reached through the inherited fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblavia.schooltrackingparent.R;

public class LayoutDateSelectionBinding extends DateHeaderBinding  {

    /**
     * The ids map to slots 1 to 3, and slot 0 is the root relative layout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvYear, 1);
        sViewsWithIds.put(R.id.tvDate, 2);
        sViewsWithIds.put(R.id.ivDate, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    // state field
    public long mDirtyFlags = -1L;

    public LayoutDateSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutDateSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base order icon, date, year, so slot 3 becomes dateIcon, slot 2
        // dateText and slot 1 yearText.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 keeps hasPendingBindings true until executeBindings clears it, and no other
            // bit is ever set.
            mDirtyFlags = 0x1L;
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
        // There are no expressions to evaluate, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
