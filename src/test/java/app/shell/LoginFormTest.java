/*
 * Tests the login form: remembering the username between visits, the register link, and a Snackbar
 * banner that follows connectivity broadcasts. Several helpers are package-visible for other
 * tests. open builds an idle LoginActivity, and field finds the username or password box by
 * walking the views under linearLogin. type feeds characters one at a time, and logIn fills empty
 * fields with the test server's seeded credentials, submits, and waits until MainActivity is
 * started.
 */
package app.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.AppTest;

import com.oblavia.schoolparent.Login.LoginActivity;
import com.oblavia.schoolparent.main.MainActivity;
import com.oblavia.schoolparent.register.SchoolCodeActivity;
import com.oblavia.schooltrackingparent.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.server.SchoolServer;

/** The login form's remember-me, register link and connectivity banner. */
public class LoginFormTest extends AppTest {

    static LoginActivity open() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        return activity;
    }

    /** The form's username (0) or password (1) field. */
    static EditText field(LoginActivity activity, int index) {
        // Indexes 0 and 1 rely on the username box coming before the password box in the layout;
        // the depth-first walk below returns them in that order.
        return editTexts(activity.findViewById(R.id.linearLogin), new ArrayList<>()).get(index);
    }

    /** The edit texts under the view, in layout order. */
    static List<EditText> editTexts(View view, List<EditText> found) {
        // found is filled in place by every recursive call, and children are visited in index
        // order, so the list follows the layout from top to bottom.
        if (view instanceof EditText) {
            found.add((EditText) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                editTexts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** Types key by key, as the form's watchers expect. */
    static void type(EditText edit, String text) {
        for (char c : text.toCharArray()) {
            // Appending one character at a time fires the text watchers once per keystroke, where
            // a single setText would fire them once for the whole string.
            edit.append(String.valueOf(c));
        }
        idle();
    }

    /** Logs in with the seeded parent, typing only into empty fields. */
    static void logIn(LoginActivity activity, boolean remember) {
        // When the username is already filled, as after remember-me, neither field is typed into.
        // The login below then has to succeed with whatever the form already holds.
        if (field(activity, 0).length() == 0) {
            type(field(activity, 0), SchoolServer.USERNAME);
            type(field(activity, 1), SchoolServer.PASSWORD);
        }
        activity.binding.rememberMeBox.setChecked(remember);
        activity.binding.loginButton.performClick();
        // The login runs asynchronously against the test server, so this polls until an activity
        // start is queued. peek leaves that start in place for the get on the next line.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rememberMeRefillsTheUsernameNextTime() {
        logIn(open(), true);
        LoginActivity next = open();
        assertTrue(next.binding.rememberMeBox.isChecked());
        assertEquals(SchoolServer.USERNAME, field(next, 0).getText().toString());

        // Logging in again with remember-me unchecked must clear the stored username, so the third
        // form opens unchecked and empty.
        logIn(next, false);
        LoginActivity third = open();
        assertFalse(third.binding.rememberMeBox.isChecked());
        assertEquals("", field(third, 0).getText().toString());
    }

    @Test
    public void theRegisterLinkOpensTheSchoolCodeScreen() {
        LoginActivity activity = open();
        activity.binding.registerLayout.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SchoolCodeActivity.class.getName(), next.getComponent().getClassName());
    }

    private static void connectivity(boolean connected) {
        // Sets the shadow's active network to connected or disconnected Wi-Fi. The broadcast that
        // follows is what the form is expected to react to; changing the network info alone sends
        // none.
        ConnectivityManager manager = context().getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected));
        context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    private static String banner(LoginActivity activity) {
        // Fails unless the Snackbar is shown or queued, then reads its message through the
        // Material library's snackbar_text id.
        assertTrue(activity.snackbar.isShownOrQueued());
        return ((TextView) activity.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void theBannerFollowsTheConnection() {
        LoginActivity activity = open();
        connectivity(false);
        assertEquals(activity.getString(R.string.internet_not_available), banner(activity));
        // The same Snackbar field must switch from the offline text to the connected text when the
        // network returns.
        connectivity(true);
        assertEquals(activity.getString(R.string.good_internet_connected), banner(activity));
    }
}
