package app.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.callback.DateCallback;

import com.oblavia.schooltrackingparent.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker opening on today; the chosen date goes to the listener as "yyyy-MM-dd".
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Set by the caller. When it is null, the chosen date is dropped.
     */
    public DateCallback listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH also counts from 0, so it can go straight into the picker.
        return new DatePickerDialog(requireContext(), R.style.CalendarTheme, this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Locale.US keeps the digits ASCII; the month from the picker counts from 0.
        if (listener != null)
            listener.onDateSelected(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
    }
}
