/*
 * Base binding for a login screen: a subclass passes the views it found in the inflated layout to
 * the constructor, which forwards the binding component, root and local-field count to
 * ViewDataBinding and keeps the action button as a public final field for callers to attach a
 * click handler to.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class PartnerLoginBindingBase extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  public PartnerLoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView btnRegister, ImageView bus, CheckBox cbRememberMe,
      AutoCompleteTextView etLanguage, TextInputLayout ilLanguage,
      LinearLayout linearLogin, LinearLayout llRegister, RelativeLayout rlOr,
      ImageView schoolBus, TextView schoolBusTracking, Spinner spinnerLanguage, TextView tvOr,
      TextView tvSelectLangLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }
}
