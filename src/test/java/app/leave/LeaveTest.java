/*
 * Covers the services menu and the leave list and request form, all opened from the main screen's
 * drawer, asserting on visible texts, toasts and the leaves the test server stores. openMain
 * stores a login, builds MainActivity and waits for a selected child. openLeaves then opens the
 * leave list and waits until the by-student request has been made and the list is filled, and
 * openForm opens the request form from that list. Dates are entered either through pick, which
 * drives the DatePickerDialog, or through the form's shortcut views. They are compared in shown's
 * MM/dd/yyyy format or as startOf's epoch milliseconds.
 */
package app.leave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.AppTest;
import app.databinding.LeaveListBinding;
import app.idcard.IdCardHomeFragment;
import app.incidents.StudentIncidentsFragment;
import app.leaverequest.LeaveRequestFragment;
import app.leaves.StudentLeavesFragment;
import app.parent.notification.NotificationSettingFragment;
import app.parent.payment.PayNowFragment;
import app.services.location.ServicesHomeFragment;
import app.viewmodel.StudentListViewModel;

import com.google.gson.JsonObject;
import com.oblavia.schoolparent.main.MainActivity;
import com.oblavia.schooltrackingparent.R;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The services menu and the leave screens, from the drawer of the main screen, against the server stand-in. */
public class LeaveTest extends AppTest {

    /**
     * Student IDs. AISHA is the child selected at start, whose ID a new leave carries; OMAR is
     * switched to in the list test and has no leaves.
     */
    static final String AISHA = "c1d2e3f4-a5b6-4c7d-8e9f-0a1b2c3d4e5f";
    static final String OMAR = "d2e3f4a5-b6c7-4d8e-9f0a-1b2c3d4e5f60";

    /**
     * Set by openMain; every helper that reads fragments or the view model goes through it.
     */
    private MainActivity main;

    private void openMain() {
        storeLogin();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The leave screens need a selected child, so the helper waits until the view model
        // publishes one.
        waitUntil(() -> children().getSelectedStudent().getValue() != null);
    }

    private StudentListViewModel children() {
        return new ViewModelProvider(main).get(StudentListViewModel.class);
    }

    private Fragment current() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void drawer(int item) {
        // Calls the activity's navigation listener with the drawer item, then idles so the
        // fragment transaction runs.
        main.onNavigationItemSelected(main.binding.navigationView.getMenu().findItem(item));
        idle();
    }

    private StudentLeavesFragment openLeaves() {
        openMain();
        drawer(R.id.mLeaveRequest);
        waitUntil(() -> current() instanceof StudentLeavesFragment);
        StudentLeavesFragment list = (StudentLeavesFragment) current();
        // Waiting for both the by-student request and a non-empty list means tests see loaded
        // leaves rather than the initial empty state.
        waitUntil(() -> server.requests().contains("GET api/Leave/GetByStudent") && list.leaves.size() > 0);
        return list;
    }

    private LeaveRequestFragment openForm(StudentLeavesFragment list) {
        list.binding.addButton.performClick();
        // A non-null view means the form's binding views exist before tests click them.
        waitUntil(() -> current() instanceof LeaveRequestFragment && current().getView() != null);
        return (LeaveRequestFragment) current();
    }

    private static void type(LeaveRequestFragment form, String text) {
        // Appending one character at a time fires the text watchers on each change. The idle
        // afterwards lets the submit button's enabled state update.
        for (char c : text.toCharArray()) {
            form.binding.etReason.append(String.valueOf(c));
        }
        idle();
    }

    private static String shown(Date day) {
        // Uses the same MM/dd/yyyy pattern the date fields are expected to display, in the default
        // locale.
        return new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(day);
    }

    private static Date tomorrow() {
        Calendar calendar = Calendar.getInstance();
        // Adding one to Calendar.DATE rolls over the month and year as needed, so the last day of
        // a month yields the first of the next.
        calendar.add(Calendar.DATE, 1);
        return calendar.getTime();
    }

    private static long startOf(LocalDate day) {
        // Gives local midnight of the day in epoch milliseconds, the unit DatePicker uses for its
        // minimum date.
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Opens the date field's picker and picks the day; returns the picker's earliest day. */
    private static long pick(View dateField, LocalDate day) {
        dateField.performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The minimum is read before the date is updated, so it reflects the rule in force when
        // the dialog opened.
        long min = picker.getDatePicker().getMinDate();
        // LocalDate months run from 1 but updateDate takes months from 0, so March (3) is passed
        // as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return min;
    }

    private List<String> texts() {
        return visibleTexts(current().getView());
    }

    @Test
    public void eachServicesTileOpensItsScreen() {
        openMain();
        drawer(R.id.mService);
        waitUntil(() -> current() instanceof ServicesHomeFragment);
        assertTrue(texts().containsAll(Arrays.asList("Leave request", "Incidents", "New ID card", "Notification settings", "Pay now")));
        // tiles[i] and screens[i] pair by index: each tile must open the fragment class at the
        // same position.
        int[] tiles = {R.id.llLeave, R.id.llIncidents, R.id.llNewIdCard, R.id.llNotificationSetting, R.id.llPayNow};
        Class<?>[] screens = {StudentLeavesFragment.class, StudentIncidentsFragment.class, IdCardHomeFragment.class,
                NotificationSettingFragment.class, PayNowFragment.class};
        for (int i = 0; i < tiles.length; i++) {
            // The previous tile replaced the services menu, so the menu is reopened and waited for
            // before each click.
            drawer(R.id.mService);
            waitUntil(() -> current() instanceof ServicesHomeFragment && current().getView() != null);
            current().getView().findViewById(tiles[i]).performClick();
            // Copied into an effectively final local so the lambda can capture it; the loop
            // variable i cannot be captured.
            Class<?> screen = screens[i];
            waitUntil(() -> screen.isInstance(current()));
        }
    }

    @Test
    public void theListShowsPendingLeavesThenHistoryOrTheEmptyState() {
        StudentLeavesFragment list = openLeaves();
        idle();
        // The pending tab shows one leave, "Family function", and not the history entry "Fever".
        assertEquals(1, list.adapter.getItemCount());
        assertTrue(texts().contains("Family function"));
        assertFalse(texts().contains("Fever"));

        ((LeaveListBinding) list.binding).tvTabHistory.performClick();
        // The history tab makes its own request. Waiting for both the request and the text avoids
        // reading the list before it is replaced.
        waitUntil(() -> server.requests().contains("GET api/Leave/GetHistoryByStudent") && texts().contains("Fever"));
        assertEquals(1, list.adapter.getItemCount());
        assertFalse(texts().contains("Family function"));

        children().selectStudent(OMAR);
        // Waiting for the binding's student to become Omar ensures the empty list belongs to the
        // new child and is not a stale result for Aisha.
        waitUntil(() -> "Omar".equals(list.binding.student.getFirstName()) && list.adapter.getItemCount() == 0);
        assertTrue(texts().contains("No records found"));
    }

    @Test
    public void anAppliedLeaveIsStoredAndListed() {
        StudentLeavesFragment list = openLeaves();
        LeaveRequestFragment form = openForm(list);
        assertFalse(form.binding.btnSubmit.isEnabled());

        form.binding.tvStudentName.performClick(); // the "tomorrow" shortcut
        // The shortcut sets both the from field (tvStatus) and the to field (tvDate) to tomorrow.
        assertEquals(shown(tomorrow()), form.binding.tvStatus.getText().toString());
        assertEquals(shown(tomorrow()), form.binding.tvDate.getText().toString());
        // A reason made only of spaces does not count, so submit stays disabled.
        type(form, "   ");
        assertFalse(form.binding.btnSubmit.isEnabled());
        type(form, "Dentist");
        assertTrue(form.binding.btnSubmit.isEnabled());

        // The count is taken before submit, so the new leave is found at that index whatever the
        // seed size.
        int before = server.stored("leaves").size();
        form.binding.btnSubmit.performClick();
        waitUntil(() -> current() instanceof StudentLeavesFragment && texts().contains("Dentist"));
        assertEquals("Leave request successfully submitted", ShadowToast.getTextOfLatestToast());
        JsonObject stored = server.stored("leaves").get(before);
        assertEquals(AISHA, stored.get("StudentID").getAsString());
        // LeaveFrom is sent as local midnight of the chosen day, for example tomorrow's yyyy-MM-dd
        // followed by T00:00:00.
        assertEquals(LocalDate.now().plusDays(1) + "T00:00:00", stored.get("LeaveFrom").getAsString());
        // The pending list now holds two leaves: the one already shown plus this one.
        assertEquals(2, ((StudentLeavesFragment) current()).adapter.getItemCount());
    }

    @Test
    public void theDatesFollowTheRulesAndTodayStaysPending() {
        StudentLeavesFragment list = openLeaves();
        LeaveRequestFragment form = openForm(list);
        LocalDate today = LocalDate.now();
        long earliestFrom = pick(form.binding.tvStatus, today.plusDays(2));
        // The from picker's minimum falls within today, so today can be chosen but no earlier day.
        assertTrue(earliestFrom >= startOf(today) && earliestFrom < startOf(today.plusDays(1)));
        // With from set to today+2, the to picker's minimum is exactly the start of that day.
        assertEquals(startOf(today.plusDays(2)), pick(form.binding.tvDate, today.plusDays(3)));
        // Moving from to today+4 puts it after the chosen to date of today+3. Submit then rejects
        // the range with the "Invalid date" toast.
        pick(form.binding.tvStatus, today.plusDays(4));
        type(form, "Trip");
        form.binding.btnSubmit.performClick();
        idle();
        assertEquals("Invalid date", ShadowToast.getTextOfLatestToast());

        form.binding.tvType.performClick(); // the "today" shortcut
        // With from set to today the range runs from today to today+3 and is valid again, so the
        // submit goes through and the leave is listed.
        assertEquals(shown(new Date()), form.binding.tvStatus.getText().toString());
        form.binding.btnSubmit.performClick();
        waitUntil(() -> current() instanceof StudentLeavesFragment && texts().contains("Trip"));
    }

    @Test
    public void theSameDatesAgainAreRefusedAndOfflineIsSaid() {
        StudentLeavesFragment list = openLeaves();
        LocalDate from = LocalDate.now().plusDays(3); // the seeded pending leave
        LeaveRequestFragment form = openForm(list);
        // The same from and to as the seeded leave make the server refuse the request. Nothing is
        // stored and the form stays open.
        pick(form.binding.tvStatus, from);
        pick(form.binding.tvDate, from);
        type(form, "Wedding");
        int before = server.stored("leaves").size();
        form.binding.btnSubmit.performClick();
        waitUntil(() -> "Leave already applied".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, server.stored("leaves").size());
        assertTrue(current() instanceof LeaveRequestFragment);

        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, submit only shows "Internet not available" and the stored count
        // is unchanged.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        form.binding.btnSubmit.performClick();
        idle();
        assertEquals("Internet not available", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.stored("leaves").size());
    }
}
