/*
 * Binds a login form with username and password fields and an action button, built on
 * PartnerLoginBindingBase. The constructor maps 17 slots, keeps the root and both inputs, and
 * creates listener objects that route text changes (source 1 for username, 2 for password) and
 * clicks (source 3) back into this class. setVariable() accepts nothing, and executeBindings()
 * reads no model. Each pass writes null text into the dirty fields, disables the button and
 * registers null in both observed slots. Only the full-rebind bit attaches the text watchers.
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
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.oblavia.schoolparent.modelClass.UserInfo;
import com.oblavia.schooltrackingparent.R;

import app.ui.listeners.ClickListener;
import app.ui.listeners.TextChangeListener;

public class PartnerLoginBinding extends PartnerLoginBindingBase implements TextChangeListener.TextChangeCallback, ClickListener.ItemClickCallback {
    /**
     * Slots 0 to 3 are not listed here: the root, the username field, the password field and the
     * button. The constructor reads them directly by index.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final View.OnClickListener clickListener;
    public final TextViewBindingAdapter.OnTextChanged usernameTextListener;
    // Inverse binding: the text is read, but no model receives it
    public InverseBindingListener usernameInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            TextViewBindingAdapter.getTextString(PartnerLoginBinding.this.usernameInput);
        }
    };
    public final EditText usernameInput;
    public final TextViewBindingAdapter.OnTextChanged passwordTextListener;
    public InverseBindingListener passwordInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            TextViewBindingAdapter.getTextString(PartnerLoginBinding.this.passwordInput);
        }
    };
    public final TextInputEditText passwordInput;
    public final RelativeLayout rootLayout;
    /**
     * Bit 0x1 means the loading LiveData changed, 0x2 the whole UserInfo object, 0x8 and 0x10 two
     * of its fields, and 0x20 a full rebind. The constructor's invalidateAll() replaces the
     * initial value.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.school_bus, 4);
        viewIdMap.put(R.id.bus, 5);
        viewIdMap.put(R.id.school_bus_tracking, 6);
        viewIdMap.put(R.id.linearLogin, 7);
        viewIdMap.put(R.id.ilLanguage, 8);
        viewIdMap.put(R.id.etLanguage, 9);
        viewIdMap.put(R.id.cbRememberMe, 10);
        viewIdMap.put(R.id.rlOr, 11);
        viewIdMap.put(R.id.tvOr, 12);
        viewIdMap.put(R.id.llRegister, 13);
        viewIdMap.put(R.id.btnRegister, 14);
        viewIdMap.put(R.id.tvSelectLangLabel, 15);
        viewIdMap.put(R.id.spinnerLanguage, 16);
    }

    public PartnerLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots, indices 0 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIdMap));
    }

    // Takes the views mapped once by the public constructor
    private PartnerLoginBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Local field count 2 gives observed slot 0 for a LiveData and slot 1 for an Observable,
        // matching the two cases in onFieldChange().
        super(bindingComponent, root, 2,
                (Button) views[3],
                (TextView) views[14],
                (ImageView) views[5],
                (CheckBox) views[10],
                (AutoCompleteTextView) views[9],
                (TextInputLayout) views[8],
                (LinearLayout) views[7],
                (LinearLayout) views[13],
                (RelativeLayout) views[11],
                (ImageView) views[4],
                (TextView) views[6],
                (Spinner) views[16],
                (TextView) views[12],
                (TextView) views[15]);
        // actionButton is views[3], assigned by the base constructor, so its tag is cleared only
        // after super returns.
        actionButton.setTag(null);
        rootLayout = (RelativeLayout) views[0];
        this.rootLayout.setTag(null);
        usernameInput = (EditText) views[1];
        this.usernameInput.setTag(null);
        passwordInput = (TextInputEditText) views[2];
        this.passwordInput.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // The ids 1, 2 and 3 are the sourceId values later passed to onSourceTextChanged() and
        // onItemClick().
        usernameTextListener = new TextChangeListener(this, 1);
        clickListener = new ClickListener(this, 3);
        passwordTextListener = new TextChangeListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is the full rebind flag; it also selects the one-time listener setup in
            // executeBindings().
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is handled as the loading LiveData and slot 1 as the UserInfo Observable.
                return onChangeViewModelLoading((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelUserInfo((UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData ViewModelLoading, int fieldId) {
        // fieldId 0 means the LiveData value changed. Bit 0x1 reruns the button step, mask 0x25.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserInfo(UserInfo ViewModelUserInfo, int fieldId) {
        // fieldId 0 means the whole object changed and sets 0x2, which reruns both text steps.
        // Field ids 23 and 17 set 0x8 and 0x10, which select only the username step (0x2e) or only
        // the password step (0x36).
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean enabled = false;
        // 0x3f covers bits 0x1 through 0x20, so any pending change enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x25L) != 0) {
                // Registering null in slot 0 drops any earlier observer there. With no value to
                // unbox, safeUnbox yields false.
                updateLiveDataRegistration(0, null);
                enabled = ViewDataBinding.safeUnbox((Boolean) null);
            }
            if ((dirtyFlags & 0x3eL) != 0) {
                // Slot 1 also receives null, so no Observable is watched afterwards.
                updateRegistration(1, (Observable) null);
            }
        }
        // For example, after a full rebind the flags are 0x20, and 0x20 & 0x25 is nonzero, so the
        // button is disabled and made non-clickable while its click listener is still attached.
        if ((dirtyFlags & 0x25L) != 0) {
            this.actionButton.setEnabled(enabled);
            View button = this.actionButton;
            button.setOnClickListener(clickListener);
            button.setClickable(enabled);
        }
        if ((dirtyFlags & 0x2eL) != 0) {
            // Null text clears the username field every time this step runs.
            TextViewBindingAdapter.setText(this.usernameInput, null);
        }
        // The watchers and inverse listeners are final, so attaching them once per full rebind is
        // enough.
        if ((dirtyFlags & 0x20L) != 0) {
                TextViewBindingAdapter.setTextWatcher(this.usernameInput, null, usernameTextListener,
                        null, usernameInverseListener);
                TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, passwordTextListener,
                    null, passwordInverseListener);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            // Null text clears the password field whenever 0x2, 0x10 or a full rebind is pending.
            TextViewBindingAdapter.setText(this.passwordInput, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onSourceTextChanged(int sourceId, CharSequence text, int start, int before, int count) {
    }
    @Override
    public final void onItemClick(int sourceId, View view) {
    }
}
