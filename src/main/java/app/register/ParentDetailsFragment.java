/*
 * Collects the parent part of the registration form and submits the whole student built on the
 * earlier steps. The student comes from an activity-scoped StudentAddressViewModel. Its parent, or
 * a new one, is bound into the layout, and the spinner keeps a one-based title index. Submit
 * validates the form, copies the fields into the parent, raises isLoading and sends the student
 * with SubmitResultCallback. The observers of isLoading and isSubmitSuccessful then hide the
 * progress or open the success screen. The terms popup uses the same loading flag with
 * WebViewCallback.
 */
package app.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.databinding.ParentFormBindingBase;

import com.google.android.material.textfield.TextInputEditText;
import com.oblavia.schoolparent.modelClass.Parent;
import com.oblavia.schoolparent.register.RegisterActivityNew2;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;
import com.oblavia.schooltrackingparent.R;

/**
 * Last registration step: the parent's title, names, email and contact number, and the terms.
 * Submit sends the whole student; success opens the success screen in a fresh task.
 */
public class ParentDetailsFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    public ParentFormBindingBase binding;
    public StudentAddressViewModel viewModel;
    public Parent parent;
    /**
     * The spinner order is the order of the title codes. For example, Mrs. at position 2 is stored
     * as 3.
     */
    public String[] titles = new String[]{"Mr.", "Miss.", "Mrs."};
    /**
     * One-based: the first title is sent as 1.
     */
    public int titleIndex = 1;

    public ParentDetailsFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_parent_details, container, false);
        // Lets bindings that read LiveData follow this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        ArrayAdapter<String> titleAdapter = new ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_item, titles);
        titleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.titleSpinner.setAdapter(titleAdapter);
        binding.titleSpinner.setOnItemSelectedListener(this);
        binding.btnBack.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        // titleText is the terms link (tvTermsPopUp).
        binding.titleText.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public View getSnackbarParent() {
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so any other fragment of the same activity that asks for this
        // view model gets the same instance and the same student.
        viewModel = new ViewModelProvider(requireActivity()).get(StudentAddressViewModel.class);
        // Precondition for submit: a student must already have been posted by the earlier steps,
        // since submit writes the parent into it.
        student = viewModel.studentLiveData.getValue();
        // Reusing the student's parent keeps what was set before coming back to this step; a new
        // Parent starts blank.
        parent = student != null && student.getParent() != null ? student.getParent() : new Parent();
        binding.setParent(parent);
        // A stored title outside 1..3 leaves the spinner on its default first entry. For example,
        // a stored 2 selects position 1, Miss.
        if (parent.getTitle() > 0 && parent.getTitle() <= titles.length) {
            binding.titleSpinner.setSelection(parent.getTitle() - 1);
        }

        viewModel.isLoading.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // Null counts as not loading, so any value other than TRUE hides the progress
                // dialog.
                if (!Boolean.TRUE.equals(loading)) {
                    dismissProgress();
                }
            }
        });
        viewModel.isSubmitSuccessful.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean successful) {
                // Clearing the task removes the registration screens, so back cannot return to a
                // form that was already submitted.
                if (Boolean.TRUE.equals(successful)) {
                    startActivity(new Intent(requireActivity(), RegisterActivityNew2.class)
                            .putExtra("isSuccessScreen", true)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            submit();
        } else if (view.getId() == R.id.btnBack) {
            // Returns to the previous registration step in the fragment back stack.
            getParentFragmentManager().popBackStack();
        } else if (view.getId() == R.id.tvTermsPopUp) {
            showTerms();
        }
    }

    /**
     * Checks the fields in order and stops at the first one missing, then the terms box; then
     * sends the student with this parent.
     */
    public void submit() {
        // The && operator stops at the first false result, so only the first empty field gets the
        // error and the focus. For example, with both last name and email empty, only the last
        // name is marked.
        boolean valid = validateField(binding.firstNameField, getString(R.string.enter_first_name))
                && validateField(binding.lastNameField, getString(R.string.enter_last_name))
                && validateField(binding.emailField, getString(R.string.enter_email_id))
                && validateField(binding.contactNoField, getString(R.string.enter_contact_no));
        if (!valid) {
            return;
        }
        if (!binding.cbTerms.isChecked()) {
            showToast(getString(R.string.accept_terms_and_conditions));
            return;
        }
        // Fields are copied only after every check passes, so a failed submit leaves the parent
        // untouched.
        parent.setTitle(titleIndex);
        parent.setFirstName(binding.firstNameField.getText().toString());
        parent.setLastName(binding.lastNameField.getText().toString());
        parent.setEmailID(binding.emailField.getText().toString());
        parent.setContactNo1(binding.contactNoField.getText().toString());
        student.setParent(parent);

        // Raised before the request is sent; whatever later sets isLoading to anything other than
        // TRUE hides the progress through the observer in onViewCreated.
        viewModel.isLoading.setValue(Boolean.TRUE);
        showProgress();
        RetrofitClass.GetRetrofitUrl(APIService.class).registerCreate(student).enqueue(new SubmitResultCallback(viewModel));
    }

    /**
     * Shows the terms page from the server in a popup.
     */
    public void showTerms() {
        // The WebView is shown empty and filled once the terms arrive; WebViewCallback receives it
        // for that.
        WebView webView = new WebView(requireContext());
        new AlertDialog.Builder(requireContext())
                .setView(webView)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        viewModel.isLoading.setValue(Boolean.TRUE);
        showProgress();
        RetrofitClass.GetRetrofitUrl(APIService.class).getTermsAndConditions().enqueue(new WebViewCallback(viewModel, webView));
    }

    public boolean validateField(TextInputEditText editText, String message) {
        // Whitespace-only text counts as empty, so a field holding only spaces fails.
        if (editText.getText() != null && editText.getText().toString().trim().length() > 0) {
            return true;
        }
        editText.setError(message);
        editText.requestFocus();
        return false;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Turns the zero-based spinner position into the one-based code that submit sends.
        titleIndex = position + 1;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
