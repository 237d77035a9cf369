/*
 * Base for a login form binding. It passes the root and local field count to ViewDataBinding,
 * keeps five of the fourteen views it receives as final fields, and leaves setViewModel() to the
 * subclass.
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

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.viewmodel.LoginViewModel;

public abstract class LoginFormBindingBase extends ViewDataBinding {

    /**
     * This class never assigns it, so it stays null until a subclass writes it.
     */
    public LoginViewModel viewModel;
    public final Button loginButton;
    public final TextView hintLabel;
    public final CheckBox rememberMeBox;
    public final AutoCompleteTextView languageInput;
    public final LinearLayout registerLayout;

    /**
     * Subclasses pass views by position, so reordering these parameters would silently bind the
     * wrong views to the fields.
     */
    public LoginFormBindingBase(Object bindingComponent, View root, int localFieldCount, Button loginButton, TextView hintLabel, ImageView ivBus, CheckBox rememberMeBox, AutoCompleteTextView languageInput, TextInputLayout ilLanguage, LinearLayout linearLayout, LinearLayout registerLayout, RelativeLayout orLayout, ImageView ivTransport, TextView transportationLabel, Spinner languageSpinner, TextView orLabel, TextView languageSelectionLabel) {
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.hintLabel = hintLabel;
        this.rememberMeBox = rememberMeBox;
        this.languageInput = languageInput;
        this.registerLayout = registerLayout;
    }

    /**
     * Subclasses implement this to store the view model and schedule a rebind from it.
     */
    public abstract void setViewModel(LoginViewModel viewModel);

}
