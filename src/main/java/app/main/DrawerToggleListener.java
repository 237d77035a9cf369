/*
 * Click listener that opens the main activity's start-side drawer when it is closed and closes it
 * when it is open. The drawer is read from the activity given at construction on every click.
 */
package app.main;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.oblavia.schoolparent.main.MainActivity;

public class DrawerToggleListener implements View.OnClickListener {

    public final MainActivity activity;

    public DrawerToggleListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // Toggles the start-side drawer.
        if (!activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.openDrawer(GravityCompat.START);
        } else {
            activity.drawer.closeDrawer(GravityCompat.START);
        }
    }
}
