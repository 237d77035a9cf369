/*
 * Binds the dashboard menu layout, which has no variables and no observed fields. The constructor
 * maps six slots, passes the five menu LinearLayouts to ContentSectionsBinding and keeps the root
 * RelativeLayout. Its rebind cycle only sets and clears a single dirty bit, so executeBindings()
 * changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblavia.schooltrackingparent.R;

public class DashboardMenuBinding extends ContentSectionsBinding {
    /**
     * Slot 0, the root, is not in this map. The five menu ids take slots 1 to 5.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final RelativeLayout layoutRoot;

    static {
        viewIdMap.put(R.id.llLeave, 1);
        viewIdMap.put(R.id.llNotificationSetting, 2);
        viewIdMap.put(R.id.llIncidents, 3);
        viewIdMap.put(R.id.llPayNow, 4);
        viewIdMap.put(R.id.llNewIdCard, 5);
    }

    public DashboardMenuBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    // Takes the views mapped once by the public constructor
    private DashboardMenuBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Views reach the base constructor by position in the order 3, 1, 5, 2, 4, which must
        // match its parameter list.
        super(bindingComponent, root, 0,
                (LinearLayout) views[3],
                (LinearLayout) views[1],
                (LinearLayout) views[5],
                (LinearLayout) views[2],
                (LinearLayout) views[4]);
        layoutRoot = (RelativeLayout) views[0];
        this.layoutRoot.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit is enough here. hasPendingBindings() reports true until
            // executeBindings() clears it.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag, because there is nothing to bind.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
