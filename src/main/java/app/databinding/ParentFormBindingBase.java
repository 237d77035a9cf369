/*
 * Abstract base holding the views of the parent form layout and the bound Parent value. The
 * concrete binding passes views from its binding array to this constructor and implements
 * setParent, which stores the parent and schedules the rebind that fills the text fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.oblavia.schoolparent.modelClass.Parent;

public abstract class ParentFormBindingBase extends ViewDataBinding {
    public final ImageView btnBack;
    public final Button btnSubmit;
    public final CheckBox cbTerms;
    public final TextInputEditText contactNoField;
    public final TextInputEditText emailField;
    public final TextInputEditText firstNameField;
    public final TextInputEditText lastNameField;
    /**
     * Not final. It is assigned through setParent, read by the subclass's executeBindings, and may
     * be null.
     */
    public Parent parent;
    public final Spinner titleSpinner;
    public final TextView titleText;

    /**
     * The argument order must match the slot casts in the subclass constructor. Swapping two
     * TextInputEditText arguments would bind the wrong field without any error.
     */
    public ParentFormBindingBase(Object obj, View view,
                                 int i,
                                 ImageView btnBack,
                                 Button btnSubmit,
                                 CheckBox cbTerms,
                                 TextInputEditText contactNoField,
                                 TextInputEditText parentContactNo2Field,
                                 TextInputEditText emailField,
                                 TextInputEditText firstNameField,
                                 TextInputEditText lastNameField,
                                 LinearLayout llParentDetails,
                                 Spinner titleSpinner,
                                 TextView titleText,
                                 TextView titleView) {
        super(obj, view, i);
        this.btnBack = btnBack;
        this.btnSubmit = btnSubmit;
        this.cbTerms = cbTerms;
        this.contactNoField = contactNoField;
        this.emailField = emailField;
        this.firstNameField = firstNameField;
        this.lastNameField = lastNameField;
        this.titleSpinner = titleSpinner;
        this.titleText = titleText;
    }

    /**
     * The subclass implementation also sets bit 0x1 and requests a rebind, so assigning parent
     * directly would not refresh the fields.
     */
    public abstract void setParent(Parent parent);
}
