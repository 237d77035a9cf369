/*
 * Lets a parent enter a school code and open registration in two clicks. The first click, while
 * schoolNameInput is empty, sends the code as the client ID to getSchoolInformation, and
 * SchoolLookupCallback receives this activity. Once schoolNameInput has text, the next click
 * starts RegisterActivityNew2 with the school's client ID, school ID and name. The school field is
 * not set here, so it must be filled before the second click. RegisterActivity extends this class
 * and reaches this onClick through super.
 */
package com.oblavia.schoolparent.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.SearchFormBinding;
import app.base.LocaleHelper;
import app.register.SchoolLookupCallback;

import com.oblavia.schoolparent.helper.SchoolParentBaseActivity;
import com.oblavia.schoolparent.modelClass.School;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;
import com.oblavia.schooltrackingparent.R;

public class SchoolCodeActivity extends SchoolParentBaseActivity implements View.OnClickListener {

    public SearchFormBinding binding;
    /**
     * Its IDs and name are read when starting registration. If it is still null, the exception is
     * caught and shown as an invalid-code error.
     */
    public School school;

    @Override
    public void onClick(View view) {
        // Any exception in the handler, such as a null school, is printed and turned into the
        // invalid-code error on schoolCodeInput.
        try {
            if (view.getId() == R.id.ivBack) {
                onBackPressed();
            } else if (binding.schoolCodeInput.getText() != null && binding.schoolCodeInput.getText().length() > 0) {
                // An empty school name means no lookup has filled it yet, so this click triggers
                // the lookup rather than navigation.
                if (binding.schoolNameInput.getText().toString().equalsIgnoreCase("")) {

                    String clientID = binding.schoolCodeInput.getText().toString();
                    showLoader();
                    RetrofitClass.GetRetrofitUrl(APIService.class).getSchoolInformation(clientID).enqueue(new SchoolLookupCallback(this));


                } else {

                    startActivity(new Intent(this, RegisterActivityNew2.class)
                            .putExtra("clientID",school.getClientID())
                            .putExtra("schoolID",school.getSchoolID())
                            .putExtra("schoolName",school.getName()));


                }

            }else {
                // An empty or null code shows the error. setFocusable only makes the field
                // focusable and does not move focus to it.
                binding.schoolCodeInput.setError(getString(R.string.enter_valid_school_code));
                binding.schoolCodeInput.setFocusable(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
            binding.schoolCodeInput.setError(getString(R.string.enter_valid_school_code));
        }
    }


    @Override
    public View getSnackbarAnchor() {
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_school_code);

        // The back image and the search button both route through onClick.
        binding.backImage.setOnClickListener(this);

        if (LocaleHelper.getSavedLanguage(this).contains("ar")) {

            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        binding.searchButton.setOnClickListener(this);

    }


}
