/*
 * Runs the two loads that fill the registration form's spinners. The divisions request answers
 * here first. A successful answer stores the division list on the activity and fills spinnerGrade.
 * It then requests classes for the activity's clientID and schoolID. ClassCallback stores that
 * answer and fills spinnerGender. A failed or unsuccessful division answer sends no class request,
 * so the class spinner then stays unfilled.
 */
package app.register;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.oblavia.schoolparent.modelClass.Division;
import com.oblavia.schoolparent.modelClass.StudentClass;
import com.oblavia.schoolparent.register.RegisterActivity;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;
import com.oblavia.schooltrackingparent.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the one-page form's division spinner, then loads its class spinner for the same client
 * and school; the form submits the entries at the chosen positions.
 */
public class DivisionCallback implements Callback<List<Division>> {
    public final RegisterActivity activity;

    public DivisionCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<Division>> call, Response<List<Division>> response) {
        // Dismisses progress on a successful and an unsuccessful answer alike; onFailure dismisses
        // it too.
        activity.dismissProgressDialog();
        if (response.isSuccessful()) {
            // The activity's divisions field is replaced by this answer, which can be null.
            activity.divisions = response.body();
            // A null body leaves the spinner's current adapter in place. The class request below
            // still goes out.
            if (activity.divisions != null) {
                ArrayAdapter<Division> adapter = new ArrayAdapter<Division>(activity, android.R.layout.simple_spinner_item, activity.divisions);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                activity.formBinding.spinnerGrade.setAdapter(adapter);
            }

            // Only the client and school are set on the query object, and Gson sends it as the
            // JSON filter for classes.
            StudentClass query = new StudentClass();
            query.setClientID(activity.clientID);
            query.setSchoolID(activity.schoolID);
            // The class request starts only after a successful division answer, so the two
            // spinners fill in this order.
            RetrofitClass.GetRetrofitUrl(APIService.class).getClassess(new Gson().toJson(query)).enqueue(new ClassCallback());
        } else {
            activity.showToast(activity.getString(R.string.unable_to_load_division));
        }
    }

    @Override
    public void onFailure(Call<List<Division>> call, Throwable t) {
        Log.d("onFailure", "Register Activity, Get Division");
        activity.dismissProgressDialog();
    }

    /**
     * An inner class, so it reaches the same activity as the outer callback.
     */
    public class ClassCallback implements Callback<List<StudentClass>> {

        @Override
        public void onResponse(Call<List<StudentClass>> call, Response<List<StudentClass>> response) {
            if (response.isSuccessful()) {
                // Stored on the activity so the form can read the chosen class from it.
                activity.classes = response.body();
                if (activity.classes != null) {
                    ArrayAdapter<StudentClass> adapter = new ArrayAdapter<StudentClass>(activity, android.R.layout.simple_spinner_item, activity.classes);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.formBinding.spinnerGender.setAdapter(adapter);
                }
            } else {
                activity.showToast(activity.getString(R.string.unable_to_load_classes));
            }
        }

        @Override
        public void onFailure(Call<List<StudentClass>> call, Throwable t) {
            // A failed class request is only logged, and the class spinner keeps its current
            // contents.
            Log.d("onFailure", "Register Activity, Get getClasses");
        }
    }
}
