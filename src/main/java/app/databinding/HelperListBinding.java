/*
 * Binding for a list layout with a heading label and a recycler view, neither of which is driven
 * by a variable. It maps the views once and keeps the dirty-flag bookkeeping the base class
 * expects, so a rebind pass changes nothing on screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.schooltrackingparent.R;

public class HelperListBinding extends RecyclerListBinding {
    /**
     * Starts at -1 so hasPendingBindings reports true until the first executeBindings.
     * invalidateAll sets 4, the only bit this class uses.
     */
    public long mDirtyFlags = -1;
    public final LinearLayout mainLayout;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tvHeadingLabel, 1);
        viewIdMap.put(R.id.rvHelpers, 2);
    }

    public HelperListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    // Receives the views collected from the layout so they can be handed to the superclass
    private HelperListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the recycler view and slot 1 the heading, as placed there by viewIdMap. Slot 0
        // is the root layout.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (TextView) bindings[1]);
        this.mainLayout = (LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, a pass only clears the pending bits, so hasPendingBindings stops
        // returning true.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
