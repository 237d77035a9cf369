package app.register;

import android.text.Editable;
import android.text.TextWatcher;

import com.oblavia.schoolparent.register.RegisterActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps the form's date of birth in step with the date field: the field shows "dd-MM-yyyy", the
 * student is sent "yyyy-MM-dd". Text that is not such a date clears it, so validation asks again.
 */
public class DobTextWatcher implements TextWatcher {

    public final RegisterActivity activity;

    public DobTextWatcher(RegisterActivity activity) {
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
        // Non-lenient parsing makes an impossible day, such as the 31st of February, fail instead
        // of rolling into the next month.
        SimpleDateFormat shown = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        shown.setLenient(false);
        try {
            Date date = shown.parse(s.toString());
            // Locale.US keeps the digits ASCII whatever the device locale is.
            activity.dateOfBirth = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
        } catch (Exception e) {
            // Empty text also ends here, so a cleared field clears the stored date.
            activity.dateOfBirth = null;
        }
    }
}
