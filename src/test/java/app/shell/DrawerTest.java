/*
 * Exercises MainActivity's navigation: the drawer items and their checked state, items hidden by
 * portal settings, the order of back-button steps, the toolbar's child picker, and a confirm from
 * a notification that survives a rotation. The static helpers here (openMain, select, shown,
 * checked, slide, title) are also used by AccountTest. openMain stores a login and then waits
 * until the view model's selected student has loaded, because the title, the picker and the
 * screens depend on it.
 */
package app.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import app.AppTest;
import app.attendance.AttendanceFragment;
import app.dialog.StudentSelectDialogFragment;
import app.idcard.IdCardHomeFragment;
import app.incidents.StudentIncidentsFragment;
import app.leaves.StudentLeavesFragment;
import app.main.DashboardFragment;
import app.parent.payment.PayNowFragment;
import app.services.changelocation.ChangeLocationRequestsFragment;
import app.services.location.ServicesHomeFragment;

import com.google.gson.JsonObject;
import com.oblavia.schoolparent.main.MainActivity;
import com.oblavia.schooltrackingparent.R;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The main screen's drawer, back button and child picker, with the seeded parent logged in. */
public class DrawerTest extends AppTest {

    @Before
    public void forgetPicker() {
        // The picker keeps a static instance, and clearing it before each test stops one test's
        // picker from carrying into the next.
        StudentSelectDialogFragment.instance = null;
    }

    static MainActivity openMain() {
        storeLogin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The selected student comes from the server asynchronously, so it is null at first.
        waitUntil(() -> main.model.getSelectedStudent().getValue() != null);
        return main;
    }

    static void select(MainActivity main, int item) {
        // The listener is called directly instead of tapping the drawer, and idle lets the
        // fragment transaction commit.
        main.onNavigationItemSelected(main.binding.navigationView.getMenu().findItem(item));
        idle();
    }

    static Fragment shown(MainActivity main) {
        // The container holds whichever screen is currently shown.
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static int checked(MainActivity main) {
        return main.binding.navigationView.getCheckedItem().getItemId();
    }

    @Test
    public void eachItemOpensItsScreenAndIsChecked() {
        MainActivity main = openMain();
        // Insertion order is kept so that Home comes last; each selection then moves away from the
        // screen shown before it.
        Map<Integer, Class<?>> screens = new LinkedHashMap<>();
        screens.put(R.id.mAttendance, AttendanceFragment.class);
        screens.put(R.id.mService, ServicesHomeFragment.class);
        screens.put(R.id.mLeaveRequest, StudentLeavesFragment.class);
        screens.put(R.id.mIncident, StudentIncidentsFragment.class);
        screens.put(R.id.mPayment, PayNowFragment.class);
        screens.put(R.id.mIdCardRequest, IdCardHomeFragment.class);
        screens.put(R.id.mChangeLocationRequest, ChangeLocationRequestsFragment.class);
        screens.put(R.id.mHome, DashboardFragment.class);
        for (Map.Entry<Integer, Class<?>> screen : screens.entrySet()) {
            assertTrue(main.binding.navigationView.getMenu().findItem(screen.getKey()).isVisible());
            select(main, screen.getKey());
            assertEquals(screen.getValue(), shown(main).getClass());
            assertEquals((int) screen.getKey(), checked(main));
        }
    }

    @Test
    public void thePortalSettingsHideDisabledItems() {
        // The seeded portal settings are changed before openMain, so the activity reads these
        // flags when it starts; flags left alone keep their items visible.
        JsonObject flags = server.stored("portalSettings").get(0).getAsJsonObject("CommuteSettingViewModel");
        flags.addProperty("ParentAppIdCardRequestEnabled", false);
        flags.addProperty("ParentAppPaymentEnabled", false);
        MainActivity main = openMain();
        assertFalse(main.binding.navigationView.getMenu().findItem(R.id.mIdCardRequest).isVisible());
        assertFalse(main.binding.navigationView.getMenu().findItem(R.id.mPayment).isVisible());
        assertTrue(main.binding.navigationView.getMenu().findItem(R.id.mIncident).isVisible());
        assertTrue(main.binding.navigationView.getMenu().findItem(R.id.mChangeLocationRequest).isVisible());
    }

    /** Lets the drawer's slide run its frames (drawing would step it on a device). */
    static void slide(MainActivity main) {
        // Forty 16 ms frames give 640 ms of looper time, and computeScroll advances the drawer's
        // scroller once per frame.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.drawer.computeScroll();
        }
    }

    @Test
    public void backClosesTheDrawerThenReturnsThenLeaves() {
        MainActivity main = openMain();
        main.drawer.openDrawer(GravityCompat.START);
        slide(main);
        assertTrue(main.drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, the first back press only closes it and the dashboard stays.
        main.onBackPressed();
        slide(main);
        assertFalse(main.drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(shown(main) instanceof DashboardFragment);

        select(main, R.id.mAttendance);
        // From another screen, back returns to the dashboard and checks Home again; a further back
        // on the dashboard finishes the activity.
        main.onBackPressed();
        idle();
        assertTrue(shown(main) instanceof DashboardFragment);
        assertEquals(R.id.mHome, checked(main));
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** The toolbar's "First - No" title, spaces folded. */
    static String title(MainActivity main) {
        // Runs of whitespace are folded to one space, so padding or line breaks in the view do not
        // affect comparisons.
        return main.binding.toolbarBinding.titleText.getText().toString().trim().replaceAll("\\s+", " ");
    }

    @Test
    public void theToolbarPickerSwitchesTheChild() {
        MainActivity main = openMain();
        assertEquals("Aisha - GV-1024", title(main));
        // Swipe-report requests are counted before switching, so the later wait can detect a new
        // one.
        long reports = server.requests().stream().filter(r -> r.endsWith("Trip/GetSwipeReports")).count();

        main.binding.toolbarBinding.titleText.performClick();
        idle();
        StudentSelectDialogFragment picker = (StudentSelectDialogFragment) main.getSupportFragmentManager().findFragmentByTag("StudentDialog");
        ListView list = ((AlertDialog) picker.getDialog()).getListView();
        // Two children are seeded, and index 1 is the second one.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Omar Khan", list.getAdapter().getItem(1).toString().trim());
        list.performItemClick(null, 1, 1);
        idle();

        // getDialog can be null once the picker is dismissed, hence the null check.
        assertFalse(picker.getDialog() != null && picker.getDialog().isShowing());
        assertEquals("Omar - GV-1031", title(main));
        assertEquals("Green Valley School", main.binding.toolbarBinding.subtitleText.getText().toString());
        // The header avatar must be the male drawable for the second child, checked by the
        // resource it was created from.
        assertEquals(R.drawable.ic_male, shadowOf(((ImageView) main.binding.navigationView.getHeaderView(0)
                .findViewById(R.id.imgProfile)).getDrawable()).getCreatedFromResId());
        // Switching the child triggers a fresh swipe-report request.
        waitUntil(() -> server.requests().stream().filter(r -> r.endsWith("Trip/GetSwipeReports")).count() > reports);
    }

    @Test
    public void aConfirmFromANotificationIsSentOnceThoughTheScreenRotates() {
        storeLogin();
        String student = server.stored("students").get(0).get("StudentID").getAsString();
        // The action and extras build the intent a notification's Confirm button would send, for
        // notification type "11" and the first seeded student.
        android.content.Intent confirm = new android.content.Intent(context(), MainActivity.class).setAction("Confirm")
                .putExtra("ConfirmButton", "Confirm").putExtra("StudentID", student).putExtra("NotificationType", "11");
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, confirm).setup();
        waitUntil(() -> server.stored("confirmations").size() == 1);
        // recreate rebuilds the activity with the same intent; after 1.5 s of wall time there must
        // still be exactly one confirmation, so the recreated activity does not send it again.
        main.recreate();
        long until = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > until);
        assertEquals(1, server.stored("confirmations").size());
    }
}
