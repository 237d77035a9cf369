/*
 * Declares the view references and the password model slot for a change-password form: current,
 * new and confirm password fields with their input layouts, an email field, and cancel and submit
 * buttons. A subclass supplies setPassword and the binding logic that moves text between these
 * fields and the model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.oblavia.schoolparent.modelClass.ChangePassword;

public abstract class ChangePasswordBinding extends ViewDataBinding {
   public final Button btnCancel;
   public final Button btnSubmit;
   public final EditText etConfirmPassword;
   public final EditText etCurrentPassword;
   public final EditText etEmail;
   public final EditText etNewPassword;
   public final TextInputLayout ilConfirmPassword;
   public final TextInputLayout ilCurrentPassword;
   public final TextInputLayout ilNewPassword;
   public ChangePassword password;

   public ChangePasswordBinding(Object bindingComponent, View root, int localFieldCount, Button btnCancel, Button btnSubmit, EditText etConfirmPassword, EditText etCurrentPassword, EditText etEmail, EditText etNewPassword, TextInputLayout ilConfirmPassword, TextInputLayout ilCurrentPassword, TextInputLayout ilEmail, TextInputLayout ilNewPassword) {
      super(bindingComponent, root, localFieldCount);
      this.btnCancel = btnCancel;
      this.btnSubmit = btnSubmit;
      this.etConfirmPassword = etConfirmPassword;
      this.etCurrentPassword = etCurrentPassword;
      this.etEmail = etEmail;
      this.etNewPassword = etNewPassword;
      this.ilConfirmPassword = ilConfirmPassword;
      this.ilCurrentPassword = ilCurrentPassword;
      this.ilNewPassword = ilNewPassword;
   }

   /**
    * Implementations store the model and schedule a rebind; ChangePasswordBindingImpl also marks
    * it dirty so the four text fields are refreshed.
    */
   public abstract void setPassword(ChangePassword password);
}
