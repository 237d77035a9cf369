/*
 * Tests that picking Arabic gives right-to-left screens with Arabic strings, that the choice
 * outlives a simulated process restart, and that English comes back. The login path goes through
 * choose: it opens the drop-down, clicks an item through the popup reached by reflection, checks
 * that the screen finishes, and rebuilds LoginActivity from the intent it started. The settings
 * path opens settings from the main screen's drawer and selects Arabic in the spinner. It then
 * hands the settings screen's next intent to the running main screen, which finishes and is
 * rebuilt. The JVM default locale is saved before each test and put back after it, because the
 * first test sets it directly.
 */
package app.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import app.AppTest;
import app.voicesettings.SettingsActivity;

import com.oblavia.schoolparent.Login.LoginActivity;
import com.oblavia.schoolparent.Login.SplashScreenActivity;
import com.oblavia.schoolparent.helper.MyApplication;
import com.oblavia.schoolparent.main.MainActivity;
import com.oblavia.schooltrackingparent.R;

import java.lang.reflect.Field;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/** The language switch: Arabic (right to left) and back, from the login and the settings screens. */
public class LanguageTest extends AppTest {

    private Locale locale;

    @Before
    public void keepLocale() {
        locale = Locale.getDefault();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** Picks the language from the login form's drop-down (0 English, 1 Arabic) and follows the restart. */
    private static LoginActivity choose(LoginActivity login, int position) {
        login.binding.languageInput.showDropDown();
        idle();
        try {
            // AutoCompleteTextView keeps its ListPopupWindow in the private field mPopup. Clicking
            // an item through it fires the item-click listener as a tap would, which setText alone
            // does not.
            Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
            popup.setAccessible(true);
            ((ListPopupWindow) popup.get(login.binding.languageInput)).performItemClick(position);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test instead of silently skipping the pick.
            throw new AssertionError(e);
        }
        idle();
        // The pick must finish this screen; the new language is visible only in the activity built
        // from the restart intent below.
        assertTrue(login.isFinishing());
        Intent restart = shadowOf(login).getNextStartedActivity();
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class, restart).setup().get();
        idle();
        return next;
    }

    private static void assertDirection(Activity activity, int direction) {
        assertEquals(direction, activity.getWindow().getDecorView().getLayoutDirection());
    }

    /** On a device in another language (no French resources: the form shows English). */
    @Test
    @Config(qualifiers = "+fr")
    public void arabicFromTheLoginScreenSurvivesARestartAndEnglishReturns() {
        LoginActivity arabic = choose(LoginFormTest.open(), 1);
        assertDirection(arabic, View.LAYOUT_DIRECTION_RTL);
        assertEquals("تسجيل الدخول", arabic.binding.loginButton.getText().toString());
        assertEquals("العربية", arabic.binding.languageInput.getText().toString());

        // A new process: English resources until the application applies the saved choice.
        Locale.setDefault(Locale.ENGLISH);
        // The default locale and the resource configuration both go back to English, so Arabic on
        // the splash below can only come from what attachBaseContext applies.
        Configuration config = context().getResources().getConfiguration();
        config.setLocale(Locale.ENGLISH);
        context().getResources().updateConfiguration(config, null);
        // Calls attachBaseContext on a fresh MyApplication with the existing base context, as a
        // new process would at start-up.
        new MyApplication().attachBaseContext(((Application) context()).getBaseContext());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Comparing with context().getString as well as with the literal shows that the
        // application context itself now resolves Arabic, not only the splash activity.
        assertEquals(context().getString(R.string.splash_caption), splash.captionView.getText().toString());
        assertEquals("ابق على تواصل مع رحلة طفلك المدرسية", splash.captionView.getText().toString());
        assertDirection(splash, View.LAYOUT_DIRECTION_RTL);

        // Position 0 picks English; choose again follows the finish-and-restart to a new
        // LoginActivity.
        LoginActivity english = choose(Robolectric.buildActivity(LoginActivity.class).setup().get(), 0);
        assertDirection(english, View.LAYOUT_DIRECTION_LTR);
        assertEquals("Login", english.binding.loginButton.getText().toString());
    }

    @Test
    public void arabicFromTheSettingsScreenRestartsTheMainScreen() {
        storeLogin();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        DrawerTest.select(main.get(), R.id.mSetting);
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), open.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
        // Index 1 is Arabic here, as in the login drop-down. The selection is expected to take
        // effect once the looper runs, which finishes the settings screen.
        settings.binding.spinnerLanguage.setSelection(1);
        idle();
        assertTrue(settings.isFinishing());

        // The settings screen's outgoing intent is delivered to the existing main screen through
        // newIntent, as when it is brought back to the front. Main then finishes and starts its
        // own restart intent, from which the Arabic MainActivity is built.
        main.newIntent(shadowOf(settings).getNextStartedActivity());
        idle();
        assertTrue(main.get().isFinishing());
        MainActivity arabic = Robolectric.buildActivity(MainActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        idle();
        assertDirection(arabic, View.LAYOUT_DIRECTION_RTL);
        assertEquals("الإعدادات", arabic.binding.navigationView.getMenu().findItem(R.id.mSetting).getTitle().toString());
        // The version line is checked as well, so both the drawer menu and the header view must be
        // reloaded in Arabic.
        assertEquals("الإصدار 6.3", ((TextView) arabic.findViewById(R.id.tvVersionName)).getText().toString());
    }
}
