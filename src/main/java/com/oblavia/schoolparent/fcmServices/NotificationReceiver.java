/*
 * Handles a broadcast from a notification action: it cancels the notification whose id arrives in
 * the childNotificationId extra, then shows a thank-you toast when the Button extra is Msg.
 */
package com.oblavia.schoolparent.fcmServices;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.oblavia.schooltrackingparent.R;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // 0 is the default when the extra is missing, so nothing is cancelled in that case; the
        // messaging service's child ids start at 11.
        if (context != null  &&
                intent.getIntExtra("childNotificationId", 0) != 0) {


            /**
             * Getting the notification manager to cancel the child notification
             * whose id came with the intent.
             */
            NotificationManager notificationManager = (NotificationManager) context.getApplicationContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(intent.getIntExtra("childNotificationId", 0));
        }

        String button = intent.getStringExtra("Button");
        if (button != null && button.equals("Msg")) {
            Log.d("SchoolParent", "Confirm");
            Toast.makeText(context,context.getString(R.string.thansk_for_your_confirmation),Toast.LENGTH_SHORT).show();
        }
    }
}
