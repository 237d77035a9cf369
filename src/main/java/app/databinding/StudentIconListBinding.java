/*
 * Binding for a row with a label, a value text, an icon and a recycler view, and no variables.
 * Each bind pass applies the same values: it hides the recycler view and clears its adapter, shows
 * the label and clears the value text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.schooltrackingparent.R;

public class StudentIconListBinding extends TitleValueBinding {
    /**
     * Only -1 at the start and 4 from invalidateAll are ever stored. Both intersect masks 6 and 5,
     * so every pass that runs applies all of those values.
     */
    public long mDirtyFlags = -1;
    public final LinearLayout mainLayout;
    public final RecyclerView recyclerView;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only the icon is found by id. Slots 0 to 3 are the views whose tags the constructor
        // clears.
        viewIdMap.put(R.id.ivStudentIcon, 4);
    }

    public StudentIconListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    // Receives the views collected from the layout so they can be handed to the superclass
    private StudentIconListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the icon from viewIdMap, and slots 3 and 1 are the two text views.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[1]);
        this.mainLayout = (LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.tvLabel.setTag(null);
        this.tvValue.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int recyclerViewVisibility;
        // With dirty bits 4 (or -1), mask 6 matches and the visibility becomes GONE. The VISIBLE
        // branch would need a pass with neither bit 2 nor bit 4 set.
        if ((dirtyFlags & 6) != 0) {
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= 8;
                dirtyFlags |= 32;
            }
            recyclerViewVisibility = View.GONE;
        } else {
            recyclerViewVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 6) != 0) {
            this.recyclerView.setAdapter(null);
            this.recyclerView.setVisibility(recyclerViewVisibility);
            this.tvLabel.setVisibility(View.VISIBLE);
        }
        // Mask 5 also matches bit 4, so each full pass sets the value text to null, which leaves
        // it empty.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.tvValue, null);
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
}
