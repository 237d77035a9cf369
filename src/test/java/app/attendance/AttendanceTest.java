/*
 * Drives the attendance tab of the main screen under Robolectric against the in-process server
 * started by AppTest. The expected figures are worked out from the server's seeded attendance
 * rows, not written in as fixed numbers. Each test logs in with storeLogin and opens the tab,
 * either through openAttendance or the same steps. It then uses the month arrows, calendar taps, a
 * child change, a recreate or a queued server answer, and uses waitUntil until the screen matches.
 * The helpers days and count recompute every expected value from server.stored("attendance").
 */
package app.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.AppTest;
import app.session.AppUtils;
import app.viewmodel.StudentListViewModel;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.gson.JsonObject;
import com.oblavia.schoolparent.main.MainActivity;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.R;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The attendance tab: monthly summary with day dots, a day's alerts, month arrows, child change. */
public class AttendanceTest extends AppTest {

    /**
     * Student IDs as the seeded rows carry them; days and count filter on them, and the
     * child-change test looks Omar up by his.
     */
    static final String AISHA = "c1d2e3f4-a5b6-4c7d-8e9f-0a1b2c3d4e5f";
    static final String OMAR = "d2e3f4a5-b6c7-4d8e-9f0a-1b2c3d4e5f60";

    /**
     * Set by openAttendance or by a test itself; every view helper reads from it, so it has to be
     * reassigned after a recreate.
     */
    MainActivity main;

    /** Opens the attendance tab of the main screen with a stored login; waits for this month's summary. */
    private void openAttendance() {
        // Stored before the activity is built, so it starts as the seeded parent.
        storeLogin();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The child's label showing means the children have come back from the server; only then
        // is the tab switched.
        waitUntil(() -> visibleTexts(main.getWindow().getDecorView()).contains("Aisha  -  GV-1024"));
        main.findViewById(R.id.navigation_attendance).performClick();
        // Two waits in order: the present label must equal the seeded status-1 days of this month,
        // then the alert card must be visible, so each test starts with both in.
        waitUntil(() -> label(R.id.tvPresent).equals(String.valueOf(count(AISHA, LocalDate.now(), 1))));
        waitUntil(() -> visible(R.id.cvTripDetails));
    }

    private String label(int id) {
        TextView view = main.findViewById(id);
        // An empty string for a view not in the layout, so a wait on a label keeps polling instead
        // of throwing while the tab is built.
        return view == null ? "" : view.getText().toString();
    }

    private boolean visible(int id) {
        View view = main.findViewById(id);
        // False both for a missing view and for a hidden one.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    private CompactCalendarView calendar() {
        return main.findViewById(R.id.calendarView);
    }

    private RecyclerView alertList() {
        // The alert list is taken as the first child of the cvTripDetails card; another first
        // child there would make this cast fail.
        return (RecyclerView) ((android.view.ViewGroup) main.findViewById(R.id.cvTripDetails)).getChildAt(0);
    }

    /** The rows the day's alert list holds. */
    private int alertRows() {
        return alertList().getAdapter().getItemCount();
    }

    /** The texts of the first alert row as the adapter binds it. */
    private List<String> firstRow() {
        // Creates and binds a holder of view type 0 for position 0 through the adapter itself, so
        // the row's texts can be read even when the list has laid out no child.
        RecyclerView.ViewHolder holder = alertList().getAdapter().createViewHolder(alertList(), 0);
        alertList().getAdapter().bindViewHolder(holder, 0);
        return visibleTexts(holder.itemView);
    }

    /** The seeded attendance days of the student in the month of the date. */
    private static List<JsonObject> days(String studentId, LocalDate month) {
        List<JsonObject> days = new ArrayList<>();
        for (JsonObject day : server.stored("attendance")) {
            // Only the first ten characters of Date, yyyy-MM-dd, are parsed, so any time part is
            // ignored; a row counts when its student, year and month all match.
            LocalDate on = LocalDate.parse(day.get("Date").getAsString().substring(0, 10));
            if (day.get("StudentID").getAsString().equals(studentId) && on.getYear() == month.getYear()
                    && on.getMonth() == month.getMonth()) {
                days.add(day);
            }
        }
        return days;
    }

    private static int count(String studentId, LocalDate month, int status) {
        int n = 0;
        for (JsonObject day : days(studentId, month)) {
            // Adds one for each day whose StudentTripStatus equals the status asked for.
            n += day.get("StudentTripStatus").getAsInt() == status ? 1 : 0;
        }
        return n;
    }

    private static long millis(LocalDate day) {
        // Midnight of the day in the default time zone, the instant used to ask the calendar for a
        // day's or a month's events.
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Taps the day's cell of the shown month on the calendar, as a finger does. */
    private void tap(LocalDate day) {
        CompactCalendarView view = calendar();
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(millis(day.withDayOfMonth(1)));
        // Column of the 1st in a week starting on Monday: Calendar numbers Sunday 1 and Monday 2,
        // so a month starting on Wednesday gives (4 - 2 + 7) % 7 = 2 and one starting on Sunday
        // gives (1 - 2 + 7) % 7 = 6.
        int offset = (first.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY + 7) % 7;
        // Cell index from the top-left of the grid: with offset 2, day 10 is cell 2 + 10 - 1 = 11.
        int index = offset + day.getDayOfMonth() - 1;
        float width = view.getWidth() / 7f;
        // Cell 11 is column 11 % 7 = 4 and week row 11 / 7 = 1; the 0.5 aims at the cell's centre,
        // and y adds one getHeightPerDay so the first week is one row below the top.
        float x = (index % 7 + 0.5f) * width;
        float y = (index / 7 + 1 + 0.5f) * view.getHeightPerDay();
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap; idle then runs what it
        // posted.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private int colour(int id) {
        // Turns a colour resource into the ARGB int that the calendar's events carry, so they
        // compare as integers.
        return ContextCompat.getColor(main, id);
    }

    @Test
    public void theMonthShowsCountsAndOneDotPerDayByStatus() {
        openAttendance();
        LocalDate today = LocalDate.now();
        // Statuses 1, 3 and 5 feed the present, absent and holiday labels, each counted over this
        // month's seeded days.
        assertEquals(String.valueOf(count(AISHA, today, 1)), label(R.id.tvPresent));
        assertEquals(String.valueOf(count(AISHA, today, 3)), label(R.id.tvAbsent));
        assertEquals(String.valueOf(count(AISHA, today, 5)), label(R.id.tvHoliday));
        // the present count no longer overwrites the no-response card's text
        assertEquals(main.getString(R.string.no_records_found), label(R.id.tvNoResponse));

        // Indexed by StudentTripStatus: a status-4 day expects two dots, week-off and holiday, and
        // every other status one.
        int[][] colours = {{colour(R.color.light_gray)}, {colour(R.color.color_present)}, {colour(R.color.color_onleave)},
                {colour(R.color.color_absent)}, {colour(R.color.color_week_off), colour(R.color.color_holiday)},
                {colour(R.color.color_holiday)}};
        List<JsonObject> days = days(AISHA, today);
        // Keeps the loop below from passing with nothing checked when the seed has no day in the
        // current month.
        assertFalse(days.isEmpty());
        for (JsonObject day : days) {
            LocalDate on = LocalDate.parse(day.get("Date").getAsString().substring(0, 10));
            Set<Integer> shown = new HashSet<>();
            // The colours go into a set, so two events of one colour on a day count once.
            for (Event event : calendar().getEvents(millis(on))) {
                shown.add(event.getColor());
            }
            Set<Integer> expected = new HashSet<>();
            for (int c : colours[day.get("StudentTripStatus").getAsInt()]) {
                expected.add(c);
            }
            assertEquals("dots of " + on, expected, shown);
        }
    }

    @Test
    public void tappingADayListsItsAlertsOrTheNoResponseCard() {
        openAttendance();
        LocalDate today = LocalDate.now();
        // a day of this month with no alerts, then today with the seeded three
        LocalDate quiet = today.getDayOfMonth() > 2 ? today.minusDays(2) : today.plusDays(2);
        tap(quiet);
        waitUntil(() -> visible(R.id.cvNoResponse));
        assertFalse(visible(R.id.cvTripDetails));

        tap(today);
        waitUntil(() -> visible(R.id.cvTripDetails));
        assertFalse(visible(R.id.cvNoResponse));
        assertEquals(3, alertRows());
        // The expected text goes through AppUtils.localizeText, as the row's text is compared in
        // the app's language.
        assertTrue(firstRow().contains(AppUtils.localizeText("Swiped in bus KA-01-AB-1234 at Palm Street stop", main)));
    }

    @Test
    public void theArrowsMoveTheMonthAndLoadItsSummary() {
        openAttendance();
        // First day of the previous month; days and count use only its year and month.
        LocalDate before = LocalDate.now().withDayOfMonth(1).minusMonths(1);
        main.findViewById(R.id.ivLeft).performClick();
        String shown = new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(new Date(millis(before)));
        // The title is checked straight after the click with no wait, while that month's summary
        // is waited for below.
        assertEquals(shown, label(R.id.tvMonth));
        waitUntil(() -> label(R.id.tvPresent).equals(String.valueOf(count(AISHA, before, 1))));
        assertEquals(String.valueOf(count(AISHA, before, 3)), label(R.id.tvAbsent));
        // Each status-4 day draws two dots, so the month's events are its seeded days plus its
        // status-4 days: 20 days of which 4 are status 4 give 24.
        assertEquals(days(AISHA, before).size() + count(AISHA, before, 4), calendar().getEventsForMonth(millis(before)).size());

        main.findViewById(R.id.ivRight).performClick();
        // The right arrow returns to the current month, whose title is formatted from now.
        assertEquals(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(new Date()), label(R.id.tvMonth));
        waitUntil(() -> label(R.id.tvPresent).equals(String.valueOf(count(AISHA, LocalDate.now(), 1))));
    }

    @Test
    public void changingTheChildReloadsTheSummary() {
        openAttendance();
        StudentListViewModel students = new ViewModelProvider(main).get(StudentListViewModel.class);
        Student omar = null;
        // Scans every child and keeps the last one with Omar's ID; omar stays null if none
        // matches.
        for (Student student : students.getStudents()) {
            omar = OMAR.equals(student.getStudentID()) ? student : omar;
        }
        // Hands Omar to the activity-scoped StudentListViewModel as the loaded child.
        students.onDataLoaded(omar);
        LocalDate today = LocalDate.now();
        // Waits on the dot count, days plus status-4 days as above, which reaches Omar's figure
        // once his month is drawn.
        waitUntil(() -> calendar().getEventsForMonth(millis(today)).size() == days(OMAR, today).size() + count(OMAR, today, 4));
        assertEquals(String.valueOf(count(OMAR, today, 1)), label(R.id.tvPresent));
        assertEquals(String.valueOf(count(OMAR, today, 3)), label(R.id.tvAbsent));
    }

    @Test
    public void aServerErrorEmptiesTheAlertsAndKeepsTheCalendar() {
        openAttendance();
        LocalDate today = LocalDate.now();
        // Only the next call to the daily alerts path answers 500, and the tap on today makes that
        // call.
        server.failNext("api/Attendance/GetDailySwipes", 500);
        tap(today);
        waitUntil(() -> visible(R.id.cvNoResponse));
        assertFalse(visible(R.id.cvTripDetails));

        // This month's dot count before the failing month change, for the check at the end.
        int dots = calendar().getEventsForMonth(millis(today)).size();
        server.failNext("api/Attendance/GetMonthlySummary", 500);
        // The next month's summary fails, so the labels and dots have to stay those of this month.
        main.findViewById(R.id.ivRight).performClick();
        // the spinner the load shows goes once the error has come back
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(String.valueOf(count(AISHA, today, 1)), label(R.id.tvPresent));
        assertEquals(dots, calendar().getEventsForMonth(millis(today)).size());
    }

    @Test
    public void afterARotationTheMonthStillLoads() {
        storeLogin();
        // The controller is kept so the activity can be recreated later, as on a rotation.
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        waitUntil(() -> visibleTexts(main.getWindow().getDecorView()).contains("Aisha  -  GV-1024"));
        main.findViewById(R.id.navigation_attendance).performClick();
        waitUntil(() -> visible(R.id.cvTripDetails));
        // After recreate, main points at the new activity so every helper reads its views.
        main = controller.recreate().get();
        LocalDate today = LocalDate.now();
        // calendar() is null until the new layout holds the view, so it is checked first.
        waitUntil(() -> calendar() != null && calendar().getEventsForMonth(millis(today)).size() == days(AISHA, today).size() + count(AISHA, today, 4));
        waitUntil(() -> visible(R.id.cvTripDetails));
        // the month asked for again after the rotation comes back and takes the spinner away
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aSummaryWithoutItsDayListHidesTheSpinner() {
        openAttendance();
        // Zero counts and a JSON null day list, queued as the next answer of the monthly summary
        // path.
        JsonObject summary = new JsonObject();
        summary.addProperty("PresentDays", 0);
        summary.addProperty("AbsentDays", 0);
        summary.add("StudentAttendanceList", com.google.gson.JsonNull.INSTANCE);
        server.answerNext("api/Attendance/GetMonthlySummary", summary);
        main.findViewById(R.id.ivRight).performClick();
        // the connection drops before the answer is in, so no day's alerts are asked for after it
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Reports the active network as Wi-Fi in the DISCONNECTED state; the
        // internet_not_available toast awaited next shows the app saw the connection as down.
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.DISCONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, false));
        waitUntil(() -> main.getString(R.string.internet_not_available).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The queued summary's zero is on screen and the spinner is gone, though no day's alerts
        // were fetched after it.
        assertEquals("0", label(R.id.tvPresent));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
