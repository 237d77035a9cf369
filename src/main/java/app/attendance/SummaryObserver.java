/*
 * Turns each published attendance summary into the calendar's day markers and the present, absent
 * and holiday counters. A null summary, which SummarySubscriber publishes on failure, or a missing
 * context leaves the screen as it was. Otherwise it clears the calendar and the fragment's
 * dayEvents list, fills the counters, builds one colored event per attendance record from its
 * status code and hands the whole list to the calendar at once. A progress indicator stays up
 * while the events are built.
 */
package app.attendance;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.github.sundeepk.compactcalendarview.domain.Event;
import com.oblavia.schoolparent.modelClass.StudentAttendanceSummary;
import com.oblavia.schooltrackingparent.R;

import app.session.AppUtils;

import java.util.ArrayList;

public final class SummaryObserver implements Observer {
    public final AttendanceFragment fragment;

    @Override
    public final void onChanged(Object object) {
        AttendanceFragment attendanceFragment = this.fragment;
        StudentAttendanceSummary attendanceSummary = (StudentAttendanceSummary) object;
        // Returning early also leaves the previously shown markers in place.
        if (attendanceSummary == null || attendanceFragment.context == null) {
            return;
        }
        // drop every event currently held by the calendar
        attendanceFragment.binding.calendarView.removeAllEvents();
        attendanceFragment.binding.calendarView.invalidate();

        if(attendanceFragment.context != null) {
            attendanceFragment.showProgress();
        }
        // dayEvents is cleared too, so the list handed to the calendar holds only this summary's
        // records.
        attendanceFragment.dayEvents.clear();
        attendanceFragment.binding.presentLabel.setText(String.valueOf(attendanceSummary.getPresentDays()));
        attendanceFragment.binding.absentLabel.setText(String.valueOf(attendanceSummary.getAbsentDays()));
        attendanceFragment.binding.holidayLabel.setText(String.valueOf(attendanceSummary.getHolidays()));
        // Reset to light gray here; each handled record below overwrites it, so the last handled
        // record sets the final color. For example, records with statuses 1 then 3 leave the
        // absent color.
        attendanceFragment.binding.calendarView.setCurrentDayBackgroundColor(ContextCompat.getColor(attendanceFragment.context, R.color.light_gray));
        attendanceFragment.binding.calendarView.setCurrentDayIndicatorStyle(R.style.CalendarTheme);

        attendanceFragment.binding.calendarView.addEvents(new ArrayList<Event>());
        if (attendanceSummary.getStudentAttendanceList() != null) {
            for (int i = 0; i < attendanceSummary.getStudentAttendanceList().size(); i++) {
                // A record whose date cannot be formatted or parsed, or that fails in any other
                // way, skips only that record.
                try {
                    // The ISO date is rewritten as MM/dd/yyyy and parsed back with the fragment's
                    // US-locale formatter to get the event's epoch milliseconds.
                    String date = AppUtils.formatIsoDate(attendanceSummary.getStudentAttendanceList().get(i).getDate(), "MM/dd/yyyy");
                    // Status codes 0 to 5 pick the light_gray, color_present, color_onleave,
                    // color_absent, color_week_off and color_holiday colors; any other code adds
                    // no event.
                    switch (attendanceSummary.getStudentAttendanceList().get(i).getStudentTripStatus()) {
                        case 0:
                            attendanceFragment.dayEvents.add(new Event(ContextCompat.getColor(attendanceFragment.context, R.color.light_gray), attendanceFragment.mFormatMonthSlash.parse(date).getTime()));
                            attendanceFragment.binding.calendarView.setCurrentDayBackgroundColor(ContextCompat.getColor(attendanceFragment.context, R.color.light_gray));
                            continue;
                        case 1:
                            attendanceFragment.dayEvents.add(new Event(ContextCompat.getColor(attendanceFragment.context, R.color.color_present), attendanceFragment.mFormatMonthSlash.parse(date).getTime()));
                            attendanceFragment.binding.calendarView.setCurrentDayBackgroundColor(ContextCompat.getColor(attendanceFragment.context, R.color.color_present));
                            continue;
                        case 2:
                            attendanceFragment.dayEvents.add(new Event(ContextCompat.getColor(attendanceFragment.context, R.color.color_onleave), attendanceFragment.mFormatMonthSlash.parse(date).getTime()));
                            attendanceFragment.binding.calendarView.setCurrentDayBackgroundColor(ContextCompat.getColor(attendanceFragment.context, R.color.color_onleave));
                            continue;
                        case 3:
                            attendanceFragment.dayEvents.add(new Event(ContextCompat.getColor(attendanceFragment.context, R.color.color_absent), attendanceFragment.mFormatMonthSlash.parse(date).getTime()));
                            attendanceFragment.binding.calendarView.setCurrentDayBackgroundColor(ContextCompat.getColor(attendanceFragment.context, R.color.color_absent));
                            continue;
                        // With no continue, a status 4 record adds two events on the same day, and
                        // its final background color is the holiday one.
                        case 4:
                            attendanceFragment.dayEvents.add(new Event(ContextCompat.getColor(attendanceFragment.context, R.color.color_week_off), attendanceFragment.mFormatMonthSlash.parse(date).getTime()));
                            attendanceFragment.binding.calendarView.setCurrentDayBackgroundColor(ContextCompat.getColor(attendanceFragment.context, R.color.color_week_off));
                            // a week off is also marked as a holiday
                        case 5:
                            attendanceFragment.dayEvents.add(new Event(ContextCompat.getColor(attendanceFragment.context, R.color.color_holiday), attendanceFragment.mFormatMonthSlash.parse(date).getTime()));
                            attendanceFragment.binding.calendarView.setCurrentDayBackgroundColor(ContextCompat.getColor(attendanceFragment.context, R.color.color_holiday));
                            continue;
                        default:
                            continue;
                    }

                } catch (Exception e) {
                }
            }
            // Events are handed over only when the attendance list is non-null; the progress is
            // dismissed either way.
            attendanceFragment.binding.calendarView.addEvents(attendanceFragment.dayEvents);
            attendanceFragment.dismissProgress();
        } else {
            attendanceFragment.dismissProgress();
        }
    }

    public SummaryObserver(AttendanceFragment fragment) {
        this.fragment = fragment;
    }
}
