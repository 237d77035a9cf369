/*
 * Abstract binding for an alert dialog layout. It keeps the two button views and the dialog model
 * variable, and leaves the model setter to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.oblavia.schoolparent.modelClass.AlertDialogModel;

public abstract class AlertDialogBinding extends ViewDataBinding {
    public AlertDialogModel alertDialogModel;
    public final Button positiveButton;
    public final Button negativeButton;

    public abstract void setAlertDialogModel(AlertDialogModel alertDialogModel);

    /**
     * Passes the component, the root and the count of observed fields up to ViewDataBinding, then
     * keeps only the two buttons.
     */
    public AlertDialogBinding(Object _bindingComponent, View root, int _localFieldCount, Button positiveButton, Button negativeButton) {
        super(_bindingComponent, root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }
}
