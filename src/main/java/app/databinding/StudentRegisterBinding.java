/*
 * Hosts a registration form whose layout has no variables and no expressions of its own; besides
 * holding the views, it drives the included toolbar binding. The constructor maps 30 view slots,
 * makes this the toolbar's containing binding and schedules a first pass. executeBindings then
 * clears its own flags and runs the toolbar's pending bindings. hasPendingBindings and
 * invalidateAll also cover the toolbar. A toolbar change reported through onFieldChange sets bit
 * 0x1, so the next pass reaches the toolbar again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.oblavia.schooltrackingparent.R;

public class StudentRegisterBinding extends StudentFormBinding {

    /**
     * Slot 0, the root, includes toolbar_register, whose binding fills slot 1. The 30 matches the
     * slot count given to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(30);
    public static final SparseIntArray viewIds;
    static {
        includes.setIncludes(0, new String[] {"toolbar_register"}, new int[] {1}, new int[] {R.layout.toolbar_register});
        viewIds = new SparseIntArray();
        // Slots 2 to 29 are located by view id rather than by binding tag.
        viewIds.put(R.id.viewCircle1, 2);
        viewIds.put(R.id.viewLine1, 3);
        viewIds.put(R.id.viewCircle2, 4);
        viewIds.put(R.id.viewLine2, 5);
        viewIds.put(R.id.viewCircle3, 6);
        viewIds.put(R.id.tvStudentDetails, 7);
        viewIds.put(R.id.llStudentDetails, 8);
        viewIds.put(R.id.etStudentNo, 9);
        viewIds.put(R.id.spClass, 10);
        viewIds.put(R.id.spDivision, 11);
        viewIds.put(R.id.etFirstName, 12);
        viewIds.put(R.id.etLastName, 13);
        viewIds.put(R.id.ivMale, 14);
        viewIds.put(R.id.ivFemale, 15);
        viewIds.put(R.id.etDOB, 16);
        viewIds.put(R.id.ivDate, 17);
        viewIds.put(R.id.tvAddress, 18);
        viewIds.put(R.id.llAddress, 19);
        viewIds.put(R.id.etHomeAddress, 20);
        viewIds.put(R.id.tvParentDetails, 21);
        viewIds.put(R.id.llParentDetails, 22);
        viewIds.put(R.id.spTitle, 23);
        viewIds.put(R.id.etParentFirstName, 24);
        viewIds.put(R.id.etParentLastName, 25);
        viewIds.put(R.id.etParentEmailID, 26);
        viewIds.put(R.id.etParentContactNo1, 27);
        viewIds.put(R.id.etParentContactNo2, 28);
        viewIds.put(R.id.btnSubmit, 29);
    }
    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public StudentRegisterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, includes, viewIds));
    }

    private StudentRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the toolbar, the one field onFieldChange
        // handles. The views follow the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
                , (Button) bindings[29]
                , (TextInputEditText) bindings[16]
                , (TextInputEditText) bindings[12]
                , (TextInputEditText) bindings[20]
                , (TextInputEditText) bindings[13]
                , (TextInputEditText) bindings[27]
                , (TextInputEditText) bindings[28]
                , (TextInputEditText) bindings[26]
                , (TextInputEditText) bindings[24]
                , (TextInputEditText) bindings[25]
                , (TextInputEditText) bindings[9]
                , (ImageView) bindings[17]
                , (ImageView) bindings[15]
                , (ImageView) bindings[14]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[8]
                , (Spinner) bindings[10]
                , (Spinner) bindings[11]
                , (Spinner) bindings[23]
                , (ToolbarBindingBase) bindings[1]
                , (TextView) bindings[18]
                , (TextView) bindings[21]
                , (TextView) bindings[7]
                , (View) bindings[2]
                , (View) bindings[4]
                , (View) bindings[6]
                , (View) bindings[3]
                , (View) bindings[5]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Making this the containing binding routes the toolbar's rebind requests through this
        // binding.
        ViewDataBinding binding = this.toolbarLayout;
        if (binding != null) {
            setContainedBinding(binding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Clears its own flags before running the toolbar, so a change raised while the toolbar binds
     * leaves a bit for a new pass.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarLayout);
    }

    /**
     * True if this binding has any bit set or the toolbar still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Invalidates the toolbar too, so a full rebind refreshes the included layout as well as this
     * one.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewToolbar((ToolbarBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewToolbar(ToolbarBindingBase ViewToolbar, int fieldId) {
        // fieldId 0 is the whole-object change; other toolbar field ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
}
