/*
 * Keeps the change-location detail fragment and its view model in step with the student selected
 * in the shared view model, and warns when no student is selected.
 */
package app.services.changelocation;

import android.graphics.Color;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;

import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.R;

public final class StudentSelectObserver implements Observer {
    public final ChangeLocationDetailFragment fragment;

    @Override
    public final void onChanged(Object o) {
        ChangeLocationDetailFragment fragment = StudentSelectObserver.this.fragment;
        fragment.student = (Student) o;
        fragment.binding.setStudent(fragment.student);

        if (fragment.viewModel != null) {
            // A null student still clears the fragment's field and binding, but the view model
            // keeps its previous student and a snackbar asks for a selection.
            if (fragment.student != null) {
                try {
                    // DuplicateRequestCheck compares earlier requests against this view model
                    // student, so it has to follow the selection.
                    fragment.viewModel.student = fragment.student;
                } catch (Exception ignore) {
                }
            } else
                fragment.showSnackbar(fragment.getString(R.string.select_student), Color.RED, Snackbar.LENGTH_LONG);
        }
    }

    public StudentSelectObserver(ChangeLocationDetailFragment fragment) {
        this.fragment = fragment;
    }
}
