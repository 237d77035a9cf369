/*
 * Fills in the login form key by key through Robolectric, then checks the button's enabled state,
 * the saved user info, the started activity and the error toast. fields walks the view tree for
 * visible plain EditTexts in child order. type picks one of them by index and appends characters
 * so the form's text watchers fire. After a successful login, MainActivity is built from the
 * started intent and its dashboard is checked.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.AppTest;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblavia.schoolparent.Login.LoginActivity;
import com.oblavia.schoolparent.main.MainActivity;
import com.oblavia.schooltrackingparent.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.server.SchoolServer;

/** The login form as a user fills it in, against the server stand-in. */
public class LoginTest extends AppTest {

    private LoginActivity open() {
        // setup takes the activity through create, start and resume and makes it visible; idle
        // drains posted work so the form is ready.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        return activity;
    }

    private static List<EditText> fields(View view, List<EditText> found) {
        // The walk is depth-first and collects visible EditTexts in child order.
        // AutoCompleteTextView is an EditText subclass and is skipped, which keeps the field
        // indices stable.
        if (view instanceof EditText && view.getVisibility() == View.VISIBLE && !(view instanceof android.widget.AutoCompleteTextView)) {
            found.add((EditText) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fields(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** Types the text key by key into the form's field (0 username, 1 password). */
    private static void type(LoginActivity activity, int field, String text) {
        // The list is rebuilt on each call, so it reflects the fields visible at that moment.
        EditText edit = fields(activity.binding.getRoot(), new ArrayList<>()).get(field);
        for (char c : text.toCharArray()) {
            edit.append(String.valueOf(c));
        }
        idle();
    }

    private static void type(LoginActivity activity, String username, String password) {
        type(activity, 0, username);
        type(activity, 1, password);
    }

    @Test
    public void theButtonWaitsForBothCredentials() {
        LoginActivity activity = open();
        assertFalse(activity.binding.loginButton.isEnabled());
        type(activity, 0, SchoolServer.USERNAME);
        // A username alone is not enough; the button enables only once the password is also typed.
        assertFalse(activity.binding.loginButton.isEnabled());
        type(activity, 1, SchoolServer.PASSWORD);
        assertTrue(activity.binding.loginButton.isEnabled());
    }

    @Test
    public void theSeededParentReachesTheMainScreen() {
        LoginActivity activity = open();
        type(activity, SchoolServer.USERNAME, SchoolServer.PASSWORD);
        activity.binding.loginButton.performClick();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // User info is saved in the preferences file named by R.string.userinfo under the key
        // "userInfo". It must contain the username but not the password.
        String stored = context().getSharedPreferences(activity.getString(R.string.userinfo), android.content.Context.MODE_PRIVATE)
                .getString("userInfo", null);
        assertTrue(stored.contains(SchoolServer.USERNAME));
        assertFalse(stored.contains(SchoolServer.PASSWORD));
        // getNextStartedActivity consumes the intent that peekNextStartedActivity only inspected.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Building MainActivity from that intent starts it as the login left it. The dashboard
        // must then show the seeded child's name line.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitUntil(() -> visibleTexts(main.getWindow().getDecorView()).contains("Aisha  -  GV-1024"));
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        assertEquals(View.VISIBLE, nav.getVisibility());
        // The bottom navigation is visible with the dashboard item selected.
        assertEquals(R.id.navigation_dashboard, nav.getSelectedItemId());
    }

    @Test
    public void wrongCredentialsStayOnLogin() {
        LoginActivity activity = open();
        type(activity, SchoolServer.USERNAME, "wrong-password");
        activity.binding.loginButton.performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.invalid_login_attemp), ShadowToast.getTextOfLatestToast());
        // No activity was started, so the user stays on the login screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
