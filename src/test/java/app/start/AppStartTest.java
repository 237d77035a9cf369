package app.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.AppTest;

import com.oblavia.schoolparent.Login.LoginActivity;
import com.oblavia.schoolparent.Login.SplashScreenActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: the launcher activity, stepped through the splash to the screen it leads to, which
 * is printed and saved as a PNG. With no stored login that is the login screen.
 */
public class AppStartTest extends AppTest {

    @Test
    public void launcherLeadsThroughTheSplashToLogin() throws Exception {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // The splash moves on only as main-looper time passes. Here 1.6 s are advanced; if nothing
        // was started by then, next is null and the test fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent next = Shadows.shadowOf(splash.get()).getNextStartedActivity();
        // Whatever activity the intent names is built, so the PNG and the printout show the real
        // target. Its type is asserted only after both.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        idle();
        File png = screenshot(screen, "start.png");
        System.out.println("screen: " + screen.getClass().getName());
        System.out.println("texts: " + visibleTexts(screen.getWindow().getDecorView()));
        System.out.println("screenshot: " + png.getAbsolutePath());
        assertTrue(screen instanceof LoginActivity);
    }
}
