package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.oblavia.schooltrackingparent.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import standin.server.SchoolServer;

/**
 * Runs the app as it joins itself, with the school-transport server stand-in in-process on the
 * port the app's server_base_url names.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    /**
     * One server serves all tests in the class and is reset before each test.
     */
    public static SchoolServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new SchoolServer().start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void resetServer() throws Exception {
        server.reset();
        // Each test is a new process: the view-model factory must not keep an earlier test's Application.
        java.lang.reflect.Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    @After
    public void settle() {
        // Runs tasks still pending after the test, so none of them leaks into the next one.
        idle();
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        // In PAUSED looper mode, tasks posted to the main thread, Retrofit answers included, run
        // only when this is called.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Steps the main looper, letting the server answer, until the condition holds (10 s at most). */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline is checked after the condition, so the condition is always tested at least
        // once. Between tries the 20 ms sleep lets the server threads answer.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Stores the seeded parent's login and portal settings as a login through the app does. */
    public static void storeLogin() {
        JsonObject user = server.loginAs(SchoolServer.USERNAME, SchoolServer.PASSWORD);
        user.addProperty("username", SchoolServer.USERNAME);
        user.addProperty("password", SchoolServer.PASSWORD);
        context().getSharedPreferences(context().getString(R.string.userinfo), Context.MODE_PRIVATE)
                .edit().putString("userInfo", user.toString()).commit();
        // The first stored portal settings entry is the one saved.
        JsonObject settings = server.stored("portalSettings").get(0);
        context().getSharedPreferences("PortalSettings", Context.MODE_PRIVATE)
                .edit().putString("settings", settings.toString()).commit();
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view, INVISIBLE or GONE, hides its whole subtree. Text views with empty text
        // are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Saves a PNG of the activity's window in the build folder and returns it. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The decor view must already be laid out, because a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The folder comes from the screenshot.dir property, "target" by default, and must already
        // exist.
        File out = new File(System.getProperty("screenshot.dir", "target"), name);
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
