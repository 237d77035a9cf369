/*
 * Binds the settings screen's two switches to a voice settings view model. Each switch's checked
 * state is the result of calling viewModel.isEnabled with that switch. setViewModel, or
 * setVariable with BR.viewModel, stores the model, sets bit 0 and requests a rebind.
 * executeBindings then reads both states and changes only a switch whose state differs. Nothing is
 * observed, so changes inside the view model appear only after the model is set again or
 * everything is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.voicesettings.VoiceSettingsViewModel;

import com.oblavia.schooltrackingparent.BR;
import com.oblavia.schooltrackingparent.R;

public class SettingsBinding extends SettingsBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlNotification, 3);
        sViewsWithIds.put(R.id.ivNotificationL, 4);
        sViewsWithIds.put(R.id.tvNotification, 5);
        sViewsWithIds.put(R.id.ivNotification, 6);
        sViewsWithIds.put(R.id.rlVoice, 7);
        sViewsWithIds.put(R.id.ivVoice, 8);
        sViewsWithIds.put(R.id.tvVoice, 9);
        sViewsWithIds.put(R.id.linearAutoSync, 10);
        sViewsWithIds.put(R.id.ivShield, 11);
        sViewsWithIds.put(R.id.tvTwoWay, 12);
        sViewsWithIds.put(R.id.rlLanguage, 13);
        sViewsWithIds.put(R.id.ivLanguage, 14);
        sViewsWithIds.put(R.id.spinnerLanguage, 15);
    }
    public final LinearLayout rootLayout;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: 0 is the root, 1 and 2 are the switches found by tag, and 3 to 15 are
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the base constructor's parameters; for example, slot 2 becomes
        // switchNotification and slot 1 switchVoice.
        super(bindingComponent, root, 0
            , (ImageView) bindings[14]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[11]
            , (ImageView) bindings[8]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[7]
            , (Spinner) bindings[15]
            , (Switch) bindings[2]
            , (Switch) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchNotification.setTag(null);
        this.switchVoice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone is inside the 0x3 mask, so a full rebind reads both switch states.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(VoiceSettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with id 24 before scheduling the rebind.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits set by a concurrent setViewModel for
            // the next pass.
            mDirtyFlags = 0;
        }
        // Field variables
        boolean viewModelIsEnabledSwitchVoice = false;
        // Both states stay false without a view model, so a null model unchecks both switches.
        boolean viewModelIsEnabledSwitchNotification = false;
        VoiceSettingsViewModel viewModel = this.viewModel;

        // Evaluate Data
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEnabled(switchVoice)
                    viewModelIsEnabledSwitchVoice = viewModel.isEnabled(switchVoice);
                    // read viewModel.isEnabled(switchNotification)
                    viewModelIsEnabledSwitchNotification = viewModel.isEnabled(switchNotification);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButton switchNotification = this.switchNotification;
            // setChecked is called only when the state actually differs from the view model's
            // value.
            if (switchNotification.isChecked() != viewModelIsEnabledSwitchNotification) {
                switchNotification.setChecked(viewModelIsEnabledSwitchNotification);
            }
            CompoundButton switchVoice = this.switchVoice;
            if (switchVoice.isChecked() != viewModelIsEnabledSwitchVoice) {
                switchVoice.setChecked(viewModelIsEnabledSwitchVoice);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view model id is handled; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((VoiceSettingsViewModel) variable);
            return true;
        }
        return false;
    }
}
