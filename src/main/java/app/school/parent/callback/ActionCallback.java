package app.school.parent.callback;

import android.view.View;

/**
 * Actions the main screen takes for its dialogs and lists.
 */
public interface ActionCallback {
    /**
     * Sends the filled change-password form; the view is the button that submitted it.
     */
    void changePassword(View parent, Object param);

    /**
     * Reports a tap in one of the main screen's lists, with the tapped row's position.
     */
    void onItemClick(View view, int position);

    /**
     * Loads the students after a login, or selects the current student again.
     */
    void onRefreshStudent(boolean isLogin);
}
