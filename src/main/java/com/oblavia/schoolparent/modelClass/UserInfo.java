package com.oblavia.schoolparent.modelClass;

import c.d.c.d0.b_2;

/**
 * Login and session model; the JSON names differ from the field names, for example PhoneNumber
 * fills ParentContact.
 */
public class UserInfo extends b.j.a_2 {

    @b_2("username")
    private String username;

    @b_2("password")
    private String password;

    @b_2("Email")
    private String email;

    @b_2("DisplayName")
    private String DisplayName;

    @b_2("PhoneNumber")
    private String ParentContact;

    @b_2("ClientID")
    private String ClientID;

    @b_2("ParentID")
    private String ParentID;

    /**
     * Takes the server's ".expires" value as a raw string, whatever the field name says; nothing
     * here parses it or checks it against the current time.
     */
    @b_2(".expires")
    private String ExpiresIn;

    /**
     * Only username, password and email have setters; the token and the other fields are set only
     * through JSON mapping.
     */
    @b_2("access_token")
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
