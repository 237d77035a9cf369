/*
 * Two-way binds a change-password form to a ChangePassword model. setPassword marks the model
 * dirty and requests a rebind, and executeBindings then copies the model's email and three
 * passwords into the edit texts. Listeners on the three password fields copy typed text back into
 * the model, while the email field is only written from the model. A long bit set, guarded by
 * synchronized(this), records what must be refreshed between setter calls and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.oblavia.schoolparent.modelClass.ChangePassword;
import com.oblavia.schooltrackingparent.R;

public class ChangePasswordBindingImpl extends ChangePasswordBinding {
   /**
    * Maps view ids to slots 5 to 10 of the bindings array; slots 0 to 4 (the root and the four
    * edit texts) are found by layout tag instead.
    */
   public static final SparseIntArray sViewsWithIds;
   public final LinearLayout rootLayout;
   public InverseBindingListener confirmPasswordListener;
   public InverseBindingListener currentPasswordListener;
   /**
    * Bit 1 means the password model changed and bit 2 means a full refresh is pending; zero means
    * nothing to do.
    */
   public long mDirtyFlags;
   public InverseBindingListener newPasswordListener;

   static {
      SparseIntArray viewIds = new SparseIntArray();
      sViewsWithIds = viewIds;
      viewIds.put(R.id.ilEmail, 5);
      sViewsWithIds.put(R.id.ilCurrentPassword, 6);
      sViewsWithIds.put(R.id.ilNewPassword, 7);
      sViewsWithIds.put(R.id.ilConfirmPassword, 8);
      sViewsWithIds.put(R.id.btnCancel, 9);
      sViewsWithIds.put(R.id.btnSubmit, 10);
   }

   public ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the layout once and fills an 11-slot array, whose indexes the private
      // constructor casts to the typed views.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
   }

   private ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (Button)bindings[9], (Button)bindings[10], (EditText)bindings[4], (EditText)bindings[2], (EditText)bindings[1], (EditText)bindings[3], (TextInputLayout)bindings[8], (TextInputLayout)bindings[6], (TextInputLayout)bindings[5], (TextInputLayout)bindings[7]);
      // Runs when the confirm field's text changes and writes it into the model; with no model
      // set, the text stays only in the view.
      this.confirmPasswordListener = new InverseBindingListener() {
         @Override
         public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ChangePasswordBindingImpl.this.etConfirmPassword);
            ChangePassword changePassword = ChangePasswordBindingImpl.this.password;
            boolean hasPassword;
            if(changePassword != null) {
               hasPassword = true;
            } else {
               hasPassword = false;
            }

            if(hasPassword) {
               changePassword.setConfirmPassword(text);
            }

         }
      };
      // Same pattern for the current password field, feeding setCurrentPassword.
      this.currentPasswordListener = new InverseBindingListener() {
         @Override
         public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ChangePasswordBindingImpl.this.etCurrentPassword);
            ChangePassword changePassword = ChangePasswordBindingImpl.this.password;
            boolean hasPassword;
            if(changePassword != null) {
               hasPassword = true;
            } else {
               hasPassword = false;
            }

            if(hasPassword) {
               changePassword.setCurrentPassword(text);
            }

         }
      };
      // The new password field feeds the model's setPassword, which executeBindings reads back
      // through getPassword.
      this.newPasswordListener = new InverseBindingListener() {
         @Override
         public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ChangePasswordBindingImpl.this.etNewPassword);
            ChangePassword changePassword = ChangePasswordBindingImpl.this.password;
            boolean hasPassword;
            if(changePassword != null) {
               hasPassword = true;
            } else {
               hasPassword = false;
            }

            if(hasPassword) {
               changePassword.setPassword(text);
            }

         }
      };
      // All bits start set until invalidateAll below narrows them to bit 2; the listeners already
      // exist by then, so the full-refresh pass can attach them.
      this.mDirtyFlags = -1L;
      // Clears the layout tags that mapBindings used to locate these views.
      this.etConfirmPassword.setTag((Object)null);
      this.etCurrentPassword.setTag((Object)null);
      this.etEmail.setTag((Object)null);
      this.etNewPassword.setTag((Object)null);
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      // Lets the binding be found again from its root view.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ChangePassword changePassword = this.password;
      // Either bit refreshes the texts. Example: setPassword leaves flags 1, 3 & 1 = 1, so all
      // four fields are rewritten; with a null model they are all set to null.
      long passwordFlags = 3L & dirtyFlags;
      String confirmPassword;
      String newPassword;
      String currentPassword;
      String email;
      if(passwordFlags != 0L && changePassword != null) {
         confirmPassword = changePassword.getConfirmPassword();
         newPassword = changePassword.getPassword();
         currentPassword = changePassword.getCurrentPassword();
         email = changePassword.getEmail();
      } else {
         email = null;
         confirmPassword = null;
         newPassword = null;
         currentPassword = null;
      }

      if(passwordFlags != 0L) {
         TextViewBindingAdapter.setText(this.etConfirmPassword, confirmPassword);
         TextViewBindingAdapter.setText(this.etCurrentPassword, currentPassword);
         TextViewBindingAdapter.setText(this.etEmail, email);
         TextViewBindingAdapter.setText(this.etNewPassword, newPassword);
      }

      // Watchers are attached only on a full refresh, so setting a new model reuses the existing
      // ones, which read this.password at change time.
      if((dirtyFlags & 2L) != 0L) {
         TextViewBindingAdapter.setTextWatcher(this.etConfirmPassword, null, null, null, this.confirmPasswordListener);
         TextViewBindingAdapter.setTextWatcher(this.etCurrentPassword, null, null, null, this.currentPasswordListener);
         TextViewBindingAdapter.setTextWatcher(this.etNewPassword, null, null, null, this.newPasswordListener);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // True while any refresh bit is still waiting for executeBindings.
         if(this.mDirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered (local field count 0), so model property changes never
      // trigger a rebind; only setPassword does.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Id 15 is the password model, the only variable of this layout.
      if(variableId == 15) {
         this.setPassword((ChangePassword)variable);
         return true;
      }

      return false;
   }

   @Override
   public void setPassword(ChangePassword password) {
      this.password = password;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      // Notifies listeners of this binding under id 15, the same id setVariable accepts.
      this.notifyPropertyChanged(15);
      this.requestRebind();
   }
}
