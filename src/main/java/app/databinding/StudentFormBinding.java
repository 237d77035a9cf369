/*
 * Holds references to the views of a student form so they can be read and filled through fields.
 * These are text inputs, three spinners, image views, linear-layout rows, text views, a save
 * button and a nested toolbar binding. A subclass locates the inflated views and passes them to
 * the constructor in its parameter order, and each stored view is assigned once to a final field.
 * No binding expressions or variables live here, so every value shown in or read from the form
 * goes through these fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class StudentFormBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.Button btnSave;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etAddress;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etAge;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etCity;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etDob;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etEmail;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etLastName;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etPhone;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etSchool;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etState;
    @NonNull
    public final android.widget.ImageView ivAdd;
    @NonNull
    public final android.widget.ImageView ivCalender;
    @NonNull
    public final android.widget.ImageView ivTimer;
    @NonNull
    public final android.widget.LinearLayout llDob;
    @NonNull
    public final android.widget.LinearLayout llTime;
    @NonNull
    public final android.widget.LinearLayout lnApp;
    /**
     * This class binds no spinner selection; any selection is read from the spinner fields
     * directly.
     */
    @NonNull
    public final android.widget.Spinner spinnerGender;
    @NonNull
    public final android.widget.Spinner spinnerGrade;
    @NonNull
    public final android.widget.Spinner spinnerRoute;
    /**
     * This field holds a nested binding rather than a view, so the toolbar's own views are reached
     * through it.
     */
    @NonNull
    public final ToolbarBindingBase toolbarLayout;
    @NonNull
    public final android.widget.TextView tvFirstName;
    @NonNull
    public final android.widget.TextView tvLastName;
    @NonNull
    public final android.widget.TextView tvTime;

    public StudentFormBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.Button btnSave, com.google.android.material.textfield.TextInputEditText etAddress
        , com.google.android.material.textfield.TextInputEditText etAge, com.google.android.material.textfield.TextInputEditText etCity
        , com.google.android.material.textfield.TextInputEditText etDob, com.google.android.material.textfield.TextInputEditText etEmail
        , com.google.android.material.textfield.TextInputEditText etFirstName, com.google.android.material.textfield.TextInputEditText etLastName
        , com.google.android.material.textfield.TextInputEditText etPhone, com.google.android.material.textfield.TextInputEditText etSchool
        , com.google.android.material.textfield.TextInputEditText etState
        , android.widget.ImageView ivAdd, android.widget.ImageView ivCalender, android.widget.ImageView ivTimer
        , android.widget.LinearLayout llDob, android.widget.LinearLayout llTime, android.widget.LinearLayout lnApp
        , android.widget.Spinner spinnerGender, android.widget.Spinner spinnerGrade, android.widget.Spinner spinnerRoute
        , ToolbarBindingBase toolbarLayout, android.widget.TextView tvFirstName, android.widget.TextView tvLastName
        , android.widget.TextView tvTime, android.view.View viewEmail, android.view.View viewGender
        , android.view.View viewRoute, android.view.View viewTime, android.view.View viewZip
        ) {
        // ViewDataBinding's constructor must run first; then each final field is assigned exactly
        // once.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.etAddress = etAddress;
        this.etAge = etAge;
        this.etCity = etCity;
        this.etDob = etDob;
        this.etEmail = etEmail;
        this.etLastName = etLastName;
        this.etPhone = etPhone;
        this.etSchool = etSchool;
        this.etState = etState;
        this.ivAdd = ivAdd;
        this.ivCalender = ivCalender;
        this.ivTimer = ivTimer;
        this.llDob = llDob;
        this.llTime = llTime;
        this.lnApp = lnApp;
        this.spinnerGender = spinnerGender;
        this.spinnerGrade = spinnerGrade;
        this.spinnerRoute = spinnerRoute;
        this.toolbarLayout = toolbarLayout;
        this.tvFirstName = tvFirstName;
        this.tvLastName = tvLastName;
        this.tvTime = tvTime;
    }
}
