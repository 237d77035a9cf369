package com.oblavia.schoolparent.fcmServices;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.base.TreeMapTypeToken;
import app.session.AppUtils;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.oblavia.schoolparent.Login.SplashScreenActivity;
import com.oblavia.schoolparent.main.MainActivity;
import com.oblavia.schooltrackingparent.R;

import java.util.TreeMap;

/**
 * Builds one summary notification per student and one child notification per message, and stores
 * the student-to-id map in preferences.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {


    private static final String TAG = "MyFirebaseMsgService";
    private NotificationManager notificationManager;
    private String title, message, reportId, reportOn, studentId, driverNo, click_action;
    private int notificationType, transportationType;
    private Intent resultIntent;
    private PendingIntent resultPendingIntent, trackPendingIntent;
    private Uri soundNotification;
    private NotificationCompat.Builder summaryNotificationBuilder;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        try {
            // The service instance handles message after message; start each with no leftovers.
            title = message = reportId = reportOn = studentId = driverNo = click_action = null;
            notificationType = transportationType = 0;
            Log.d(TAG, "From: " + remoteMessage.getFrom());

            Log.w("Notification ", "" + new Gson().toJson(remoteMessage.getNotification()));

            Log.w("Notification ", "" + new Gson().toJson(remoteMessage.getData()));

            // Data payload keys "title" and "body" are read afterwards, so they override the
            // notification block.
            if (remoteMessage.getNotification() != null) {
                title = remoteMessage.getNotification().getTitle();
                message = remoteMessage.getNotification().getBody();
                click_action = remoteMessage.getNotification().getClickAction();
            }
            // Check if message contains a data payload.
            if (remoteMessage.getData().size() > 0) {
                Log.d(TAG, "Message data payload: " + remoteMessage.getData());
                for (String key : remoteMessage.getData().keySet()) {
                    switch (key) {
                        case "StudentID":
                            studentId = remoteMessage.getData().get(key);
                            break;

                        case "ReportID":
                        case "RecordID":
                            reportId = remoteMessage.getData().get(key);
                            break;

                        case "ReportOn":
                            reportOn = remoteMessage.getData().get(key);
                            break;

                        case "title":
                            title = remoteMessage.getData().get(key);
                            break;

                        case "body":
                            message = remoteMessage.getData().get(key);
                            break;

                        case "NotificationType":
                            String typeFromServer = remoteMessage.getData().get(key);
                            notificationType = !TextUtils.isEmpty(typeFromServer) ? Integer.parseInt(typeFromServer) : 0;
                            break;

                        case "TransportAlertType":
                            try {
                                String transportationTypeFromServer = remoteMessage.getData().get(key);
                                transportationType = !TextUtils.isEmpty(transportationTypeFromServer) ? Integer.parseInt(transportationTypeFromServer) : 0;
                            }catch (Exception e){
                                e.printStackTrace();
                                transportationType = 0;
                            }
                            break;

                        case "DriverNo":
                            driverNo = remoteMessage.getData().get(key);
                            break;
                    }


                    // This call is made for every key in the data payload.
                    handleNow();
                }

            }
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            /**
             * unique childNotification and parentNotification Id for creating notification.
             */
            int parentNotificationId;
            int childNotificationId;

            /**
             * sharedPrefStudentNotification is a TreeMap which stores student ids and current number of notification.
             * this id is used to determine the id of the parent notification. All the children notification belongs to this parent notification.
             * the parentNotificationId and childNotificationId are stored in the notification intent to differentiate from each other.
             */
            TreeMap<String, Integer> sharedPrefStudentNotification;
            // TreeMap rejects null keys, so a message without a student id is kept under "".
            String studentKey = studentId != null ? studentId : "";

            try {
                //A global shared preference to store the student notification id.
                String temp = getSharedPreferences(getString(R.string.fleetroot_school),
                        Context.MODE_PRIVATE).getString("Students", "");
                // An empty or unreadable stored JSON falls into the catch, which starts a new map.
                sharedPrefStudentNotification = new Gson().fromJson(temp,
                        new TreeMapTypeToken().getType());
            } catch (Exception e) {
                sharedPrefStudentNotification = new TreeMap<>();
            }

            /**
             * If sharedPrefStudentNotification size is 0.
             * Then the child notification id of the first student id was 11.
             *
             * So, parent notification id will be sharedPrefStudentNotification size + 1 = 1
             * so that it does not overlap with child id.
             */
            if ((sharedPrefStudentNotification == null) || (sharedPrefStudentNotification.size() == 0)) {
                // Concatenates "1" and "1" into 11, not 2.
                childNotificationId = Integer.parseInt("" + 1 + 1);       // 11
                parentNotificationId = 1;   // Since it's the first student notification.

                //Instantiating sharedPrefStudentNotification to create a map with current student id.
                sharedPrefStudentNotification = new TreeMap<>();
                // A missing studentId is stored under studentKey "", as TreeMap rejects null keys.
                sharedPrefStudentNotification.put(studentKey, childNotificationId);

            } else {
                /**
                 * If children notification id for the current student id is already stored.
                 * Then get the children notification id of the student.
                 *
                 * And the parent notification id is given by the stored child id of the student, so that
                 * multiple children notification of one student id belongs to one parent notification.
                 */
                if (sharedPrefStudentNotification.containsKey(studentKey)) {
                    childNotificationId = sharedPrefStudentNotification.get(studentKey);
                    /**
                     * The child ids of a student stay in its own range, parent id * 10 + 1 to 9,
                     * so the parent id is the stored child id without its last digit. It does not
                     * shift when another student's id sorts before this one.
                     *
                     */
                    parentNotificationId = childNotificationId / 10;

                    // Each new message bumps the stored child id, so for the first student the ids
                    // run 11, 12, ... 19 and then 11 again.
                    childNotificationId = parentNotificationId * 10 + childNotificationId % 10 % 9 + 1;
                    sharedPrefStudentNotification.put(studentKey, childNotificationId);

                } else {
                    /**
                     * Storing child notification id of the student for the first time.
                     * So, set unique parent notification id of the student.
                     * Storing the student notification child id as map value with student id as key.
                     */
                    parentNotificationId = sharedPrefStudentNotification.size() + 1;
                    // Concatenation again: with two students stored, the parent id is 3 and the
                    // first child id is 31. Later child ids stay within 31 to 39.
                    childNotificationId = Integer.parseInt("" + parentNotificationId + 1);
                    sharedPrefStudentNotification.put(studentKey, childNotificationId);
                }
            }

            /**
             * If the Android version is o or later, then make sure to register your app's notification channel with the system
             * to be display the notification.
             */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String description = "Student Notification";
                String CHANNEL_ID = "parent_channel_id";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, description, importance);
                notificationManager.createNotificationChannel(channel);
                // The child builder uses "channel_id", so it is registered the same way.
                notificationManager.createNotificationChannel(new NotificationChannel("channel_id", description, importance));
            }

            // Saving the updated map back as JSON.
            SharedPreferences.Editor shared = getSharedPreferences(getString(R.string.fleetroot_school),
                    Context.MODE_PRIVATE).edit();
            shared.putString("Students", new Gson().toJson(sharedPrefStudentNotification));
            shared.apply();

            // The summary and its children share this key so the system shows them as one group.
            String groupKey = "parent_notification_" + parentNotificationId;           // Creating unique key and id for each student notification.

            try {
                soundNotification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            } catch (Exception e) {
                e.printStackTrace();
            }

            /**
             * Creating an intent to launch the activity when the user taps the notification.
             * The parentNotificationId is passed along in the intent.
             */
            resultIntent = click_action != null ? new Intent(click_action).setPackage(getPackageName()) : new Intent(this, SplashScreenActivity.class);
            resultIntent.putExtra("isSummaryClicked", true);
            resultIntent.putExtra("StudentID", studentId);
            resultIntent.putExtra("RecordID", reportId);
            resultIntent.putExtra("RecordON", reportOn);
            resultIntent.putExtra("NotificationType", "" + notificationType);
            resultIntent.putExtra("parentNotificationId", parentNotificationId);

            // Using the parent id as the request code keeps one pending intent per student.
            // FLAG_UPDATE_CURRENT replaces its extras with those of the newest message.
            resultPendingIntent = PendingIntent.getActivity(this, parentNotificationId, resultIntent, immutableFlags(PendingIntent.FLAG_UPDATE_CURRENT));


            /* Creating a summary notification builder for individual students.
               Using BigTextStyle to display the full message.
            */
            summaryNotificationBuilder = new NotificationCompat.Builder(this, "parent_channel_id");
            summaryNotificationBuilder.setGroup(groupKey);                        // group key
            summaryNotificationBuilder.setGroupSummary(true);                            // group summary
            summaryNotificationBuilder.setContentTitle(AppUtils.localizeText(title, this));               // content title
            summaryNotificationBuilder.setContentText(AppUtils.localizeText(message, this));             // content text
            NotificationCompat.BigTextStyle summaryStyle = new NotificationCompat.BigTextStyle();                        // big text style
            summaryStyle.bigText(AppUtils.localizeText(message, this));
            summaryNotificationBuilder.setStyle(summaryStyle);
            summaryNotificationBuilder.setSound(soundNotification);                // sound
            summaryNotificationBuilder.setAutoCancel(true);                             // auto cancel
            summaryNotificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));   // color
            summaryNotificationBuilder.setSmallIcon(R.drawable.ic_outline_directions_bus_24px);  // small icon
            summaryNotificationBuilder.setContentIntent(resultPendingIntent);             // content intent


            /**
             * Start of creating ChildNotificationBuilder.
             */


            // Intent for the child notification.
            resultIntent = click_action != null ? new Intent(click_action).setPackage(getPackageName()) : new Intent(this, SplashScreenActivity.class);
            resultIntent.putExtra("isSummaryClicked", false);
            resultIntent.putExtra("StudentID", studentId);
            resultIntent.putExtra("RecordID", reportId);

            resultIntent.putExtra("NotificationType", "" + notificationType);

            resultIntent.putExtra("parentNotificationId", parentNotificationId);
            resultIntent.putExtra("childNotificationId", childNotificationId);       // Since child id.

            resultPendingIntent = PendingIntent.getActivity(this, childNotificationId, resultIntent, immutableFlags(PendingIntent.FLAG_UPDATE_CURRENT));


            /**
             * Building the child notification, which is not a group summary.
             */
            NotificationCompat.Builder childNotificationBuilder = new NotificationCompat.Builder(this,
                "channel_id");
            childNotificationBuilder.setGroup(groupKey);                          // group key
            childNotificationBuilder.setContentTitle(AppUtils.localizeText(title, this));                 // content title
            childNotificationBuilder.setContentText(AppUtils.localizeText(message, this));               // content text
            childNotificationBuilder.setSound(soundNotification);                  // sound
            childNotificationBuilder.setSmallIcon(R.drawable.ic_outline_directions_bus_24px);    // small icon
            childNotificationBuilder.setGroupSummary(false);                             // group summary
            childNotificationBuilder.setAutoCancel(true);                               // auto cancel
            childNotificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));     // color
            NotificationCompat.BigTextStyle childStyle = new NotificationCompat.BigTextStyle();                          // big text style
            childStyle.bigText(AppUtils.localizeText(message, this));
            childNotificationBuilder.setStyle(childStyle);
            childNotificationBuilder.setContentIntent(resultPendingIntent);               // content intent


            // Transportation types 7 to 10 add a Track action that opens MainActivity.
            if (transportationType > 6 && transportationType < 11) {
                Intent notificationIntent = new Intent(this, MainActivity.class);
                notificationIntent.putExtra("isSummaryClicked", false);
                notificationIntent.putExtra("StudentID", studentId);
                notificationIntent.putExtra("RecordID", reportId);
                notificationIntent.putExtra("parentNotificationId", parentNotificationId);
                notificationIntent.putExtra("isTrack", true);
                notificationIntent.putExtra("NotificationType", "" + notificationType);
                notificationIntent.putExtra("childNotificationId", childNotificationId);       // Since child id.

                trackPendingIntent = PendingIntent.getActivity(this, childNotificationId, notificationIntent, immutableFlags(PendingIntent.FLAG_UPDATE_CURRENT));
                // add action
                childNotificationBuilder.addAction(R.drawable.ic_school_bus_location_1, getString(R.string.track), trackPendingIntent);
            }


            if (transportationType == 2) {
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + driverNo));
                // Request code 0 is shared by every call intent; the later immutable call intent
                // replaces the extras of the earlier one while the tel: data still tells them
                // apart.
                PendingIntent callPendingIntent = PendingIntent.getActivity(this, 0, callIntent, immutableFlags(0));
                if (driverNo != null && !TextUtils.isEmpty(driverNo)) {
                    childNotificationBuilder.addAction(R.drawable.ic_call_black_24dp, getString(R.string.call), callPendingIntent);
                }
            } else if (getSharedPreferences("TwoWay", Context.MODE_PRIVATE).getBoolean("isEnable", false)
                    || transportationType == 11 || (title != null && title.contains("offboard"))) {

                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + driverNo));
                PendingIntent callPendingIntent = PendingIntent.getActivity(this, 0, callIntent, immutableFlags(0));
                Intent confirmIntent = new Intent(this, MainActivity.class);
                // Its own action keeps it apart from the Track intent of types 7 to 10.
                confirmIntent.setAction("Confirm");
                confirmIntent.putExtra("ConfirmButton", "Confirm");
	            confirmIntent.putExtra("isSummaryClicked",false);
                confirmIntent.putExtra("StudentID", studentId);
                confirmIntent.putExtra("NotificationType", "" + notificationType);
                confirmIntent.putExtra("parentNotificationId", parentNotificationId);
                confirmIntent.putExtra("childNotificationId", childNotificationId);
                // Uses the same request code as the child content and Track intents, but the target
                // or action differs, so the pending intents stay separate.
                PendingIntent confirmPendingIntent = PendingIntent.getActivity(this, childNotificationId, confirmIntent, immutableFlags(PendingIntent.FLAG_UPDATE_CURRENT));
                if (driverNo != null && !TextUtils.isEmpty(driverNo)) {
                    childNotificationBuilder.addAction(R.drawable.ic_call_black_24dp, getString(R.string.call), callPendingIntent);
                }
                childNotificationBuilder.addAction(R.drawable.ic_thumb_up_black_24dp, getString(R.string.confirm), confirmPendingIntent);

            }

            // The child is posted before the summary, so the group has a member when its summary
            // appears.
            notificationManager.notify(childNotificationId, childNotificationBuilder.build());
            notificationManager.notify(parentNotificationId, summaryNotificationBuilder.build());

            if (remoteMessage.getNotification() != null) {
                Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Stores the refreshed FCM token in the app preferences.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);


        SharedPreferences.Editor editor = getSharedPreferences("APP_PREF", Context.MODE_PRIVATE).edit();
        editor.putString("Access_Token", token);
        editor.apply();
        // commit writes the same edit again, this time synchronously, after apply.
        editor.commit();
    }

    private void handleNow() {

    }

    private static int immutableFlags(int flags) {
        // FLAG_IMMUTABLE exists only from API 23; it is required on Android 12 and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? flags | PendingIntent.FLAG_IMMUTABLE : flags;
    }


}
