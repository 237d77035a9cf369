/*
 * Shows the server's unseen notification count in the dashboard's menu badge and hides the badge
 * when the count text is "0". It relies on onCreateOptionsMenu having set notificationCountView
 * first.
 */
package app.dashboard;

import android.widget.TextView;

import app.callback.ResponseCallback;

public class UnseenCountCallback implements ResponseCallback {
    public final DashboardFragment fragment;

    @Override
    public void onResponse(Object t) {
        String result = (String) t;
        fragment.notificationCountView.setText(result);
        fragment.notificationCountView.setVisibility(result.equalsIgnoreCase("0") ? TextView.GONE : TextView.VISIBLE);
    }

    public UnseenCountCallback(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }
}
