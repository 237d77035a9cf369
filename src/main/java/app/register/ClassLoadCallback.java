package app.register;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.oblavia.schoolparent.modelClass.StudentClass;
import com.oblavia.schooltrackingparent.R;

import java.util.List;

import k.a0;
import k.d_2;
import k.f_2;

/**
 * Fills the class spinner from the class list response.
 */
public class ClassLoadCallback implements f_2<List<StudentClass>> {
    public final AddStudentFragment fragment;

    public ClassLoadCallback(AddStudentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(d_2<List<StudentClass>> call, a0<List<StudentClass>> response) {
        if (response.a()) {
            fragment.classes = response.b;
            // A null body on a successful response leaves the spinner unchanged and shows no
            // message.
            if (fragment.classes != null) {
                ArrayAdapter<StudentClass> adapter = new ArrayAdapter<StudentClass>(fragment.requireContext(), android.R.layout.simple_spinner_item, fragment.classes);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                adapter.notifyDataSetChanged();
                fragment.binding.spClass.setAdapter(adapter);
            }
        } else {
            fragment.showToast(fragment.getString(R.string.unable_to_load_classes));
        }
        // Runs on both success and error responses, so the progress indicator is always closed.
        fragment.dismissProgress();
    }

    @Override
    public void a(d_2<List<StudentClass>> call, Throwable t) {
        // Network failure only logs and closes progress; the user sees no message.
        Log.d("onFailure", "Register Activity, Get getClasses");
        fragment.dismissProgress();
    }
}
