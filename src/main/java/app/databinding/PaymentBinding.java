/*
 * Abstract binding base for a payment layout. It stores the label view for subclasses to bind,
 * while the button passed to the constructor is not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PaymentBinding extends ViewDataBinding {
  public final TextView labelView;

  public PaymentBinding(Object bindingComponent, View root, int localFieldCount, Button payPalButton, TextView labelView) {
    super(bindingComponent, root, localFieldCount);
    this.labelView = labelView;
  }
}
