/*
 * Binds a toolbar layout that declares no variables and observes nothing, so its binding pass only
 * clears the dirty flags. It offers typed access to the toolbar, the student icon and the title
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.MaterialToolbar;
import com.oblavia.schooltrackingparent.R;

public class StudentToolbarBinding extends ToolbarBindingBase {

    public static final SparseIntArray viewIndexes;
    public long dirtyFlags = -1L;

    static {
        // The icon and the title are found by id in slots 1 and 2; slot 0 is the tagged toolbar
        // root.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.ivStudentIcon, 1);
        viewIndexes.put(R.id.toolbar_title, 2);
    }

    public StudentToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIndexes));
    }

    private StudentToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since nothing in the layout is bound to data.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (MaterialToolbar) bindings[0], (TextView) bindings[2]);
        this.toolbar.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flags is all that makes hasPendingBindings
            // return false.
            this.dirtyFlags = 0;
        }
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
            // Bit 1 only records that a pass is pending.
            this.dirtyFlags = 1;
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
