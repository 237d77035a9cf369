/*
 * Binds a Student to three text inputs of the edit-student layout. The constructor looks up every
 * view once through mapBindings, hands the views to the superclass, and schedules a first pass
 * with invalidateAll. Later, setStudent marks bit 1 dirty and asks for another pass.
 * executeBindings takes and clears the dirty bits under the lock, reads three strings from the
 * student and pushes them into the inputs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.BR;
import com.oblavia.schooltrackingparent.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditStudentBindingImpl extends EditStudentBinding {
    /**
     * Pending-change bits: 1 is set by setStudent and 2 by invalidateAll. The start value -1 has
     * every bit set, so any mask matches before the first pass.
     */
    public long mDirtyFlags = -1;
    public final RelativeLayout rootLayout;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the 15-entry array
     * from mapBindings. Slots 0 to 3 hold the root and the three inputs, whose tags the
     * constructor clears.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ivBack, 4);
        viewIdMap.put(R.id.llStudentDetails, 5);
        viewIdMap.put(R.id.cvProfilePhoto, 6);
        viewIdMap.put(R.id.ivPhoto, 7);
        viewIdMap.put(R.id.imgChangePicture, 8);
        viewIdMap.put(R.id.spClass, 9);
        viewIdMap.put(R.id.spDivision, 10);
        viewIdMap.put(R.id.etDOB, 11);
        viewIdMap.put(R.id.ivMale, 12);
        viewIdMap.put(R.id.ivFemale, 13);
        viewIdMap.put(R.id.btnNext, 14);
    }

    public EditStudentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdMap));
    }

    // Receives the views collected from the layout so they can be handed to the superclass
    private EditStudentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[14], (LinearLayout) bindings[6], (TextInputEditText) bindings[11], (TextInputEditText) bindings[2], (TextInputEditText) bindings[3], (TextInputEditText) bindings[1], (CircleImageView) bindings[8], (ImageView) bindings[4], (ImageView) bindings[13], (ImageView) bindings[12], (CircleImageView) bindings[7], (LinearLayout) bindings[5], (Spinner) bindings[9], (Spinner) bindings[10]);
        // Clears the lookup tags now that the views are held in fields.
        this.etLastName.setTag(null);
        this.etStudentNo.setTag(null);
        this.etPhone.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a setStudent call made during this pass sets
        // fresh bits for the next pass, and they are not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Student student = this.student;
        String studentNoStudent = null;
        String firstNameStudent = null;
        String lastNameStudent = null;
        // Mask 3 matches a new student (1) or a full invalidation (2). A null student leaves all
        // three strings null, so the inputs are cleared.
        if ((dirtyFlags & 3) != 0) {
            if (student != null) {
                firstNameStudent = student.getLastName();
                studentNoStudent = student.getStudentNo();
                lastNameStudent = student.getFirstName();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.etLastName, lastNameStudent);
            TextViewBindingAdapter.setText(this.etStudentNo, firstNameStudent);
            TextViewBindingAdapter.setText(this.etPhone, studentNoStudent);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
        // No observable fields are registered (local field count 0), so nothing here ever requests
        // a rebind.
        return false;
    }

    @Override
    public void setStudent(Student Student) {
        this.student = Student;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the student variable id is accepted. Any other id returns false and the value is
        // ignored.
        if (BR.student == variableId) {
            setStudent((Student) variable);
            return true;
        }
        return false;
    }
}
