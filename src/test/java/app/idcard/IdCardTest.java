/*
 * Drives the ID card request screen, opened from MainActivity's drawer after a stored login. Each
 * test opens the screen through openIdCards, sometimes seeding or scripting the server first. It
 * then either reads the two tabs' texts or files requests through request, which types into the
 * sheet and waits for the resulting toast. What was sent is checked on the server's stored idCards
 * list, which begins with one card.
 */
package app.idcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.AppTest;
import app.databinding.IdCardRequestsBinding;
import app.dialog.IdCardRequestDialogFragment;
import app.viewmodel.StudentListViewModel;

import com.google.gson.JsonObject;
import com.oblavia.schoolparent.main.MainActivity;
import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schooltrackingparent.R;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The ID card requests of the selected child, driven as a user does, against the server stand-in. */
public class IdCardTest extends AppTest {

    private static final String AISHA = "c1d2e3f4-a5b6-4c7d-8e9f-0a1b2c3d4e5f";

    private MainActivity main;

    /** The screen keeps one sheet in a static; a new process starts without it. */
    @Before
    public void forgetTheSheet() {
        // Without this, a sheet left over from an earlier test in the same JVM would still be
        // referenced.
        IdCardRequestDialogFragment.instance = null;
    }

    private Fragment current() {
        // The screen shown in the activity's main container.
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The visible texts of the screen after a frame (so lists lay out their rows). */
    private List<String> shown() {
        // Advancing the main looper's clock by 50 ms runs posted and delayed layout work before
        // the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return visibleTexts(current().getView());
    }

    /** Opens the ID card screen from the drawer, which shows the item as the portal enables it. */
    private IdCardHomeFragment openIdCards() {
        storeLogin();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The children have loaded (none when the parent has no child).
        waitUntil(() -> Boolean.FALSE.equals(new ViewModelProvider(main).get(StudentListViewModel.class).getLoading().getValue()));
        MenuItem item = main.binding.navigationView.getMenu().findItem(R.id.mIdCardRequest);
        // Calls the drawer handler directly, as a tap would.
        main.onNavigationItemSelected(item);
        waitUntil(() -> current() instanceof IdCardHomeFragment);
        assertTrue(item.isVisible());
        return (IdCardHomeFragment) current();
    }

    /** Opens the new-request sheet, types the note key by key and saves. */
    private IdCardRequestDialogFragment request(IdCardHomeFragment screen, String note) {
        // Clears earlier toasts so the wait below ends only on this save's toast.
        ShadowToast.reset();
        screen.binding.createRequestButton.performClick();
        idle();
        // The screen keeps the sheet it opened, and it is read after idle so the field is set.
        IdCardRequestDialogFragment sheet = screen.dialog;
        for (char c : note.toCharArray()) {
            // Appending one character at a time gives text listeners one change per key, as typing
            // does.
            sheet.binding.nameInput.append(String.valueOf(c));
        }
        idle();
        sheet.binding.saveButton.performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        return sheet;
    }

    @Test
    public void answeredRequestsListNewestAnswerFirstAndUndatedOnesLast() {
        // This is the server's own list, so edits made here change what the screen will load.
        List<JsonObject> cards = server.stored("idCards");
        // deepCopy keeps the first card's other fields; only the id, the code and the answer date
        // differ.
        JsonObject undated = cards.get(0).deepCopy();
        undated.addProperty("Id", "6a0d1e2f-3b4c-4d5e-8f6a-7b8c9d0e1f02");
        undated.addProperty("Code", "IDC-0002");
        undated.remove("RespondedOn");
        JsonObject recent = cards.get(0).deepCopy();
        recent.addProperty("Id", "6a0d1e2f-3b4c-4d5e-8f6a-7b8c9d0e1f03");
        recent.addProperty("Code", "IDC-0003");
        // Answered three days ago, which the expected order places ahead of the first card's
        // answer.
        recent.addProperty("RespondedOn", java.time.LocalDate.now().minusDays(3) + "T11:00:00");
        cards.add(undated);
        cards.add(recent);
        IdCardHomeFragment screen = openIdCards();
        // Waits for the list request before switching tabs.
        waitUntil(() -> server.requests().contains("GET api/NewIDCard/GetAllByParent"));
        ((IdCardRequestsBinding) screen.binding).historyTab.performClick();
        waitUntil(() -> shown().contains("IDC-0003"));
        List<String> codes = new java.util.ArrayList<>(shown());
        // Keeps only the card codes, so the check is on their order.
        codes.removeIf(text -> !text.startsWith("IDC-"));
        // Newest answer first, then the first card, then the card without RespondedOn last.
        assertEquals(List.of("IDC-0003", "IDC-0001", "IDC-0002"), codes);
    }

    @Test
    public void theTabsListTheChildsOpenAndAnsweredRequests() {
        IdCardHomeFragment screen = openIdCards();
        waitUntil(() -> server.requests().contains("GET api/NewIDCard/GetAllByParent"));
        // The open tab is empty, because the only stored card is answered.
        assertTrue(shown().contains(context().getString(R.string.no_records_found)));
        ((IdCardRequestsBinding) screen.binding).historyTab.performClick();
        waitUntil(() -> shown().contains("IDC-0001"));
        assertTrue(shown().contains("New card issued"));
        assertFalse(shown().contains(context().getString(R.string.no_records_found)));
    }

    @Test
    public void aNewRequestIsSentAndListedAndASecondOneIsRefused() {
        IdCardHomeFragment screen = openIdCards();
        IdCardRequestDialogFragment sheet = request(screen, "Card lost");
        assertEquals(context().getString(R.string.new_id_card_rquest_success), ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.getDialog() != null && sheet.getDialog().isShowing());
        // Index 1 is the new request, after the one card stored at the start.
        JsonObject stored = server.stored("idCards").get(1);
        assertEquals(AISHA, stored.get("StudentID").getAsString());
        assertEquals("Card lost", stored.get("Note").getAsString());
        waitUntil(() -> shown().contains("IDC-0002") && shown().contains("Card lost"));

        // A second request while one is open is refused, and nothing more is stored.
        request(screen, "Still lost");
        assertEquals(context().getString(R.string.already_requested_to_id_card), ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.stored("idCards").size());
    }

    @Test
    public void aServerCodeShowsItsMessage() {
        IdCardHomeFragment screen = openIdCards();
        // The next create call answers with code 3, and the toast must be the message mapped for
        // that code.
        server.refuseNext("api/NewIDCard/Create", 3);
        request(screen, "Card lost");
        assertEquals(FleetrootResponse.getWarmingMessageByCode(3, context()), ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.stored("idCards").size());
    }

    @Test
    public void withNoChildTheScreenAsksToSelectOne() {
        // With no students at all, no child is selected.
        server.stored("students").clear();
        IdCardHomeFragment screen = openIdCards();
        screen.binding.createRequestButton.performClick();
        idle();
        // A snackbar asks for a child, and no sheet is created.
        TextView text = screen.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(context().getString(R.string.select_student), text.getText().toString());
        assertEquals(null, screen.dialog);
    }

    @Test
    public void aFailedRequestSaysSo() {
        IdCardHomeFragment screen = openIdCards();
        // An HTTP 500 on create gives the generic error and stores nothing.
        server.failNext("api/NewIDCard/Create", 500);
        request(screen, "Card lost");
        assertEquals(context().getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.stored("idCards").size());
    }

    @Test
    public void aRequestAfterARefusalIsAnsweredThoughTheListFailed() {
        IdCardHomeFragment screen = openIdCards();
        // The first attempt is refused; the list reload then fails, yet the second create still
        // succeeds and shows its success toast.
        server.refuseNext("api/NewIDCard/Create", 3);
        request(screen, "Card lost");
        server.failNext("api/NewIDCard/GetAllByParent", 500);
        request(screen, "Card lost");
        assertEquals(context().getString(R.string.new_id_card_rquest_success), ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.stored("idCards").size());
    }

    @Test
    public void aClosedScreenIsNotKeptByTheSheet() {
        IdCardHomeFragment screen = openIdCards();
        screen.binding.createRequestButton.performClick();
        idle();
        // Navigating home replaces the screen while its sheet is open, and the static must be
        // cleared once the screen is gone.
        main.onNavigationItemSelected(main.binding.navigationView.getMenu().findItem(R.id.mHome));
        waitUntil(() -> !screen.isAdded());
        assertNull(IdCardRequestDialogFragment.instance);
    }
}
