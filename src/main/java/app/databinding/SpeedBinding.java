package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblavia.schooltrackingparent.R;

/**
 * Binding for a layout with one speed text; it has no variables, so executeBindings() only clears the flags.
 */
public class SpeedBinding extends SingleTextBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Bit 0x2 is the only flag, and it marks a full rebind.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    static {
        viewIds.put(R.id.tvSpeed, 1);
    }

    public SpeedBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots: the root layout at 0 and tvSpeed at 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIds));
    }

    private SpeedBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (TextView) bindings[1]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing to bind; clearing the flags is enough to make hasPendingBindings() report that
        // the binding is clean.
        synchronized(this) {
            this.dirtyFlags = 0;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
}
