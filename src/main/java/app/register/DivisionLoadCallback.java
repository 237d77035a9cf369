/*
 * Handles the division list response and then chains the class request. A successful response
 * fills spinnerClass with the divisions, builds a StudentClass query from the division given to
 * the constructor, and enqueues getClassess with a ClassLoadCallback. Classes therefore load only
 * after the division call succeeds. These callbacks write the fragment's divisions, selectedClass
 * and classes fields.
 */
package app.register;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.oblavia.schoolparent.modelClass.Division;
import com.oblavia.schoolparent.modelClass.StudentClass;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;
import com.oblavia.schooltrackingparent.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DivisionLoadCallback implements Callback<List<Division>> {
    public final AddStudentFragment fragment;
    public final Division division;

    public DivisionLoadCallback(AddStudentFragment fragment, Division division) {
        this.fragment = fragment;
        this.division = division;
    }

    @Override
    public void onResponse(Call<List<Division>> call, Response<List<Division>> response) {
        if (response.isSuccessful()) {
            fragment.divisions = response.body();
            if (fragment.divisions != null) {
                ArrayAdapter<Division> adapter = new ArrayAdapter<Division>(fragment.requireContext(), android.R.layout.simple_spinner_item, fragment.divisions);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                adapter.notifyDataSetChanged();
                fragment.binding.spinnerClass.setAdapter(adapter);
            }


            // The class query carries only the client and school IDs of the constructor's division
            // and is serialised to JSON by Gson. A new StudentClass replaces any earlier
            // selectedClass.
            fragment.selectedClass = new StudentClass();
            fragment.selectedClass.setClientID(division.getClientID());
            fragment.selectedClass.setSchoolID(division.getSchoolID());

            APIService apiService = RetrofitClass.GetRetrofitUrl(APIService.class);

            Call<List<StudentClass>> classesCall = apiService.getClassess(new Gson().toJson(fragment.selectedClass));
            classesCall.enqueue(new ClassLoadCallback(fragment));
        } else fragment.showToast(fragment.getString(R.string.unable_to_load_division));
        // This dismisses progress for the division call; ClassLoadCallback dismisses it again when
        // the class call finishes.
        fragment.dismissProgress();
    }

    @Override
    public void onFailure(Call<List<Division>> call, Throwable t) {
        // After a failure no class request is made and the user sees nothing.
        Log.d("onFailure", "Register Activity, Get Division");
        fragment.dismissProgress();
    }
}
