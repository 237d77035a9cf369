/*
 * Handles the school-code lookup for SchoolCodeActivity and dismisses its progress dialog on every
 * outcome. It stores the returned school on the activity. For a usable school it reveals the name
 * field and relabels the search button as Register; otherwise it shows the not-found message.
 */
package app.register;

import android.view.View;

import com.oblavia.schoolparent.modelClass.School;
import com.oblavia.schoolparent.register.SchoolCodeActivity;
import com.oblavia.schooltrackingparent.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SchoolLookupCallback implements Callback<School> {

    public final SchoolCodeActivity activity;

    public SchoolLookupCallback(SchoolCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<School> call, Response<School> response) {
        activity.dismissProgressDialog();
        if (response.isSuccessful()) {
            activity.school = response.body();
            // A null body, a null school ID, or an ID containing the all-zero identifier string
            // counts as not found, yet activity.school still holds the body in that case.
            if (activity.school != null && activity.school.getSchoolID() != null && !activity.school.getSchoolID().contains("00000000-0000-0000-0000-000000000000")) {
                activity.binding.schoolNameLayout.setVisibility(View.VISIBLE);
                activity.binding.schoolNameInput.setText(activity.school.getName());
                activity.binding.searchButton.setText("Register");
            } else {
                activity.showToast(activity.getString(R.string.unable_to_find_school));
            }
        } else {
            activity.school = null;
            activity.showToast(activity.getString(R.string.unable_to_find_school));
        }
    }

    @Override
    public void onFailure(Call<School> call, Throwable t) {
        activity.showToast(t.getMessage());
        activity.dismissProgressDialog();
    }
}
