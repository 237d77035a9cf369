/*
 * Holds the splash layout's views without any data bindings. The root and three views without
 * binding expressions are found through mapBindings, no variables are accepted, and a binding pass
 * only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.oblavia.schooltrackingparent.R;

public class SplashBinding extends SplashBindingBase {

    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        // These views fill slots 1 to 3 of the 4-slot array, and slot 0 is the root layout.
        sViewIds.put(R.id.tvCaption, 1);
        sViewIds.put(R.id.school_bus, 2);
        sViewIds.put(R.id.ivFleetroot, 3);
    }

    public long dirtyFlags = -1L;

    public final RelativeLayout rootLayout;

    public SplashBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, null, sViewIds));
    }

    private SplashBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0,
                (ImageView) bindings[3],
                (ImageView) bindings[2],
                (TextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 makes hasPendingBindings report true until executeBindings runs and
            // clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // No data-driven bindings in this layout.
        synchronized (this) {
            dirtyFlags = 0L;
        }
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
