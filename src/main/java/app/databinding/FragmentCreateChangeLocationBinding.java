/*
 * Binds a change-location form. It shows a student's first name, coordinates and address, shows
 * the request's reason, and writes text typed into the reason field back into the request. Each
 * setter stores a variable, sets its dirty bit and requests a rebind. executeBindings then takes
 * the bits and updates only the views those bits touch. The reason field is two-way: values flow
 * in through setText and out through reasonWatcher, which is attached only on a full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.oblavia.schoolparent.modelClass.ChangeLocation;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.R;

public class FragmentCreateChangeLocationBinding extends ChangeLocationBinding  {

    /**
     * Views found by id take slots 5 to 15; slots 0 to 4 hold the views located by their binding
     * tags, which receive bound values.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivLeave, 5);
        sViewsWithIds.put(R.id.tvLeaveRequest, 6);
        sViewsWithIds.put(R.id.rgTripType, 7);
        sViewsWithIds.put(R.id.rbBoth, 8);
        sViewsWithIds.put(R.id.rbPickup, 9);
        sViewsWithIds.put(R.id.rbDropOff, 10);
        sViewsWithIds.put(R.id.ilEffectiveFrom, 11);
        sViewsWithIds.put(R.id.etEffectiveFrom, 12);
        sViewsWithIds.put(R.id.ilNewLocation, 13);
        sViewsWithIds.put(R.id.etNewLocation, 14);
        sViewsWithIds.put(R.id.btnAdd, 15);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout mboundView2;
    @NonNull
    public final android.widget.EditText mboundView3;
    // Inverse Binding Event Handlers
    public InverseBindingListener reasonWatcher = new InverseBindingListener() {
        // Two-way binding: text typed into reasonInput is written back as the ChangeLocation
        // reason. When no ChangeLocation is set, the input is dropped.
        @Override
        public void onChange() {
            // Inverse of changeLocation.getReason()
            java.lang.String reasonInProgress = TextViewBindingAdapter.getTextString(reasonInput);
            // The request bound at the moment of typing receives the text; a request that was
            // replaced earlier is not updated.
            ChangeLocation changeLocationInProgress = mChangeLocation;
            // changeLocation != null
            boolean changeLocationJavaLangObjectNull = (changeLocationInProgress) != (null);
            if (changeLocationJavaLangObjectNull) {
                changeLocationInProgress.setReason(((java.lang.String) (reasonInProgress)));
            }
        }
    };

    // state field
    public long mDirtyFlags = -1L;

    public FragmentCreateChangeLocationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover every tagged or id-mapped view, and no layouts are included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private FragmentCreateChangeLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: slot 15 is addButton, slot 12 is
        // effectiveFromInput, slot 14 is newLocationInput, and slot 4 is reasonInput.
        super(bindingComponent, root, 0
                , (Button) bindings[15], (EditText) bindings[12], (EditText) bindings[14], (EditText) bindings[4],
                (TextInputLayout) bindings[11], (TextInputLayout) bindings[13], (ImageView) bindings[5],
                (RadioButton) bindings[8], (RadioButton) bindings[10], (RadioButton) bindings[9],
                (RadioGroup) bindings[7], (TextView) bindings[6]);
        // The tags that mapBindings used to find these views are cleared once the views are held
        // in fields.
        this.reasonInput.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starting with a full rebind makes the first pass set every text and install the reason
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 is the request, 0x2 the student and 0x4 a full rebind; the field starts at
            // -1, so a pass is pending even before this assignment.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 4 is the change-location request, id 19 the student.
        if (variableId == 4) {
            setChangeLocation((ChangeLocation) variable);
        } else if (variableId == 19) {
            setStudent((Student) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setChangeLocation(@Nullable ChangeLocation ChangeLocation) {
        this.mChangeLocation = ChangeLocation;
        synchronized (this) {
            // Only the request bit is set, so the next pass refreshes the reason text and leaves
            // the student views alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setStudent(@Nullable Student Student) {
        this.mStudent = Student;
        synchronized (this) {
            // Bit 0x2 refreshes the name, coordinates and address together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under one lock means a setter racing this pass leaves its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        ChangeLocation changeLocation = mChangeLocation;
        java.lang.String changeLocationReason = null;
        Student student = mStudent;
        java.lang.String studentHomeLocationLatitudeJavaLangString = null;
        java.lang.String studentHomeLocationLongitudeJavaLangDoubleStudentHomeLocationLatitude = null;
        java.lang.String studentHomeLocationAddress = null;
        double studentHomeLocationLongitude = 0.0;
        boolean studentHomeLocationAddressJavaLangObjectNull = false;
        double studentHomeLocationLatitude = 0.0;
        java.lang.String studentHomeLocationAddressE = null;
        java.lang.String studentFirstName = null;

        // Mask 0x5 is the request bit or a full rebind; with no request the reason stays null and
        // the field is emptied.
        if ((dirtyFlags & 0x5L) != 0) {
                if (changeLocation != null) {
                    // read changeLocation.getReason()
                    changeLocationReason = changeLocation.getReason();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (student != null) {
                    studentHomeLocationLatitude = student.getLatitude();
                    studentHomeLocationLongitude = student.getLongitude();
                    studentHomeLocationAddress = student.getAddress();
                    // read student.firstName
                    studentFirstName = student.getFirstName();
                }

                // "latitude, longitude", also when no student is set
                studentHomeLocationLatitudeJavaLangString = (studentHomeLocationLatitude) + (", ");
                // Example: latitude 12.5 and longitude 77.25 give "12.5, 77.25"; with no student
                // both stay 0.0, which gives "0.0, 0.0".
                studentHomeLocationLongitudeJavaLangDoubleStudentHomeLocationLatitude = ((studentHomeLocationLatitudeJavaLangString) + (studentHomeLocationLongitude));

                // A null address, including the case with no student, selects the fallback
                // "Address not found" for mboundView3.
                studentHomeLocationAddressJavaLangObjectNull = ((studentHomeLocationAddress) == (null));
            if((dirtyFlags & 0x6L) != 0) {
                if(studentHomeLocationAddressJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                studentHomeLocationAddressE = ((studentHomeLocationAddressJavaLangObjectNull) ? ("Address not found") : (studentHomeLocationAddress));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.reasonInput, changeLocationReason);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is attached only when bit 0x4 is set, that is once after construction or
            // invalidateAll, and not on each request change; with the three callbacks null, only
            // reasonWatcher reacts to edits.
            TextViewBindingAdapter.setTextWatcher(this.reasonInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, reasonWatcher);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The three student views always update together; with no student the name is cleared.
            TextViewBindingAdapter.setText(this.mboundView1, studentFirstName);
            this.mboundView2.setHelperText(studentHomeLocationLongitudeJavaLangDoubleStudentHomeLocationLatitude);
            TextViewBindingAdapter.setText(this.mboundView3, studentHomeLocationAddressE);
        }
    }
}
