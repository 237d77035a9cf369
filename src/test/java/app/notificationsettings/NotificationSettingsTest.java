/*
 * Opens the notification settings from the services tile of the main screen and compares each
 * switch with what the test server stores for the selected child. open builds MainActivity once
 * per test and reuses it on later calls, then finds the screen by its class-name tag. loaded
 * treats the screen as ready when save is enabled and the list is visible. rows lays the
 * RecyclerView out by hand so its view holders exist. stored derives the expected switch states
 * from the server's notificationSettings records, counting a type with no record as on.
 */
package app.notificationsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.AppTest;
import app.parent.notification.NotificationSettingFragment;
import app.parent.ui.adapter.NotificationSettingAdapter;
import app.viewmodel.StudentListViewModel;

import com.google.gson.JsonObject;
import com.oblavia.schoolparent.main.MainActivity;
import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Notification settings, opened from the services tile: one switch per portal type, save, child change. */
public class NotificationSettingsTest extends AppTest {

    /**
     * Student IDs, matched against Student.getStudentID and the StudentID field of stored
     * settings.
     */
    static final String AISHA = "c1d2e3f4-a5b6-4c7d-8e9f-0a1b2c3d4e5f";
    static final String OMAR = "d2e3f4a5-b6c7-4d8e-9f0a-1b2c3d4e5f60";
    /** The portal's notification types, in the order the seed lists them. */
    static final List<Integer> TYPES = Arrays.asList(0, 6, 7, 10, 11);

    /**
     * Null until the first open. Once set, a later open navigates within the same activity instead
     * of building a new one.
     */
    MainActivity main;

    /** Main screen with a stored login, drawer "Services", then the notification-setting tile. */
    private NotificationSettingFragment open() {
        if (main == null) {
            storeLogin();
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Waits until the decor view shows the selected child's line, which means the students
            // have loaded.
            waitUntil(() -> visibleTexts(main.getWindow().getDecorView()).contains("Aisha  -  GV-1024"));
        }
        main.onNavigationItemSelected(main.binding.navigationView.getMenu().findItem(R.id.mService));
        waitUntil(() -> main.findViewById(R.id.llNotificationSetting) != null);
        main.findViewById(R.id.llNotificationSetting).performClick();
        // The lookup is by tag, so the fragment is found only if it was added with its class name
        // as the tag. The wait also needs its binding to be set.
        waitUntil(() -> screen() != null && screen().binding != null);
        return screen();
    }

    private NotificationSettingFragment screen() {
        return (NotificationSettingFragment) main.getSupportFragmentManager().findFragmentByTag(NotificationSettingFragment.class.getName());
    }

    private static boolean loaded(NotificationSettingFragment screen) {
        // A load in progress or a failed load leaves either save disabled or the list hidden, as
        // the child-change test checks.
        return screen.binding.btnAction.isEnabled() && screen.binding.rvStudents.getVisibility() == View.VISIBLE;
    }

    /** Lays the list out and returns its rows' holders. */
    private static List<NotificationSettingAdapter.NotificationSettingViewHolder> rows(NotificationSettingFragment screen) {
        RecyclerView list = screen.binding.rvStudents;
        // Measuring at 720 px wide and up to 4000 px high, then laying out, makes the RecyclerView
        // bind a holder per visible row. Without layout, findViewHolderForAdapterPosition returns
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        List<NotificationSettingAdapter.NotificationSettingViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A position that was not laid out yields null here.
            rows.add((NotificationSettingAdapter.NotificationSettingViewHolder) list.findViewHolderForAdapterPosition(i));
        }
        return rows;
    }

    private static List<Boolean> switches(NotificationSettingFragment screen) {
        List<Boolean> states = new ArrayList<>();
        for (NotificationSettingAdapter.NotificationSettingViewHolder row : rows(screen)) {
            states.add(row.binding.notificationSwitch.isChecked());
        }
        return states;
    }

    /** The mobile-app state the server stores for the student, per portal type (unstored types are on). */
    private static List<Boolean> stored(String studentId) {
        List<Boolean> states = new ArrayList<>();
        for (int type : TYPES) {
            // A type with no matching record counts as on.
            boolean on = true;
            // Each record that matches the student and type overwrites the value, so with
            // duplicates the last one wins. For example, a single Omar record for type 7 with
            // false gives [true, true, false, true, true].
            for (JsonObject setting : server.stored("notificationSettings")) {
                if (setting.get("StudentID").getAsString().equals(studentId) && setting.get("NotificationType").getAsInt() == type) {
                    on = setting.get("IsNotifyUsingMobileApp").getAsBoolean();
                }
            }
            states.add(on);
        }
        return states;
    }

    @Test
    public void theChildsSwitchesShowTheStoredStatesOnceLoaded() {
        NotificationSettingFragment screen = open();
        waitUntil(() -> loaded(screen));
        assertTrue(visibleTexts(screen.getView()).contains("Aisha -  GV-1024"));
        assertEquals(TYPES.size(), rows(screen).size());
        // Aisha's stored settings turn off only the second type (6).
        assertEquals(Arrays.asList(true, false, true, true, true), switches(screen));
        assertEquals(stored(AISHA), switches(screen));
        for (NotificationSettingAdapter.NotificationSettingViewHolder row : rows(screen)) {
            assertFalse(row.binding.titleView.getText().toString().isEmpty());
        }
    }

    @Test
    public void savingStoresTheSwitchesAndReopeningShowsThem() {
        NotificationSettingFragment screen = open();
        waitUntil(() -> loaded(screen));
        // Clicking the first two switches toggles them, so [true, false, …] becomes [false, true,
        // …] before saving.
        rows(screen).get(0).binding.notificationSwitch.performClick();
        rows(screen).get(1).binding.notificationSwitch.performClick();
        screen.binding.btnAction.performClick();
        waitUntil(() -> main.getString(R.string.notification_setting_is_successfully).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList(false, true, true, true, true), stored(AISHA));

        // Popping back leaves the services menu shown. open then reuses main and adds a new
        // fragment, which the wait checks is not the old one.
        main.getSupportFragmentManager().popBackStackImmediate();
        NotificationSettingFragment reopened = open();
        waitUntil(() -> reopened != screen && loaded(reopened));
        assertEquals(Arrays.asList(false, true, true, true, true), switches(reopened));
    }

    @Test
    public void refusalsAndFailuresShowTheirMessages() {
        NotificationSettingFragment screen = open();
        waitUntil(() -> loaded(screen));
        // A refusal without a code shows the generic text. With code 3, the toast is the response
        // class's warning text for that code.
        server.refuseNext("api/NotificationSetting/Save");
        screen.binding.btnAction.performClick();
        waitUntil(() -> main.getString(R.string.unable_to_change_the_notification_setting).equals(ShadowToast.getTextOfLatestToast()));

        server.refuseNext("api/NotificationSetting/Save", 3);
        screen.binding.btnAction.performClick();
        waitUntil(() -> FleetrootResponse.getWarmingMessageByCode(3, main).equals(ShadowToast.getTextOfLatestToast()));

        // a server failure after an earlier result still tells the parent
        server.failNext("api/NotificationSetting/Save", 500);
        screen.binding.btnAction.performClick();
        waitUntil(() -> main.getString(R.string.unable_to_change_the_notification_setting).equals(ShadowToast.getTextOfLatestToast()));
        // None of the three rejected saves changed Aisha's stored settings.
        assertEquals(Arrays.asList(true, false, true, true, true), stored(AISHA));
    }

    @Test
    public void changingTheChildLoadsThatChildsSettings() {
        // Added before open, so a fetch of Omar's settings returns type 7 turned off.
        server.stored("notificationSettings").add(setting(OMAR, 7, false));
        NotificationSettingFragment screen = open();
        waitUntil(() -> loaded(screen));
        StudentListViewModel students = new ViewModelProvider(main).get(StudentListViewModel.class);
        Student omar = null;
        // Picks the Student whose ID equals OMAR; omar stays null if none matches.
        for (Student student : students.getStudents()) {
            omar = OMAR.equals(student.getStudentID()) ? student : omar;
        }
        // a load that fails leaves the list hidden and save disabled
        server.failNext("api/NotificationSetting/Get", 500);
        // Passing Omar to onDataLoaded makes the screen request his settings. Here that Get fails
        // with 500.
        students.onDataLoaded(omar);
        waitUntil(() -> !loaded(screen));
        assertFalse(screen.binding.btnAction.isEnabled());
        assertEquals(View.GONE, screen.binding.rvStudents.getVisibility());

        // The second call succeeds, showing Omar's line and his switches, which match his stored
        // states.
        students.onDataLoaded(omar);
        waitUntil(() -> loaded(screen));
        assertTrue(visibleTexts(screen.getView()).contains("Omar -  GV-1031"));
        assertEquals(Arrays.asList(true, true, false, true, true), switches(screen));
        assertEquals(stored(OMAR), switches(screen));
    }

    private static JsonObject setting(String studentId, int type, boolean mobileApp) {
        // A stored setting record in the field shape stored reads: StudentID, NotificationType and
        // IsNotifyUsingMobileApp, plus the portal flag set to true.
        JsonObject setting = new JsonObject();
        setting.addProperty("StudentID", studentId);
        setting.addProperty("NotificationType", type);
        setting.addProperty("IsNotifyUsingMobileApp", mobileApp);
        setting.addProperty("IsNotifyUsingPortal", true);
        return setting;
    }
}
