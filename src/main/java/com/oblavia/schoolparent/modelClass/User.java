package com.oblavia.schoolparent.modelClass;

/**
 * The user a per-user request is about, such as the unseen-notification count; the ParentID
 * serves as UserID.
 */
public class User {

    /**
     * Gson reads and writes this field under its own name, so the JSON key is "UserID".
     */
    private String UserID;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }
}
