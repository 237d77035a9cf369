/*
 * Holds one notification type's id, label and on or off state. The fields are public, so isEnabled
 * can be changed directly or through setEnabled, and both write the same field.
 */
package com.oblavia.schoolparent.modelClass;

public class NotificationSetting {

    public String notificationId;
    public String notification;
    public boolean isEnabled;

    public NotificationSetting(String notificationId, String notification, boolean isEnabled) {
        this.notificationId = notificationId;
        this.notification = notification;
        this.isEnabled = isEnabled;
    }

    public String getNotification() {
        return notification;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }
}
