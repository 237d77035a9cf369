/*
 * Plain data holder posted as the body of APIService.changePassword. Its field names start with
 * capitals, so a converter that serializes by field name, such as Gson, sends them as Email,
 * CurrentPassword, Password and ConfirmPassword.
 */
package com.oblavia.schoolparent.modelClass;

/**
 * The change-password form: the account e-mail, the current password and the new one typed
 * twice.
 */
public class ChangePassword {

    private String Email;
    private String CurrentPassword;
    private String Password;
    private String ConfirmPassword;

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getCurrentPassword() {
        return CurrentPassword;
    }

    public void setCurrentPassword(String currentPassword) {
        CurrentPassword = currentPassword;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getConfirmPassword() {
        return ConfirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        ConfirmPassword = confirmPassword;
    }
}
