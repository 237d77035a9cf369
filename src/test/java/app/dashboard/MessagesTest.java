/*
 * Checks two message lists. The first holds broadcasts written to the phone's database before the
 * activity starts, shown in the messages tab for the selected child only, newest first. The second
 * holds the server's notifications, reached through the overview's bell and filtered by day and by
 * one child or all children. It reuses DashboardTest's static helpers to open the activity, find
 * the overview and lay out rows.
 */
package app.dashboard;

import static app.dashboard.DashboardTest.holderAt;
import static app.dashboard.DashboardTest.openMain;
import static app.dashboard.DashboardTest.overview;
import static app.dashboard.DashboardTest.pickDate;
import static org.junit.Assert.assertEquals;

import android.view.View;

import app.AppTest;
import app.home.HomeFragment;
import app.notification.db.NotificationDbHelper;
import app.notifications.NotificationsFragment;

import com.oblavia.schoolparent.main.MainActivity;
import com.oblavia.schoolparent.modelClass.Broadcast;
import com.oblavia.schooltrackingparent.R;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The messages tab (broadcasts stored on the phone) and the server's notifications list. */
public class MessagesTest extends AppTest {

    static void store(String studentId, String title, String timeStamp) {
        Broadcast broadcast = new Broadcast();
        broadcast.setTitle(title);
        // The message is the title plus " text", which the row assertion expects.
        broadcast.setMessage(title + " text");
        broadcast.setStudentId(studentId);
        broadcast.setTimeStamp(timeStamp);
        // Written straight to the local database, so it must happen before openMain for the tab to
        // load it.
        new NotificationDbHelper(context()).insertBroadcast(broadcast);
    }

    static HomeFragment messagesTab(MainActivity main) {
        waitUntil(() -> overview(main) != null);
        // The bottom navigation lives in the host fragment that holds the overview, so its view is
        // reached through getParentFragment.
        overview(main).getParentFragment().requireView().findViewById(R.id.navigation_message).performClick();
        idle();
        // The selected tab's fragment sits in the host's child manager under nav_host_fragment.
        return (HomeFragment) overview(main).getParentFragment().getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    @Test
    public void theMessagesTabListsTheChildsStoredMessagesNewestFirst() {
        store(DashboardTest.AISHA, "Holiday on Friday", "2024-03-05 08:00:00");
        store(DashboardTest.AISHA, "Bus 7 is late", "2024-03-06 07:30:00");
        // Stored for the other child, so it must not be listed.
        store(DashboardTest.OMAR, "Sports day", "2024-03-07 09:00:00");
        MainActivity main = openMain();
        HomeFragment tab = messagesTab(main);
        // Only the selected child's two broadcasts count.
        waitUntil(() -> tab.broadcasts.size() == 2);
        assertEquals(View.VISIBLE, tab.binding.broadcastList.getVisibility());
        assertEquals(View.GONE, tab.binding.noMessageLayout.getVisibility());
        List<String> first = visibleTexts(holderAt(tab.binding.broadcastList, 0).itemView);
        // The stamp 2024-03-06 07:30:00 is shown as 06 Mar 24 07:30 AM, and this row comes first
        // as the newer of the two.
        assertEquals(List.of("Bus 7 is late", "Bus 7 is late text", "06 Mar 24 07:30 AM"), first);
        assertEquals("Holiday on Friday", visibleTexts(holderAt(tab.binding.broadcastList, 1).itemView).get(0));
    }

    @Test
    public void noStoredMessagesShowsTheNoMessageState() {
        HomeFragment tab = messagesTab(openMain());
        waitUntil(() -> tab.binding.noMessageLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.binding.broadcastList.getVisibility());
        assertEquals(List.of(context().getString(R.string.no_broadcasts)), visibleTexts(tab.binding.noMessageLayout));
    }

    @Test
    public void theNotificationsListShowsADaysNotificationsForTheChildOrAllChildren() {
        MainActivity main = openMain();
        waitUntil(() -> overview(main) != null && overview(main).notificationLayout != null);
        overview(main).notificationLayout.performClick();
        idle();
        NotificationsFragment list = (NotificationsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // Today's notifications for the selected child.
        waitUntil(() -> list.notifications.size() == 2);
        assertEquals(List.of("Bus is on the way for drop off", "Student is picked up"), titles(list));
        assertEquals("Aisha Khan swiped in bus KA-01-AB-1234 at Palm Street stop", visibleTexts(holderAt(list.binding.rvList, 1).itemView).get(1));

        // Switching to all children adds one more notification for today.
        list.allStudentsBox.performClick();
        waitUntil(() -> list.notifications.size() == 3);
        assertEquals("School notice", titles(list).get(1));

        list.binding.layoutDateSelection.dateIcon.performClick();
        pickDate(list.getParentFragmentManager(), LocalDate.now().minusDays(1));
        // Yesterday has one notification.
        waitUntil(() -> list.notifications.size() == 1);
        assertEquals(List.of("Student has been dropped off"), titles(list));

        // a day without notifications
        list.binding.layoutDateSelection.dateIcon.performClick();
        pickDate(list.getParentFragmentManager(), LocalDate.now().minusDays(2));
        waitUntil(() -> list.notifications.isEmpty());
        assertEquals(View.VISIBLE, list.binding.tvNoBroadcasts.getVisibility());
    }

    static List<String> titles(NotificationsFragment list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.notifications.size(); i++) {
            // Each row is laid out and read in turn, and get(0) is the row's title.
            titles.add(visibleTexts(holderAt(list.binding.rvList, i).itemView).get(0));
        }
        return titles;
    }
}
