/*
 * Binds a login form with two-way text binding. Typing in the username or password field writes
 * the text into the view model's userInfo through an inverse listener and calls
 * validateCredentials. The view model's canLogin LiveData in slot 0 and the userInfo object in
 * slot 1 are observed, and their changes set dirty bits that executeBindings turns into the
 * button's enabled state and the field text. A click on the login button calls login on the view
 * model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.oblavia.schoolparent.modelClass.UserInfo;
import com.oblavia.schooltrackingparent.R;

import app.ui.listeners.ClickListener;
import app.ui.listeners.TextChangeListener;
import app.viewmodel.LoginViewModel;

public class LoginFormBinding extends LoginFormBindingBase implements TextChangeListener.TextChangeCallback, ClickListener.ItemClickCallback {
    /**
     * Slots 4 to 16 are views reached by id; slots 0 to 3 are tagged views, with 0 to 2 being the
     * root, the username field and the password field.
     */
    public static final SparseIntArray viewIndexes;
    public InverseBindingListener usernameWatcher;
    public InverseBindingListener passwordWatcher;
    public final android.view.View.OnClickListener loginClickListener;
    /**
     * Dirty bits: 1 canLogin, 2 userInfo replaced, 4 view model, 8 and 16 the userInfo property
     * changes that refresh the username and the password text, 32 full rebind.
     */
    public long dirtyFlags = -1;
    public final RelativeLayout loginContainer;
    public final EditText usernameField;
    public final TextInputEditText passwordField;

    public final TextViewBindingAdapter.OnTextChanged usernameListener;

    public final TextViewBindingAdapter.OnTextChanged passwordListener;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.school_bus, 4);
        viewIndexes.put(R.id.bus, 5);
        viewIndexes.put(R.id.school_bus_tracking, 6);
        viewIndexes.put(R.id.linearLogin, 7);
        viewIndexes.put(R.id.ilLanguage, 8);
        viewIndexes.put(R.id.etLanguage, 9);
        viewIndexes.put(R.id.cbRememberMe, 10);
        viewIndexes.put(R.id.rlOr, 11);
        viewIndexes.put(R.id.tvOr, 12);
        viewIndexes.put(R.id.llRegister, 13);
        viewIndexes.put(R.id.btnRegister, 14);
        viewIndexes.put(R.id.tvSelectLangLabel, 15);
        viewIndexes.put(R.id.spinnerLanguage, 16);
    }

    public LoginFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, viewIndexes));
    }

    private LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 for canLogin and slot 1 for userInfo.
        super(bindingComponent, root, 2,
                (Button) bindings[3],
                (TextView) bindings[14],
                (ImageView) bindings[5],
                (CheckBox) bindings[10],
                (AutoCompleteTextView) bindings[9],
                (TextInputLayout) bindings[8],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[13],
                (RelativeLayout) bindings[11],
                (ImageView) bindings[4],
                (TextView) bindings[6],
                (Spinner) bindings[16],
                (TextView) bindings[12],
                (TextView) bindings[15]);
        // Reads the username field and writes it into viewModel.userInfo; if there is no view
        // model or no userInfo, the text is dropped.
        this.usernameWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = TextViewBindingAdapter.getTextString(LoginFormBinding.this.usernameField);
                UserInfo userInfoObj = null;
                boolean hasViewModel = LoginFormBinding.this.viewModel != null;
                if (hasViewModel) {
                    userInfoObj = LoginFormBinding.this.viewModel.userInfo;
                }
                if (hasViewModel && userInfoObj != null) {
                    userInfoObj.setUsername(value);
                }
            }
        };
        // Works like the username listener, but for the password field and setPassword.
        this.passwordWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = TextViewBindingAdapter.getTextString(LoginFormBinding.this.passwordField);
                UserInfo userInfoObj = null;
                boolean hasViewModel = LoginFormBinding.this.viewModel != null;
                if (hasViewModel) {
                    userInfoObj = LoginFormBinding.this.viewModel.userInfo;
                }
                if (hasViewModel && userInfoObj != null) {
                    userInfoObj.setPassword(value);
                }
            }
        };
        this.loginButton.setTag((Object) null);
        this.loginContainer = (RelativeLayout) bindings[0];
        this.loginContainer.setTag((Object) null);
        this.usernameField = (EditText) bindings[1];
        this.usernameField.setTag((Object) null);
        this.passwordField = (TextInputEditText) bindings[2];
        this.passwordField.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // The text-change listeners carry callback ids 2 and 1, which onSourceTextChanged treats
        // alike, and the click listener carries id 3, which onItemClick does not check.
        this.passwordListener = new TextChangeListener(this, 2);
        this.loginClickListener = new ClickListener(this, 3);
        this.usernameListener = new TextChangeListener(this, 1);
        // Sets bit 32, so the first pass binds the text, the enabled state and the text watchers.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        String passwordValue;
        String username;
        Boolean canLoginBoxed;
        boolean canLogin;
        UserInfo userInfoObj = null;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginViewModel loginViewModelObj = this.viewModel;
        String usernameValue = null;
        String password = null;
        boolean canLoginViewValue = false;
        // Mask 63 is any bit. If none is set, all values keep their null or false defaults and no
        // view is touched.
        if ((63 & dirty) != 0) {
            // Mask 37 is canLogin 1, view model 4 and full rebind 32.
            if ((dirty & 37) != 0) {
                LiveData canLoginView = loginViewModelObj != null ? loginViewModelObj.getCanLogin() : null;
                // Slot 0 follows the current view model's canLogin LiveData; a null LiveData
                // clears the registration.
                updateLiveDataRegistration(0, canLoginView);
                if (canLoginView != null) {
                    canLoginBoxed = (Boolean) canLoginView.getValue();
                } else {
                    canLoginBoxed = null;
                }
                // A missing view model, LiveData or value unboxes to false, which disables the
                // login button.
                canLogin = ViewDataBinding.safeUnbox(canLoginBoxed);
            } else {
                canLogin = false;
            }
            // Mask 62 is every bit except canLogin, that is, anything that may change the field
            // text.
            if ((62 & dirty) != 0) {
                boolean hasLoginViewModel = loginViewModelObj != null;
                if (hasLoginViewModel) {
                    userInfoObj = loginViewModelObj.userInfo;
                }
                // Slot 1 observes the userInfo object itself, so its property changes arrive in
                // onChangeViewModelUserInfo.
                updateRegistration(1, userInfoObj);
                // The password is read under mask 54 (bits 2, 4, 16, 32) and the username under
                // mask 46 (bits 2, 4, 8, 32); a null userInfo leaves both null.
                if (((dirty & 54) != 0) && userInfoObj != null) {
                    passwordValue = userInfoObj.getPassword();
                } else {
                    passwordValue = null;
                }
                if (!((46 & dirty) == 0 || userInfoObj == null)) {
                    usernameValue = userInfoObj.getUsername();
                }
                username = usernameValue;
                password = passwordValue;
                canLoginViewValue = canLogin;
            } else {
                username = null;
                password = null;
                canLoginViewValue = canLogin;
            }
        } else {
            username = null;
        }
        if ((dirty & 37) != 0) {
            this.loginButton.setEnabled(canLoginViewValue);
            View _loginview = this.loginButton;
            // setOnClickListener makes a view clickable, so setClickable must come after it for a
            // false canLogin to take effect.
            _loginview.setOnClickListener(this.loginClickListener);
            _loginview.setClickable(canLoginViewValue);
        }
        if ((dirty & 46) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text has not changed,
            // so writing back what the user just typed does not reset the field.
            TextViewBindingAdapter.setText(this.usernameField, username);
        }
        if ((32 & dirty) != 0) {
            // Watchers are attached once, on a full rebind, and each edit in a field triggers both
            // its TextChangeListener and its inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.usernameField, null, this.usernameListener, null, this.usernameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, this.passwordListener, null, this.passwordWatcher);
        }
        if ((dirty & 54) != 0) {
            TextViewBindingAdapter.setText(this.passwordField, password);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask tested in executeBindings, so this forces a complete rebind.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the canLogin LiveData and slot 1 the userInfo object, as registered in
                // executeBindings.
                return onChangeViewModelCanLogin((MutableLiveData< java.lang.Boolean >) (MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelUserInfo((UserInfo) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelCanLogin(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelUserInfo(UserInfo userInfo, int fieldId) {
        // Field id 0 marks the whole userInfo as changed with bit 2. Id 23 marks bit 8, which only
        // the username mask 46 contains, and id 17 marks bit 16, which only the password mask 54
        // contains; any other id is unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 17) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 24 is the view model, the only variable of this layout.
        if (variableId == 24) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // 24 is the property id shared with ChangeLocationRequestsBinding.setViewModel.
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void onSourceTextChanged(int callbackId, CharSequence s, int start, int before, int count) {
        // An edit in either field reruns validateCredentials; with no view model the change is
        // ignored.
        switch (callbackId) {
            case 1:
                LoginViewModel viewModelObj = this.viewModel;
                boolean hasViewModel = viewModelObj != null;
                if (hasViewModel) {
                    viewModelObj.validateCredentials();
                    return;
                }
                return;
            case 2:
                LoginViewModel viewModelObj1 = this.viewModel;
                boolean hasViewModel1 = viewModelObj1 != null;
                if (hasViewModel1) {
                    viewModelObj1.validateCredentials();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onItemClick(int callbackId, View callbackView) {
        // The callback id is not checked, because the only ClickListener routed here is the login
        // one.
        LoginViewModel viewModelObj = this.viewModel;
        boolean hasViewModel = viewModelObj != null;
        if (hasViewModel) {
            viewModelObj.login();
        }
    }
}
