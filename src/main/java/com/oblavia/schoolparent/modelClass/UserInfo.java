/*
 * Carries a user's login input together with the account data returned with it, and extends the
 * data-binding BaseObservable so that a layout can bind to it. Username, password and email have
 * setters. The other fields are private and have no setter, so they get values only when Gson
 * deserializes the object.
 */
package com.oblavia.schoolparent.modelClass;

import com.google.gson.annotations.SerializedName;

public class UserInfo extends androidx.databinding.BaseObservable {

    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    @SerializedName("Email")
    private String email;

    @SerializedName("DisplayName")
    private String DisplayName;

    /**
     * ParentContact is filled from the JSON key PhoneNumber, and ExpiresIn from the key .expires,
     * both kept as raw strings.
     */
    @SerializedName("PhoneNumber")
    private String ParentContact;

    @SerializedName("ClientID")
    private String ClientID;

    @SerializedName("ParentID")
    private String ParentID;

    @SerializedName(".expires")
    private String ExpiresIn;

    @SerializedName("access_token")
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getClientID() {
        return ClientID;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public String getEmail() {
        return email;
    }

    public String getExpiresIn() {
        return ExpiresIn;
    }

    public String getParentContact() {
        return ParentContact;
    }

    public String getParentID() {
        return ParentID;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
