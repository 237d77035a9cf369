/*
 * Binds a card holding a notification-type label and an on/off switch. The constructor maps three
 * slots, passes the switch and label to SwitchItemBinding and keeps the root CardView. There are
 * no variables, so the rebind cycle only sets and clears one dirty bit and changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblavia.schooltrackingparent.R;

public class NotificationToggleBinding extends SwitchItemBinding {
    /**
     * Slot 0, the card, is not listed. The label and switch take slots 1 and 2.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final CardView cardView;

    static {
        viewIdMap.put(R.id.tvNotificationType, 1);
        viewIdMap.put(R.id.swIsEnabled, 2);
    }

    public NotificationToggleBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the card plus the two ids in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    // Takes the views mapped once by the public constructor
    private NotificationToggleBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The switch comes before the label, matching the base constructor's parameter order.
        super(bindingComponent, root, 0,
                (Switch) views[2],
                (TextView) views[1]);
        cardView = (CardView) views[0];
        this.cardView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings() stays true from here until executeBindings() clears this bit.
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
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag, because no view takes a bound value.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
}
