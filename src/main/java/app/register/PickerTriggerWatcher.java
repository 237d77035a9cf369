package app.register;

import android.text.Editable;
import android.text.TextWatcher;

import com.oblavia.schoolparent.register.RegisterActivity;

/**
 * Watches the home address field: when the user clears it, the place picker opens again, as a
 * tap on the field does, so a new address is always picked with its location. Addresses filled in
 * by the picker or the map are never empty, so they don't trigger it.
 */
public class PickerTriggerWatcher implements TextWatcher {

    public final RegisterActivity activity;

    public PickerTriggerWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This fires on any edit that leaves the field empty, including deleting the last
        // character.
        if (s.length() == 0) {
            // Passes etCity to the activity's click handler, the same path that a tap on that view
            // takes.
            activity.onClick(activity.formBinding.etCity);
        }
    }
}
