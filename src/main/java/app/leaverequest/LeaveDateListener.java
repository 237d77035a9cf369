/*
 * Receives the date picked in the leave date dialog and writes it into the view model's leave
 * request, as the start date when mode is 1 and as the end date otherwise. It then shows the
 * stored text in the tapped view through formatDateInto and re-checks whether the form can be
 * submitted.
 */
package app.leaverequest;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

public final class LeaveDateListener implements DatePickerDialog.OnDateSetListener {
    public final LeaveRequestViewModel viewModel;
    public final int mode;
    public final TextView dateView;

    public LeaveDateListener(LeaveRequestViewModel viewmodel, int mode, TextView textview) {
        this.viewModel = viewmodel;
        this.mode = mode;
        this.dateView = textview;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        LeaveRequestViewModel viewmodel = this.viewModel;
        int mode = this.mode;
        TextView textView = this.dateView;
        String obj;
        // The month is zero-based; months before October get a leading zero
        if (mode == 1) {
            // Builds M/d/yyyy text, e.g. month=2, day=7, year=2024 gives "03/7/2024"; the day is never
            // zero-padded.
            viewmodel.leaveRequest.setLeaveFrom((month >= 9 ? "" : 0) + "" + (month + 1) + "/" + String.valueOf(day) + "/" + String.valueOf(year));
            obj = viewmodel.leaveRequest.getLeaveFrom();
        } else {
            // The same M/d/yyyy text goes into the end date. showDatePicker later parses the start
            // text as MM/dd/yyyy to set the end picker's minimum.
            viewmodel.leaveRequest.setLeaveTo((month >= 9 ? "" : 0) + "" + (month + 1) + "/" + String.valueOf(day) + "/" + String.valueOf(year));
            obj = viewmodel.leaveRequest.getLeaveTo();
        }
        // formatDateInto parses and reformats as MM/dd/yyyy, so "03/7/2024" is shown as
        // "03/07/2024".
        viewmodel.formatDateInto(textView, obj);
        viewmodel.updateSubmitState();
    }
}
