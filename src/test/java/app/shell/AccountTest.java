/*
 * Drives the main screen's drawer items for settings, change password and logout through
 * Robolectric, against a fake school server whose request log and stored collections the tests
 * inspect. Helpers shared with DrawerTest and LoginFormTest open the main screen, select drawer
 * items and type into fields. idle and waitUntil let background calls and main-looper tasks finish
 * before each assertion. It also checks that a toast reporting HTTP 401 logs the user out, while a
 * toast that merely contains similar digits keeps the login.
 */
package app.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.AppTest;
import app.dialog.ChangePasswordDialogFragment;
import app.parent.notification.NotificationSettingFragment;
import app.session.AppUtils;
import app.voicesettings.SettingsActivity;

import com.oblavia.schoolparent.Login.LoginActivity;
import com.oblavia.schoolparent.main.MainActivity;
import com.oblavia.schooltrackingparent.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.SchoolServer;

/** Settings, change password, logout and the HTTP 400/401 rule, from the main screen's drawer. */
public class AccountTest extends AppTest {

    /**
     * Matching by suffix ignores the server's base URL; it searches every request logged so far in
     * the test.
     */
    private static boolean called(String path) {
        return server.requests().stream().anyMatch(r -> r.endsWith(path));
    }

    @Test
    public void settingsSwitchesPersistAndTheNotificationRowOpensItsScreen() {
        // The login is stored before the activity is built, so MainActivity starts as a logged-in
        // parent.
        storeLogin();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        DrawerTest.select(main, R.id.mSetting);
        // Robolectric records started activities without launching them, so the test builds
        // SettingsActivity from the captured intent.
        Intent open = shadowOf(main).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
        // Both switches start off for a freshly stored login.
        assertFalse(settings.binding.switchVoice.isChecked());
        assertFalse(settings.binding.switchNotification.isChecked());
        settings.binding.switchVoice.performClick();
        settings.binding.switchNotification.performClick();

        // A second instance built from the same intent reads the switches back, which shows the
        // clicks were persisted and not only held by the first views.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
        assertTrue(again.binding.switchVoice.isChecked());
        assertTrue(again.binding.switchNotification.isChecked());

        // The notification row finishes Settings and starts an intent; delivering that intent to
        // the still-running main activity through newIntent should show
        // NotificationSettingFragment while Settings stays checked in the drawer.
        again.binding.rlNotification.performClick();
        assertTrue(again.isFinishing());
        controller.newIntent(shadowOf(again).getNextStartedActivity());
        idle();
        assertTrue(DrawerTest.shown(main) instanceof NotificationSettingFragment);
        assertEquals(R.id.mSetting, DrawerTest.checked(main));
    }

    private static ChangePasswordDialogFragment openChangePassword(MainActivity main) {
        DrawerTest.select(main, R.id.mChangePassword);
        // The dialog is held in a field on the activity, which is how the test reaches it.
        assertTrue(main.changePasswordDialog.getDialog().isShowing());
        return main.changePasswordDialog;
    }

    /** Fills current, new and confirm, then submits. */
    private static void submit(ChangePasswordDialogFragment dialog, String current, String password, String confirm) {
        List<EditText> fields = LoginFormTest.editTexts(dialog.binding.getRoot(), new ArrayList<>());
        // The fields come in this order: username (already filled in), current, new, confirm.
        assertEquals(SchoolServer.USERNAME, fields.get(0).getText().toString());
        LoginFormTest.type(fields.get(1), current);
        LoginFormTest.type(fields.get(2), password);
        LoginFormTest.type(fields.get(3), confirm);
        dialog.binding.btnSubmit.performClick();
        idle();
    }

    @Test
    public void changePasswordRefusesWrongInputAndTheNewPasswordLogsIn() {
        MainActivity main = DrawerTest.openMain();
        ChangePasswordDialogFragment dialog = openChangePassword(main);
        // The server rejects a wrong current password; the toast reports it and the dialog stays
        // open.
        submit(dialog, "not-my-password", "newSecret9", "newSecret9");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Current password doesn't match.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.getDialog().isShowing());
        dialog.binding.btnCancel.performClick();
        idle();

        // The request count is taken before submitting, so the next assertion proves that a
        // confirm mismatch is caught on the device without any request.
        int requests = server.requests().size();
        dialog = openChangePassword(main);
        submit(dialog, SchoolServer.PASSWORD, "newSecret9", "newSecret8");
        assertEquals(main.getString(R.string.passwords_do_not_match), dialog.binding.ilConfirmPassword.getError().toString());
        assertEquals(requests, server.requests().size());
        dialog.binding.btnCancel.performClick();
        idle();

        ChangePasswordDialogFragment last = openChangePassword(main);
        submit(last, SchoolServer.PASSWORD, "newSecret9", "newSecret9");
        // The wait is for this exact text, because the toast from the first attempt may still be
        // the latest one.
        waitUntil(() -> main.getString(R.string.password_has_been_updated_successfully).equals(ShadowToast.getTextOfLatestToast()));
        idle();
        // A successful change dismisses and removes the dialog fragment.
        assertFalse(last.isAdded());

        // The fake server's loginAs gives null for the old password; the new password is then
        // tried through the real login screen.
        assertNull(server.loginAs(SchoolServer.USERNAME, SchoolServer.PASSWORD));
        LoginActivity login = LoginFormTest.open();
        LoginFormTest.type(LoginFormTest.field(login, 0), SchoolServer.USERNAME);
        LoginFormTest.type(LoginFormTest.field(login, 1), "newSecret9");
        login.binding.loginButton.performClick();
        // peek waits without consuming the intent, and getNextStartedActivity then takes it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    private static AlertDialog openLogout(MainActivity main) {
        DrawerTest.select(main, R.id.mLogout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Back at the login screen with the stored user cleared. */
    private static void assertLoggedOut(MainActivity main) {
        // Logout runs asynchronously, so the check waits until the activity is finishing.
        waitUntil(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A null user info means the stored login was cleared.
        assertNull(AppUtils.getUserInfo(main));
    }

    @Test
    public void logoutAsksFirstAndTellsTheServer() {
        MainActivity main = DrawerTest.openMain();
        AlertDialog cancelled = openLogout(main);
        cancelled.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(cancelled.isShowing());
        assertFalse(main.isFinishing());
        // Cancelling sends no logout request and keeps the stored user.
        assertFalse(called("api/Account/Logout"));
        assertNotNull(AppUtils.getUserInfo(main));

        openLogout(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertLoggedOut(main);
        assertEquals(1, server.stored("logouts").size());
    }

    @Test
    public void anHttp401ToastLogsOut() {
        MainActivity main = DrawerTest.openMain();
        // failNext makes the next logout call answer 401; the user is still logged out locally,
        // but the server records no logout.
        server.failNext("api/Account/Logout", 401);
        openLogout(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertLoggedOut(main);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("401"));
        assertEquals(0, server.stored("logouts").size());
    }

    @Test
    public void aToastWithTheseDigitsInItsTextKeepsTheLogin() {
        MainActivity main = DrawerTest.openMain();
        // The numbers 4001 and 400 appear only inside unrelated text, and they must not trigger a
        // logout.
        main.showToast("Invoice INV-4001 of AED 400 is paid");
        idle();
        assertEquals("Invoice INV-4001 of AED 400 is paid", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        assertNotNull(AppUtils.getUserInfo(main));
    }
}
