/*
 * Binds a layout that holds a PayPal button and a label, and only the label is bound. Each binding
 * pass writes the text "0" into it. No variables or observable fields exist, so invalidateAll is
 * the only method here that raises a dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblavia.schooltrackingparent.R;

public class PayPalBinding extends PaymentBinding {
    public long dirtyFlags = -1;

    /**
     * Only the button needs an id entry; mapBindings finds the root and the label in slots 0 and 1
     * without one.
     */
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout mboundView0;

    static {
        final SparseIntArray sparseIntArray;
        sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.btnPayPal, 2);
    }

    public PayPalBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PayPalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the button and slot 1 the label, matching PaymentBinding's parameter order.
        super(bindingComponent, root, 0, (Button) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        this.labelView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the full-rebind bit and lies inside mask 3, which executeBindings tests.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str = null;
        if ((j & 3) != 0) {
            // String.valueOf(0) yields "0", the only value this label ever gets from the binding.
            str = String.valueOf(0);
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.labelView, str);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
}
