package app.main;

import android.view.View;

import com.oblavia.schoolparent.main.MainActivity;

public class DrawerToggleListener implements View.OnClickListener {

    public final MainActivity activity;

    public DrawerToggleListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // 8388611 is Gravity.START, so this toggles the start-side drawer.
        if (!activity.drawer.isDrawerOpen(8388611)) {
            activity.drawer.openDrawer(8388611);
        } else {
            activity.drawer.closeDrawer(8388611);
        }
    }
}
