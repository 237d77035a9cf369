/*
 * Binds an alert dialog layout to an AlertDialogModel. The model's title, message and both button
 * labels go into text views, and its isPositive flag shows or hides a linear layout.
 * setAlertDialogModel stores the model, sets bit 0x1, notifies observers and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears both bits under the lock and,
 * if either was set, reads the model once and refreshes every bound view together.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblavia.schoolparent.modelClass.AlertDialogModel;
import com.oblavia.schooltrackingparent.R;

public class LayoutAlertDialogBinding extends AlertDialogBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;

    // state field
    public long mDirtyFlags = -1L;

    public LayoutAlertDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, all six views are found through their binding tags, including the two
        // buttons in slots 4 and 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private LayoutAlertDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[4], (Button) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // The two button fields belong to the base class and were set by the super call above.
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a full pass even before any model is set.
            mDirtyFlags = 0x2L;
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
        // Id 15 is the dialog model, the only variable of this layout.
        if (variableId == 15) {
            setAlertDialogModel((AlertDialogModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAlertDialogModel(@Nullable AlertDialogModel AlertDialogModel) {
        this.alertDialogModel = AlertDialogModel;
        synchronized (this) {
            // Any model change redraws all five bound properties, because executeBindings treats
            // 0x1 and 0x2 alike.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            // Taking and clearing the bits under the lock keeps a concurrent setter's bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int alertDialogModelIsPositiveVisibility = 0;
        boolean alertDialogModelIsPositive = false;
        java.lang.String alertDialogModelNegitiveButton = null;
        java.lang.String alertDialogModelPositiveButton = null;
        java.lang.String alertDialogModelMessage = null;
        java.lang.String alertDialogModelTitle = null;
        AlertDialogModel alertDialogModel = this.alertDialogModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every string stays null and isPositive stays false, so the
                // texts are emptied and mboundView3 is hidden.
                if (alertDialogModel != null) {
                    // read alertDialogModel.negitiveButton
                    alertDialogModelNegitiveButton = alertDialogModel.getNegitiveButton();
                    // read alertDialogModel.isPositive
                    alertDialogModelIsPositive = alertDialogModel.isPositive();
                    // read alertDialogModel.positiveButton
                    alertDialogModelPositiveButton = alertDialogModel.getPositiveButton();
                    // read alertDialogModel.message
                    alertDialogModelMessage = alertDialogModel.getMessage();
                    // read alertDialogModel.title
                    alertDialogModelTitle = alertDialogModel.getTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(alertDialogModelIsPositive) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read alertDialogModel.isPositive ? View.VISIBLE : View.GONE
                alertDialogModelIsPositiveVisibility = ((alertDialogModelIsPositive) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: a model whose isPositive is true makes mboundView3 View.VISIBLE; a false value
        // or no model gives View.GONE, which also takes the layout out of measurement.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, alertDialogModelTitle);
            TextViewBindingAdapter.setText(this.mboundView2, alertDialogModelMessage);
            this.mboundView3.setVisibility(alertDialogModelIsPositiveVisibility);
            TextViewBindingAdapter.setText(this.negativeButton, alertDialogModelNegitiveButton);
            TextViewBindingAdapter.setText(this.positiveButton, alertDialogModelPositiveButton);
        }
    }
}
