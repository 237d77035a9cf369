/*
 * Abstract base for the registration success binding that stores only the login button; the title
 * view reaches the constructor but is not kept, and the remaining arguments go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RegisterSuccessBindingBase extends ViewDataBinding {
    @NonNull
    public final Button loginButton;

    public RegisterSuccessBindingBase(Object bindingComponent, View root, int localFieldCount, Button loginButton, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
    }
}
