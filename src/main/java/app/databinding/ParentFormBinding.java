/*
 * Binds the parent details form. A single Parent variable fills the first name, last name, email
 * and contact number fields. setParent, reached directly or through setVariable, stores the
 * parent, sets bit 0x1 and requests a rebind, and executeBindings then reads the four values and
 * writes them to the fields. The other views in the layout are only looked up, not bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.oblavia.schoolparent.modelClass.Parent;
import com.oblavia.schooltrackingparent.BR;
import com.oblavia.schooltrackingparent.R;

public class ParentFormBinding extends ParentFormBindingBase {

    /**
     * Slots 5 to 12 hold views without binding expressions. Slot 0 is the root, and slots 1 to 4
     * are the bound text fields.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.btnBack, 5);
        sViewIds.put(R.id.tvTitle, 6);
        sViewIds.put(R.id.llParentDetails, 7);
        sViewIds.put(R.id.spTitle, 8);
        sViewIds.put(R.id.etParentContactNo2, 9);
        sViewIds.put(R.id.cbTerms, 10);
        sViewIds.put(R.id.tvTermsPopUp, 11);
        sViewIds.put(R.id.btnSubmit, 12);
    }

    /**
     * All bits stay set until invalidateAll replaces them with 0x2.
     */
    public long dirtyFlags = -1L;

    public final RelativeLayout rootLayout;

    public ParentFormBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 13, null, sViewIds));
    }

    private ParentFormBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0,
                (ImageView) bindings[5],
                (Button) bindings[12],
                (CheckBox) bindings[10],
                (TextInputEditText) bindings[4],
                (TextInputEditText) bindings[9],
                (TextInputEditText) bindings[3],
                (TextInputEditText) bindings[1],
                (TextInputEditText) bindings[2],
                (LinearLayout) bindings[7],
                (Spinner) bindings[8],
                (TextView) bindings[11],
                (TextView) bindings[6]);

        this.contactNoField.setTag(null);
        this.emailField.setTag(null);
        this.firstNameField.setTag(null);
        this.lastNameField.setTag(null);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask in executeBindings, so it forces the fields to be
            // written.
            dirtyFlags = 0x2L;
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
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        Parent p = this.parent;

        String first = null;
        String last = null;
        String email = null;
        String contact = null;

        // With a null parent, all four values stay null, so the fields are cleared on the next
        // pass.
        if ((dirty & 0x3L) != 0 && p != null) {
            first = p.getFirstName();
            last = p.getLastName();
            email = p.getEmailID();
            contact = p.getContactNo1();
        }

        if ((dirty & 0x3L) != 0) {
            // Each pass rewrites all four fields and replaces anything the user typed with the
            // parent's values.
            TextViewBindingAdapter.setText(this.contactNoField, contact);
            TextViewBindingAdapter.setText(this.emailField, email);
            TextViewBindingAdapter.setText(this.firstNameField, first);
            TextViewBindingAdapter.setText(this.lastNameField, last);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are used, so changes inside Parent are not picked up until
        // setParent is called again.
        return false;
    }

    @Override
    public void setParent(Parent parent) {
        this.parent = parent;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is rejected with false.
        if (BR.parent == variableId) {
            setParent((Parent) variable);
            return true;
        }
        return false;
    }
}
