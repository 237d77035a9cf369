/*
 * Feeds Firebase data messages and raw messaging broadcasts to the app's service and receivers. It
 * then checks the posted notifications, their channels, groups, action buttons and tap intents,
 * and the screens those intents open in MainActivity. receive builds a new service for each
 * message, and the test that checks the driver number reuses one service on purpose. Notifications
 * are read back by id: a summary numbered 1, 2 per child in the order children first appear, and
 * child notifications counting up from 11 for the first child and from 21 for the second.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.AppTest;
import app.idcard.IdCardHomeFragment;
import app.incidents.StudentIncidentsFragment;
import app.livetracking.LiveTrackingFragment;
import app.services.changelocation.ChangeLocationRequestsFragment;
import app.voicesettings.SettingsActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.oblavia.schoolparent.Login.LoginActivity;
import com.oblavia.schoolparent.Login.SplashScreenActivity;
import com.oblavia.schoolparent.fcmServices.MyFirebaseMessagingService;
import com.oblavia.schoolparent.fcmServices.NotificationReceiver;
import com.oblavia.schoolparent.main.MainActivity;
import com.oblavia.schooltrackingparent.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import standin.server.SchoolServer;

/** Push messages delivered as the platform does, to the app's messaging service and receivers. */
public class PushTest extends AppTest {

    /**
     * Student ids of the two children; each id gets its own summary notification and group.
     */
    static final String AISHA = "c1d2e3f4-a5b6-4c7d-8e9f-0a1b2c3d4e5f";
    static final String OMAR = "d2e3f4a5-b6c7-4d8e-9f0a-1b2c3d4e5f60";
    static final String BODY = "Aisha Khan swiped in Bus KA-01-AB-1234 at Palm Street stop";

    private static NotificationManager notifications() {
        return (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** A data message as FCM hands it to the app's messaging service. */
    private static void receive(String studentId, String type, String alertType, String... more) {
        // Every message carries the same title and body; only the student, the notification type
        // and the alert type vary per call.
        Bundle data = new Bundle();
        data.putString("StudentID", studentId);
        data.putString("title", "Student is picked up");
        data.putString("body", BODY);
        data.putString("NotificationType", type);
        data.putString("TransportAlertType", alertType);
        // The varargs are read as key/value pairs, two at a time, so an odd count throws on the
        // last key.
        for (int i = 0; i < more.length; i += 2) {
            data.putString(more[i], more[i + 1]);
        }
        // Each call builds and creates a new service, then hands it a RemoteMessage made from the
        // bundle.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
    }

    private static Notification posted(int id) {
        // Returns null when no notification with this id is active, which the tests use to check
        // cancelling.
        return shadowOf(notifications()).getNotification(id);
    }

    private static List<String> actions(Notification notification) {
        List<String> titles = new ArrayList<>();
        // A notification without buttons has a null actions array, which is returned as an empty
        // list.
        if (notification.actions != null) {
            for (Notification.Action action : notification.actions) {
                titles.add(action.title.toString());
            }
        }
        return titles;
    }

    private static Intent action(Notification notification, String title) {
        for (Notification.Action action : notification.actions) {
            if (action.title.toString().equals(title)) {
                // The saved intent is the one inside the action's PendingIntent, so a test can
                // deliver it to an activity itself.
                return shadowOf(action.actionIntent).getSavedIntent();
            }
        }
        throw new AssertionError("no action " + title);
    }

    private static String text(Notification notification, String key) {
        return notification.extras.getCharSequence(key).toString().trim();
    }

    private ActivityController<MainActivity> openMain(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Waits until the decor view shows "Aisha  -  GV-1024" (two spaces on each side of the
        // dash), so the child has loaded before the test acts.
        waitUntil(() -> visibleTexts(controller.get().getWindow().getDecorView()).contains("Aisha  -  GV-1024"));
        return controller;
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void aMessagePostsASummaryAndAChildNotificationPerChild() {
        // Type 7 for the first child and type 0 for the second give two summaries (1, 2) and two
        // child notifications (11, 21).
        receive(AISHA, "7", "7");
        receive(OMAR, "0", "0");

        List<String> channels = new ArrayList<>();
        for (NotificationChannel channel : notifications().getNotificationChannels()) {
            channels.add(channel.getId());
        }
        // Both channel ids must exist; on failure the assertion message lists the channels
        // actually created.
        assertTrue(channels.toString(), channels.contains("parent_channel_id") && channels.contains("channel_id"));
        assertEquals(4, shadowOf(notifications()).size());
        // per child: a summary (1, 2) and its child notification (11, 21) in one group
        int[][] ids = {{1, 11}, {2, 21}};
        for (int[] pair : ids) {
            Notification summary = posted(pair[0]);
            Notification child = posted(pair[1]);
            assertEquals("parent_channel_id", summary.getChannelId());
            assertTrue((summary.flags & Notification.FLAG_GROUP_SUMMARY) != 0);
            assertEquals("channel_id", child.getChannelId());
            assertEquals(summary.getGroup(), child.getGroup());
            assertEquals("Student is picked up", text(child, Notification.EXTRA_TITLE));
            // localized: "Bus" reads as the app's word for it
            assertEquals("Aisha Khan swiped in bus KA-01-AB-1234 at Palm Street stop", text(child, Notification.EXTRA_TEXT));
        }
        // Each child has its own group, so the two summaries must not share one.
        assertTrue(posted(1).getGroup() != null && !posted(1).getGroup().equals(posted(2).getGroup()));
    }

    @Test
    public void theActionsTrackCallAndConfirm() {
        storeLogin();
        // A running, logged-in main screen is needed so that action intents can be delivered to it
        // through newIntent.
        ActivityController<MainActivity> main = openMain(new Intent(context(), MainActivity.class));

        receive(AISHA, "7", "7");
        // Type 7 offers only "track"; delivering its intent to the running activity swaps the
        // container to live tracking.
        assertEquals(List.of("track"), actions(posted(11)));
        main.newIntent(action(posted(11), "track"));
        waitUntil(() -> shown(main.get()) instanceof LiveTrackingFragment);

        receive(AISHA, "2", "2", "DriverNo", "+971501234567");
        // A DriverNo field adds a "call" action that dials at once: ACTION_CALL with a tel: Uri of
        // the number. This third message for the child posts as 12.
        Intent call = action(posted(12), "call");
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+971501234567", call.getDataString());

        // the offboard alert (11) asks the parent to confirm
        receive(AISHA, "11", "11", "DriverNo", "+971501234567");
        assertEquals(List.of("call", "confirm"), actions(posted(13)));
        main.newIntent(action(posted(13), "confirm"));
        // The confirm intent makes the app store one confirmation on the server for this student,
        // then thank the parent.
        waitUntil(() -> server.stored("confirmations").size() == 1);
        assertEquals(AISHA, server.stored("confirmations").get(0).get("StudentID").getAsString());
        waitUntil(() -> "Thanks for your confirmation".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tappingANotificationOpensTheScreenOfItsTypeThroughTheSplash() {
        storeLogin();
        // Each row holds the type, the RecordID and a text to wait for. The type "0" row has only
        // two entries, and the continue below skips the reads of c[2].
        String[][] cases = {{"0", ""}, {"8", "7b1e2f3a-4c5d-4e6f-9a7b-8c9d0e1f2a01", "CL-0001"},
                {"9", "6a0d1e2f-3b4c-4d5e-8f6a-7b8c9d0e1f01", "IDC-0001"}, {"10", "5f9c0d1e-2a3b-4c4d-9e5f-6a7b8c9d0e02", "INC-0002"}};
        for (String[] c : cases) {
            // Clears earlier cases' notifications so that childId finds this case's child
            // notification.
            notifications().cancelAll();
            receive(AISHA, c[0], "0", "RecordID", c[1]);
            // The tap intent opens the splash screen, not MainActivity directly.
            Intent tap = shadowOf(posted(childId()).contentIntent).getSavedIntent();
            assertEquals(SplashScreenActivity.class.getName(), tap.getComponent().getClassName());
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, tap).setup().get();
            // Runs the main looper 1.6 s ahead before the splash's next started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
            MainActivity main = openMain(shadowOf(splash).getNextStartedActivity()).get();

            if (c[0].equals("0")) {
                waitUntil(() -> ((BottomNavigationView) main.findViewById(R.id.nav_view)).getSelectedItemId() == R.id.navigation_message);
                continue;
            }
            waitUntil(() -> visibleTexts(main.getWindow().getDecorView()).contains(c[2]));
            Fragment screen = shown(main);
            // Each of the three screens keeps the record id it highlights in its adapter's
            // headerText; the cast is chosen by fragment type and the value is compared with the
            // RecordID sent.
            String highlighted = screen instanceof ChangeLocationRequestsFragment ? ((ChangeLocationRequestsFragment) screen).adapter.headerText
                    : screen instanceof IdCardHomeFragment ? ((IdCardHomeFragment) screen).viewModel.adapter.headerText
                    : ((StudentIncidentsFragment) screen).adapter.headerText;
            assertEquals(c[1], highlighted);
        }
    }

    /** The id of the posted child notification (the one that is not a group summary). */
    private static int childId() {
        // Starts at 11 to skip summary ids below it; the lowest posted id from 11 up to 99 is
        // returned.
        for (int id = 11; id < 100; id++) {
            if (posted(id) != null) {
                return id;
            }
        }
        throw new AssertionError("no child notification");
    }

    @Test
    public void aNewTokenIsSentAtTheNextLogin() {
        // The token arrives before any login, and the login request is expected to carry it as
        // fcm_token.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("fcm-token-1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        // The first visible plain field is the username and the second is the password.
        List<EditText> fields = fields(login.binding.getRoot(), new ArrayList<>());
        for (int i = 0; i < 2; i++) {
            // Types one character at a time, as a keyboard would, and idles after each field.
            for (char c : (i == 0 ? SchoolServer.USERNAME : SchoolServer.PASSWORD).toCharArray()) {
                fields.get(i).append(String.valueOf(c));
            }
            idle();
        }
        login.binding.loginButton.performClick();
        waitUntil(() -> server.stored("logins").size() == 1);
        JsonObject device = server.stored("logins").get(0);
        assertEquals("fcm-token-1", device.get("fcm_token").getAsString());
    }

    private static List<EditText> fields(View view, List<EditText> found) {
        // Collects visible EditTexts depth-first in layout order and leaves out
        // AutoCompleteTextView, which is itself an EditText.
        if (view instanceof EditText && view.getVisibility() == View.VISIBLE && !(view instanceof AutoCompleteTextView)) {
            found.add((EditText) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fields(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    @Test
    public void aBroadcastIsStoredShownAndSpokenWhenTheVoiceIsOn() {
        storeLogin();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Clicking the switch turns the voice on. UK availability is added so that the
        // text-to-speech engine reports the language as usable.
        settings.binding.switchVoice.performClick();
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);

        // Sent as the platform's raw messaging broadcast, with the title and body in
        // gcm.notification extras instead of data fields.
        Intent broadcast = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("gcm.notification.title", "School notice")
                .putExtra("gcm.notification.body", "Buses leave at noon on Thursday")
                .putExtra("StudentID", AISHA).putExtra("NotificationType", "0");
        context().sendBroadcast(broadcast);
        idle();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNotNull(tts);
        // The test fires the init listener with SUCCESS itself, then runs the looper 500 ms so the
        // queued speech takes place.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("Buses leave at noon on Thursday", shadowOf(tts).getLastSpokenText());

        MainActivity main = openMain(new Intent(context(), MainActivity.class)).get();
        // The message tab lists the stored broadcast's title and body.
        main.findViewById(R.id.navigation_message).performClick();
        waitUntil(() -> visibleTexts(main.getWindow().getDecorView()).contains("School notice"));
        assertTrue(visibleTexts(main.getWindow().getDecorView()).contains("Buses leave at noon on Thursday"));
    }

    @Test
    public void theNotificationReceiverCancelsTheChildAndThanks() {
        receive(AISHA, "7", "7");
        assertNotNull(posted(11));
        // An explicit intent to NotificationReceiver names the child notification 11 and the "Msg"
        // button.
        context().sendBroadcast(new Intent(context(), NotificationReceiver.class)
                .putExtra("childNotificationId", 11).putExtra("Button", "Msg"));
        idle();
        assertNull(posted(11));
        // Only the child notification is cancelled; its summary 1 stays posted.
        assertNotNull(posted(1));
        assertEquals("Thanks for your confirmation", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChildKeepsItsGroupWhenASecondChildSortsBeforeIt() {
        // The second child takes summary 1 and child 11, the first child takes summary 2 and child
        // 21, and the second child's next message posts 12. Notification 12 must join 11's group,
        // and summary 2 must still open the first child.
        receive(OMAR, "0", "0");
        receive(AISHA, "0", "0");
        receive(OMAR, "0", "0");
        assertEquals(posted(11).getGroup(), posted(12).getGroup());
        assertEquals(AISHA, shadowOf(posted(2).contentIntent).getSavedIntent().getStringExtra("StudentID"));
    }

    @Test
    public void manyMessagesForOneChildLeaveTheOtherChildsNotificationsAlone() {
        receive(AISHA, "0", "0");
        receive(OMAR, "0", "0");
        // Ten more messages for the first child count its child ids up from 21's neighbours. Id 21
        // must still hold the second child's group and intent.
        for (int i = 0; i < 10; i++) {
            receive(AISHA, "0", "0");
        }
        assertEquals(posted(2).getGroup(), posted(21).getGroup());
        assertEquals(OMAR, shadowOf(posted(21).contentIntent).getSavedIntent().getStringExtra("StudentID"));
    }

    @Test
    public void aMessageWithoutAStudentIsStillShown() {
        // A message whose StudentID is null still posts child notification 11 with its title.
        receive(null, "0", "0");
        assertNotNull(posted(11));
        assertEquals("Student is picked up", text(posted(11), Notification.EXTRA_TITLE));
    }

    @Test
    public void aSecondMessageToTheSameServiceDoesNotReuseTheDriverNumber() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle data = new Bundle();
        data.putString("StudentID", AISHA);
        data.putString("title", "Driver is on the way");
        data.putString("body", BODY);
        data.putString("NotificationType", "2");
        data.putString("TransportAlertType", "2");
        data.putString("DriverNo", "+971501234567");
        // Each message gets a copy of the bundle, so removing DriverNo afterwards leaves the first
        // message intact. Only the first message may show "call".
        service.onMessageReceived(new RemoteMessage(new Bundle(data)));
        data.remove("DriverNo");
        service.onMessageReceived(new RemoteMessage(new Bundle(data)));
        assertEquals(List.of("call"), actions(posted(11)));
        assertEquals(List.of(), actions(posted(12)));
    }

    @Test
    public void trackStillTracksWhenTwoWayConfirmationIsOn() {
        storeLogin();
        // commit writes the TwoWay flag synchronously, before the main screen is built.
        context().getSharedPreferences("TwoWay", Context.MODE_PRIVATE).edit().putBoolean("isEnable", true).commit();
        ActivityController<MainActivity> main = openMain(new Intent(context(), MainActivity.class));

        receive(AISHA, "7", "7");
        // With two-way confirmation on, type 7 also offers "confirm", yet "track" only tracks and
        // stores no confirmation.
        assertEquals(List.of("track", "confirm"), actions(posted(11)));
        main.newIntent(action(posted(11), "track"));
        waitUntil(() -> shown(main.get()) instanceof LiveTrackingFragment);
        assertTrue(server.stored("confirmations").isEmpty());
    }
}
