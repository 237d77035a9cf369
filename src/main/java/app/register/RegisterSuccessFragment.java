/*
 * Final registration screen with a single button that starts LoginActivity in a new task, clearing
 * the registration screens beneath it. getSnackbarParent gives BaseFragment the root view on which
 * to anchor messages.
 */
package app.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.base.BaseFragment;
import app.databinding.RegisterSuccessBindingBase;

import com.oblavia.schoolparent.Login.LoginActivity;
import com.oblavia.schooltrackingparent.R;

/**
 * Tells the parent the registration was sent; its button leads back to login in a fresh task.
 */
public class RegisterSuccessFragment extends BaseFragment implements View.OnClickListener {

    public RegisterSuccessBindingBase binding;

    public RegisterSuccessFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_success_screen, container, false);
        // This is the only click target, so onClick does not check which view was tapped.
        binding.loginButton.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public View getSnackbarParent() {
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        // NEW_TASK together with CLEAR_TASK leaves login as the only screen, so back exits the app
        // instead of reopening this page.
        startActivity(new Intent(requireActivity(), LoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
