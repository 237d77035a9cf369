/*
 * Abstract fragment base that gives subclasses shared UI helpers: a styled snackbar attached to
 * the view a subclass returns, one progress dialog kept in a static field, toasts, and a logout
 * routine. The progress dialog is static, so every fragment of this type shows and dismisses the
 * same dialog, and showProgress always replaces any existing one. showToast calls logout when the
 * message mentions HTTP 400 or 401. logout clears notifications and two preference files, then
 * opens the login screen. onStop dismisses the dialog so it does not outlive the visible fragment.
 */
package app.base;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.R;
import com.oblavia.schoolparent.Login.LoginActivity;
import com.oblavia.schoolparent.modelClass.Student;

import java.util.HashMap;

public abstract class BaseFragment extends Fragment {

    /**
     * Static, so at most one dialog is referenced across all instances; showProgress replaces it
     * and dismissProgress nulls it.
     */
    public static ProgressDialog progressDialog;
    /**
     * Created in onCreate if still null; subclasses fill it with request parameters.
     */
    public HashMap<String, String> params = null;
    public Snackbar snackbar;
    /**
     * View the snackbar attaches to; returning null means showSnackbar can only restyle a snackbar
     * created earlier.
     */
    public abstract View getSnackbarParent();
    public Student student;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(params == null){
            params = new HashMap<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    public void showSnackbar(String message, int color,int durationTime){

        // A new snackbar is built only when there is a parent; otherwise the earlier field value,
        // if any, is reused.
        if(getSnackbarParent() != null) {
            snackbar = Snackbar.make(getSnackbarParent(), message, durationTime);
        }


        if(snackbar != null && getActivity() != null) {
            // The existing snackbar is hidden before its text, duration and colours are reapplied
            // and it is shown again.
            snackbar.dismiss();
            snackbar.setText(message);
            snackbar.setDuration(durationTime);
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(color);
            // Looks up the material library's snackbar text view so the text is white over the
            // caller's background colour.
            TextView snackbarText = snackbarView.findViewById(R.id.snackbar_text);
            snackbarText.setTextColor(Color.WHITE);
            snackbar.show();
        }

    }

    public void logout() {
        try {
            // Each step goes through getActivity(), so on a detached fragment the first call
            // throws, the catch logs it, and no preferences are cleared.
            NotificationManager nm = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancelAll();
            SharedPreferences loginDetails = getActivity().getSharedPreferences(this.getString(com.oblavia.schooltrackingparent.R.string.userinfo), Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = loginDetails.edit();
            // apply() writes to disk asynchronously, but the in-memory preferences are empty at
            // once.
            edit.clear().apply();
            SharedPreferences schoolDetail = getActivity().getSharedPreferences(this.getString(com.oblavia.schooltrackingparent.R.string.fleetroot_school), Context.MODE_PRIVATE);
            SharedPreferences.Editor schoolEditor = schoolDetail.edit();
            schoolEditor.clear().apply();
            Intent intent=new Intent(requireActivity(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissProgress(){
        try {
            if(progressDialog != null)
                progressDialog.dismiss();
            progressDialog = null;
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void showToast(String message){
        try {
            // A null message or a missing context shows nothing and never triggers logout.
            if(getContext() != null && message != null) {
                Toast toastMessage = Toast.makeText(getContext(), message, Toast.LENGTH_LONG);
                toastMessage.show();
                // An HTTP 400 or 401 error message (e.g. "HTTP 401 Unauthorized") also logs the
                // user out.
                if(message.contains("HTTP 400") || message.contains("HTTP 401")){
                    logout();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public final void showProgress() {
        try {
            // Any dialog already showing, even one opened by another fragment, is dismissed first
            // so only one remains.
            if(progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.show();
            // Cancelable, so a back press can close the dialog without dismissProgress; the field
            // then keeps the closed dialog until the next show or dismiss.
            progressDialog.setCancelable(true);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setContentView(com.oblavia.schooltrackingparent.R.layout.progressbar_layout);
        } catch (Exception e) {
            // Any failure is only logged, and the field may then hold a dialog that never showed.
            Log.d("Loading Exception", "" + e.getMessage());
        }
    }

    @Override
    public void onStop() {
        dismissProgress();
        super.onStop();
    }

}
