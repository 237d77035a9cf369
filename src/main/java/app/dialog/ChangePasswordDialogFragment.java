/*
 * Builds the change-password form around a ChangePassword object bound to the layout, with the
 * stored user's username prefilled as the e-mail. On Submit the checks run in a fixed order and
 * stop at the first failure, so at most one field shows an error at a time. Only when all three
 * pass do the form and the clicked view go to the activity, and only if that activity implements
 * ActionCallback; otherwise valid input does nothing and the dialog stays open.
 */
package app.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.databinding.ChangePasswordBinding;
import app.school.parent.callback.ActionCallback;
import app.session.AppUtils;

import com.oblavia.schoolparent.modelClass.ChangePassword;
import com.oblavia.schoolparent.modelClass.UserInfo;
import com.oblavia.schooltrackingparent.R;

/**
 * The change-password form for the logged-in parent's e-mail. Submit hands the form to the host
 * once the new password is typed the same twice; the host closes the dialog on success.
 */
public class ChangePasswordDialogFragment extends DialogFragment implements View.OnClickListener {

    public ChangePasswordBinding binding;
    public ChangePassword changePassword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the framework adds a DialogFragment's view to its own
        // window.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_change_password, container, false);
        changePassword = new ChangePassword();
        UserInfo userInfo = AppUtils.getUserInfo(requireContext());
        // Without stored user info the e-mail stays unset, and the form is still shown.
        if (userInfo != null)
            changePassword.setEmail(userInfo.getUsername());
        // onClick reads the typed values from changePassword and never from the views, so the
        // layout must write them into this object.
        binding.setPassword(changePassword);
        // executePendingBindings fills the form now rather than on the next frame.
        binding.executePendingBindings();
        binding.btnCancel.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        // Only Cancel is matched by id; any other click, which here means Submit, runs the checks.
        if (view.getId() == R.id.btnCancel) {
            dismiss();
            return;
        }
        // Clearing all three first removes errors left by an earlier submit before this one is
        // checked.
        binding.ilCurrentPassword.setError(null);
        binding.ilNewPassword.setError(null);
        binding.ilConfirmPassword.setError(null);
        if (TextUtils.isEmpty(changePassword.getCurrentPassword())) {
            binding.ilCurrentPassword.setError(getString(R.string.field_required));
        } else if (TextUtils.isEmpty(changePassword.getPassword())) {
            binding.ilNewPassword.setError(getString(R.string.field_required));
        } else if (!changePassword.getPassword().equals(changePassword.getConfirmPassword())) {
            binding.ilConfirmPassword.setError(getString(R.string.passwords_do_not_match));
        } else if (getActivity() instanceof ActionCallback) {
            ((ActionCallback) getActivity()).changePassword(view, changePassword);
        }
    }
}
