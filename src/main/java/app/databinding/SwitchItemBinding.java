/*
 * Holds the notification switch and its title text for one settings row; the subclass supplies
 * both views, which are stored as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchItemBinding extends ViewDataBinding {
  @NonNull
  public final Switch notificationSwitch;

  @NonNull
  public final TextView titleView;

  public SwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch notificationSwitch, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationSwitch = notificationSwitch;
    this.titleView = titleView;
  }
}
