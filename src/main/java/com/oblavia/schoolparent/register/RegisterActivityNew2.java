/*
 * Hosts the registration flow in one fragment container. The "isSuccessScreen" extra chooses
 * between the student-entry fragment and the success fragment. For entry, the school extras go
 * into an activity-scoped StudentAddressViewModel, whose school and Division filter get the school
 * and client IDs. Back from the entry fragment restarts LoginActivity in a fresh task, and other
 * fragments get the default back handling.
 */
package com.oblavia.schoolparent.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.FrameContainerBinding;
import app.base.LocaleHelper;
import app.register.RegisterSuccessFragment;
import app.register.AddStudentFragment;
import app.register.StudentAddressViewModel;

import com.oblavia.schoolparent.Login.LoginActivity;
import com.oblavia.schoolparent.modelClass.Division;
import com.oblavia.schooltrackingparent.R;

public class RegisterActivityNew2 extends SchoolCodeActivity {

    /**
     * Stays null when the activity opens on the success screen.
     */
    public StudentAddressViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameContainerBinding frameContainerBinding = DataBindingUtil.setContentView(this, R.layout.activity_register2);
        if (LocaleHelper.getSavedLanguage(this).contains("ar")) {

            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        if (!getIntent().getBooleanExtra("isSuccessScreen", false)) {
            viewModel = new ViewModelProvider(this).get(StudentAddressViewModel.class);
            Intent intent = getIntent();
            if (intent != null) {
                viewModel.schoolName = intent.getStringExtra("schoolName");
                viewModel.clientID = intent.getStringExtra("clientID");
                viewModel.schoolID = intent.getStringExtra("schoolID");
            }
            // Runs even with a null intent, in which case the school and division get null IDs.
            viewModel.school.setSchoolID(viewModel.schoolID);
            viewModel.school.setName(viewModel.schoolName);
            viewModel.division = new Division();
            viewModel.division.setSchoolID(viewModel.schoolID);
            viewModel.division.setClientID(viewModel.clientID);
        }

        // The same tag names both the fragment and its back stack entry. A recreated activity keeps
        // the fragments restored from its saved state.
        if (savedInstanceState != null) {
            return;
        }
        // The fragment and its tag are both chosen from the same "isSuccessScreen" extra, so they
        // always match.
        String fragmentTag = getIntent().getBooleanExtra("isSuccessScreen", false) ? "RegisterSuccess" : "StudentDetails";

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.container, getIntent().getBooleanExtra("isSuccessScreen", false) ? new RegisterSuccessFragment() : new AddStudentFragment(), fragmentTag);
        transaction.addToBackStack(fragmentTag);
        transaction.commit();

    }


    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof AddStudentFragment) {
            // NEW_TASK with CLEAR_TASK discards every activity in the current task, including this
            // one, before LoginActivity starts.
            startActivity(new Intent(this, LoginActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else {
            // Other fragments get the default handling, which pops the back stack entry added in
            // onCreate before finishing.
            super.onBackPressed();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
