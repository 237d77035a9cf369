/*
 * Receives the class list from a Retrofit call and shows it in a dropdown on the owning
 * AddStudentFragment. On success the body is stored in the fragment's classes field and wrapped in
 * an ArrayAdapter set on spinnerGender. Every outcome ends by dismissing the fragment's progress
 * indicator.
 */
package app.register;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.oblavia.schoolparent.modelClass.StudentClass;
import com.oblavia.schooltrackingparent.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassLoadCallback implements Callback<List<StudentClass>> {
    public final AddStudentFragment fragment;

    public ClassLoadCallback(AddStudentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<StudentClass>> call, Response<List<StudentClass>> response) {
        if (response.isSuccessful()) {
            fragment.classes = response.body();
            // A successful response with a null body still overwrites classes with null but leaves
            // the spinner's previous adapter in place.
            if (fragment.classes != null) {
                ArrayAdapter<StudentClass> adapter = new ArrayAdapter<StudentClass>(fragment.requireContext(), android.R.layout.simple_spinner_item, fragment.classes);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                adapter.notifyDataSetChanged();
                fragment.binding.spinnerGender.setAdapter(adapter);
            }
        } else {
            // Only an HTTP error shows a toast; a network failure in onFailure is logged and the
            // user is told nothing.
            fragment.showToast(fragment.getString(R.string.unable_to_load_classes));
        }
        fragment.dismissProgress();
    }

    @Override
    public void onFailure(Call<List<StudentClass>> call, Throwable t) {
        Log.d("onFailure", "Register Activity, Get getClasses");
        fragment.dismissProgress();
    }
}
