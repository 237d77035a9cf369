/*
 * Carries four notification channel flags (email, mobile app, portal, SMS) read from JSON by Gson,
 * exposed through plain getters and setters.
 */
package com.oblavia.schoolparent.modelClass;

import com.google.gson.annotations.SerializedName;

public class Notification_type_setting {
    /**
     * The JSON keys carry an Is prefix that the field names drop, so the Java names can change
     * freely while each annotation string must keep matching its server key.
     */
    @SerializedName("IsNotifyUsingEmail")
    private boolean NotifyUsingEmail;
    @SerializedName("IsNotifyUsingMobileApp")
    private boolean NotifyUsingMobileApp;
    @SerializedName("IsNotifyUsingPortal")
    private boolean NotifyUsingPortal;

    /**
     * Each flag is a primitive boolean, so a key missing from the JSON leaves that channel false.
     */
    @SerializedName("IsNotifyUsingSms")
    private boolean NotifyUsingSms;

    public boolean isNotifyUsingEmail() {
        return NotifyUsingEmail;
    }

    public boolean isNotifyUsingMobileApp() {
        return NotifyUsingMobileApp;
    }

    public boolean isNotifyUsingPortal() {
        return NotifyUsingPortal;
    }

    public boolean isNotifyUsingSms() {
        return NotifyUsingSms;
    }

    public void setNotifyUsingEmail(boolean notifyUsingEmail) {
        NotifyUsingEmail = notifyUsingEmail;
    }

    public void setNotifyUsingMobileApp(boolean notifyUsingMobileApp) {
        NotifyUsingMobileApp = notifyUsingMobileApp;
    }

    public void setNotifyUsingPortal(boolean notifyUsingPortal) {
        NotifyUsingPortal = notifyUsingPortal;
    }

    public void setNotifyUsingSms(boolean notifyUsingSms) {
        NotifyUsingSms = notifyUsingSms;
    }
}
