/*
 * Declares the views and variables shared by a change-location form binding. A subclass maps the
 * inflated views, passes them in through the constructor and implements the two setters. The
 * fields mChangeLocation and mStudent hold the bound values, and the subclass reads them when it
 * applies bindings and when typed text is written back.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblavia.schoolparent.modelClass.ChangeLocation;
import com.oblavia.schoolparent.modelClass.Student;

public abstract class ChangeLocationBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.Button addButton;
    @NonNull
    public final android.widget.EditText effectiveFromInput;
    @NonNull
    public final android.widget.EditText newLocationInput;
    @NonNull
    public final android.widget.EditText reasonInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout newLocationLayout;
    @NonNull
    public final android.widget.RadioGroup rgTripType;
    // variables
    public ChangeLocation mChangeLocation;
    /**
     * Either variable may be null; FragmentCreateChangeLocationBinding then shows empty or
     * fallback values instead of failing.
     */
    public Student mStudent;

    public ChangeLocationBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.Button addButton, android.widget.EditText effectiveFromInput, android.widget.EditText newLocationInput
        , android.widget.EditText reasonInput, com.google.android.material.textfield.TextInputLayout effectiveFromLayout
        , com.google.android.material.textfield.TextInputLayout newLocationLayout
        , android.widget.ImageView leaveIcon, android.widget.RadioButton rbBoth, android.widget.RadioButton rbDropOff
        , android.widget.RadioButton rbPickup, android.widget.RadioGroup rgTripType, android.widget.TextView tvLeaveRequest
        ) {
        // The ViewDataBinding constructor runs before any view field is assigned, and
        // _localFieldCount is the number of observed fields the subclass declares.
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.effectiveFromInput = effectiveFromInput;
        this.newLocationInput = newLocationInput;
        this.reasonInput = reasonInput;
        this.newLocationLayout = newLocationLayout;
        this.rgTripType = rgTripType;
    }
    /**
     * Each implementation stores the value, marks its own dirty bit and requests a rebind.
     */
    public abstract void setChangeLocation(@Nullable ChangeLocation ChangeLocation);
    public abstract void setStudent(@Nullable Student Student);
}
