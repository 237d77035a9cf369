/*
 * Binds a screen holding a date header layout (included), a content container, a checkbox, a
 * connection-loss view, a list and an empty-list text. The screen has no variables of its own, so
 * its work is to pass invalidation, pending-binding checks, the lifecycle owner and rebinds on to
 * the included header binding. mapBindings fills a seven-slot array, using sIncludes and
 * sViewsWithIds to decide which slot each view goes into. The private constructor then casts each
 * slot to its view type.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.schooltrackingparent.R;

public class DateSelectionBinding extends DateSelectionBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 7 matches the array passed to mapBindings. The include entry puts the header
        // layout, which sits inside the view in slot 1, into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1
            , new String[] {"layout_date_selection"}
            , new int[] {3}
            , new int[] {R.layout.layout_date_selection});
        // These views are found by resource id rather than by tag. Each id is stored under the
        // slot the constructor reads it from; for example, rvList is in slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.internetLoss, 2);
        sViewsWithIds.put(R.id.cbAllStudents, 4);
        sViewsWithIds.put(R.id.tvNoBroadcasts, 5);
        sViewsWithIds.put(R.id.rvList, 6);
    }
    public final CoordinatorLayout rootLayout;

    public DateSelectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DateSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for observing the included header binding,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[4]
            , (DateHeaderBinding) bindings[3]
            , (View) bindings[2]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[5]
            );
        // Registers the header as a child binding so that its changes and rebinds are handled
        // through this binding.
        setContainedBinding(this.layoutDateSelection);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // The lookup tags on the root and content views are cleared once those views have been
        // located.
        this.rootLayout.setTag(null);
        this.rlContent.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so that the first pass rebinds everything, including the
        // header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 (invalidate all) is set. Assigning the value rather than OR-ing it
                // drops any bits set earlier.
                mDirtyFlags = 0x8L;
        }
        // A full invalidate also refreshes the included header layout.
        layoutDateSelection.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own flags
        // are clear.
        if (layoutDateSelection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down so that LiveData inside the header is observed
        // against that lifecycle.
        layoutDateSelection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDateSelection((DateHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDateSelection(DateHeaderBinding LayoutDateSelection, int fieldId) {
        // Only field id 0 sets dirty bit 0. Other property ids from the header are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables of its own.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared first. With no variables of its own, the only work left is
            // running the header's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutDateSelection);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutDateSelection
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
