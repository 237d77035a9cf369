/*
 * Converts a date picked in the dialog into the displayed date text and the report's stored
 * incident date, then recomputes whether the form may be submitted.
 */
package app.incident.report;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import app.session.AppUtils;

import java.util.Objects;

public final class IncidentDateListener implements DatePickerDialog.OnDateSetListener {
    public final ReportFormViewModel viewModel;
    public final TextView dateView;

    public IncidentDateListener(ReportFormViewModel viewModel, TextView dateView) {
        this.viewModel = viewModel;
        this.dateView = dateView;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        Objects.requireNonNull(viewModel);
        // Month is zero-based, so one is added and a zero is prefixed for indexes below 9: month 2
        // with day 5 gives "03/5/" followed by the year. The day is not padded.
        String date = String.valueOf(month < 9 ? 0 : "") + "" + ((month + 1)) + "/" + String.valueOf(day) + "/" + String.valueOf(year);
        dateView.setText(AppUtils.reformatDateLocale(date, "MM/dd/yyyy", "MM/dd/yyyy", false));
        viewModel.report.setIncidentDate(AppUtils.reformatDateLocale(date, "MM/dd/yyyy", "yyyy-MM-dd HH:mm:ss", true));
        viewModel.updateSubmitEnabled();
    }
}
