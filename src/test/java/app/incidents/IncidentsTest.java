/*
 * Drives the incident list, its history and the report form through Robolectric, checking both
 * what the screens show and the incidents the test server stores. Each test starts in openMain,
 * which stores a login, builds MainActivity and waits for a selected child. openIncidents and
 * openForm then navigate by drawer item or button and wait for the expected fragment in
 * R.id.container. Screen checks go through shown, which advances the main looper before collecting
 * visible texts, and stored records are read with server.stored("incidents").
 */
package app.incidents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.AppTest;
import app.databinding.IncidentRequestBinding;
import app.incident.report.ReportIncidentFragment;
import app.viewmodel.StudentListViewModel;

import com.google.gson.JsonObject;
import com.oblavia.schoolparent.main.MainActivity;
import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schooltrackingparent.R;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The incident screens of the selected child, driven as a user does, against the server stand-in. */
public class IncidentsTest extends AppTest {

    /**
     * Student ID passed to selectStudent to switch the selected child; the list test expects no
     * incident reports for this child.
     */
    private static final String OMAR = "d2e3f4a5-b6c7-4d8e-9f0a-1b2c3d4e5f60";

    /**
     * Set by openMain. Every helper below reaches the fragment manager and the view model through
     * it, so openMain must run first.
     */
    private MainActivity main;

    private void openMain() {
        storeLogin();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The incident screens depend on a selected child, so the helper returns only once the
        // view model has published one.
        waitUntil(() -> students().getSelectedStudent().getValue() != null);
    }

    private StudentListViewModel students() {
        // A ViewModelProvider on the activity returns the same activity-scoped instance on every
        // call, so selectStudent here acts on the state the screens observe.
        return new ViewModelProvider(main).get(StudentListViewModel.class);
    }

    private Fragment current() {
        // The fragment now in R.id.container, or null before one is added; the waits below poll
        // this.
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The visible texts of the screen after a frame (so lists lay out their rows). */
    private List<String> shown() {
        // Advancing the main looper by 50 ms lets posted work and layout run. Without it,
        // RecyclerView rows may not be bound yet and their texts would be missing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return visibleTexts(current().getView());
    }

    private StudentIncidentsFragment openIncidents() {
        openMain();
        // Passes the drawer menu item straight to the activity's navigation listener, as a tap on
        // it would.
        main.onNavigationItemSelected(main.binding.navigationView.getMenu().findItem(R.id.mIncident));
        waitUntil(() -> current() instanceof StudentIncidentsFragment);
        return (StudentIncidentsFragment) current();
    }

    private ReportIncidentFragment openForm() {
        openIncidents().binding.fbCreateRequest.performClick();
        // The form counts as ready only once its incident adapter has entries, so tests never
        // select spinner positions in an empty list.
        waitUntil(() -> current() instanceof ReportIncidentFragment && ((ReportIncidentFragment) current()).adapter.getCount() > 0);
        return (ReportIncidentFragment) current();
    }

    @Test
    public void theTabsListTheChildsReportsOrTheEmptyLabels() {
        StudentIncidentsFragment list = openIncidents();
        String none = context().getString(R.string.no_records_found);
        // The open tab lists "Bus arrived late" but neither the resolved "Rash driving" nor the
        // empty label.
        waitUntil(() -> shown().contains("Bus arrived late"));
        assertFalse(shown().contains("Rash driving"));
        assertFalse(shown().contains(none));

        ((IncidentRequestBinding) list.binding).resolvedTab.performClick();
        // The resolved tab swaps the listed reports: "Rash driving" appears and "Bus arrived late"
        // is gone.
        waitUntil(() -> shown().contains("Rash driving"));
        assertFalse(shown().contains("Bus arrived late"));

        // Switching the child reloads the list. For this child the empty label shows, the
        // RecyclerView is hidden and the adapter holds no items.
        students().selectStudent(OMAR);
        waitUntil(() -> shown().contains(none));
        assertEquals(View.GONE, list.binding.requestList.getVisibility());
        assertEquals(0, list.adapter.getItemCount());
    }

    @Test
    public void theHistoryButtonListsThePastReports() {
        openMain();
        // History is reached through the services menu: the incidents tile first, then the history
        // button on that screen.
        main.onNavigationItemSelected(main.binding.navigationView.getMenu().findItem(R.id.mService));
        // The services fragment's view and tile exist only after its transaction runs, so the wait
        // checks each step before clicking.
        waitUntil(() -> current() != null && current().getView() != null && current().getView().findViewById(R.id.llIncidents) != null);
        current().getView().findViewById(R.id.llIncidents).performClick();
        waitUntil(() -> current() instanceof StudentIncidentsFragment);
        ((StudentIncidentsFragment) current()).binding.btnHistory.performClick();
        waitUntil(() -> current() instanceof IncidentsFragment);
        IncidentsFragment history = (IncidentsFragment) current();
        waitUntil(() -> shown().contains("Rash driving"));
        assertEquals(View.VISIBLE, history.binding.requestList.getVisibility());
        assertFalse(shown().contains(context().getString(R.string.no_records_found)));
        // The history holds exactly one past report, the "Rash driving" one shown above.
        assertEquals(1, history.adapter.getItemCount());
    }

    @Test
    public void aReportFromThePredefinedIncidentsIsStoredAndTheFormReturns() {
        ReportIncidentFragment form = openForm();
        // The school's three predefined incidents after the "select incident" entry.
        assertEquals(4, form.adapter.getCount());
        // Submit stays disabled while only the placeholder entry is selected.
        assertFalse(form.binding.submitButton.isEnabled());

        // Position 2 is the second incident after the placeholder. Choosing it fills the subject
        // and description from that incident and enables submit.
        form.binding.studentSpinner.setSelection(2);
        idle();
        assertEquals("Rash driving", form.binding.subjectInput.getText().toString());
        assertEquals("The bus was driven too fast or carelessly.", form.binding.descriptionInput.getText().toString());
        assertTrue(form.binding.submitButton.isEnabled());
        // Clearing the description disables submit again, so the button follows the description
        // text and not just the selection.
        form.binding.descriptionInput.setText("");
        idle();
        assertFalse(form.binding.submitButton.isEnabled());
        // Appending one character at a time fires the text watchers on each change, as typing
        // would.
        for (char c : "Took the turn too fast".toCharArray()) {
            form.binding.descriptionInput.append(String.valueOf(c));
        }
        idle();
        assertTrue(form.binding.submitButton.isEnabled());

        form.binding.dateView.performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker must not allow any date after the current moment.
        assertTrue(picker.getDatePicker().getMaxDate() <= System.currentTimeMillis());
        // Yesterday is taken from a Calendar. Its zero-based month matches the month argument
        // updateDate expects.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The drop-off radio button is the choice that the stored record below shows as TripType
        // 2.
        form.getView().findViewById(R.id.rbDropOff).performClick();
        idle();

        form.binding.submitButton.performClick();
        waitUntil(() -> current() instanceof StudentIncidentsFragment);
        // Index 2 is the third stored incident, the one this submit adds after the two already
        // present; the failure test expects the count to stay at 2.
        JsonObject stored = server.stored("incidents").get(2);
        assertEquals("Rash driving", stored.get("Subject").getAsString());
        assertEquals("Took the turn too fast", stored.get("Description").getAsString());
        assertEquals(2, stored.get("TripType").getAsInt());
        // The date is sent as local midnight in ISO form, for example yesterday's yyyy-MM-dd
        // followed by T00:00:00.
        assertEquals(LocalDate.now().minusDays(1) + "T00:00:00", stored.get("IncidentDate").getAsString());
        assertEquals(context().getString(R.string.incident_reported_successfully), ShadowToast.getTextOfLatestToast());
        // After success the form returns to the incident list, which then shows the new
        // description.
        waitUntil(() -> shown().contains("Took the turn too fast"));
    }

    @Test
    public void aRefusalShowsItsMessageAndAFailureTheFailureText() {
        ReportIncidentFragment form = openForm();
        form.binding.studentSpinner.setSelection(1);
        idle();

        // The next Create call is refused with code 14. The toast must be the warning text that
        // the response class maps that code to.
        server.refuseNext("api/ParentIncidentReport/Create", 14);
        form.binding.submitButton.performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(FleetrootResponse.getWarmingMessageByCode(14, context()), ShadowToast.getTextOfLatestToast());

        // The reset ensures the next wait sees only the toast from the failing call.
        ShadowToast.reset();
        // An HTTP 500 gives the generic failure text. The form stays open and the stored incidents
        // stay at the two present.
        server.failNext("api/ParentIncidentReport/Create", 500);
        form.binding.submitButton.performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(context().getString(R.string.failed_to_register_incident), ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof ReportIncidentFragment);
        assertEquals(2, server.stored("incidents").size());
    }
}
