/*
 * Reacts to the activity-wide student selection for IncidentsFragment. It stores the student and,
 * once the view model exists, binds the student and requests that student's incident history.
 */
package app.incidents;

import android.graphics.Color;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;

import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.R;

public final class StudentSelectedObserver implements Observer {
    public final IncidentsFragment fragment;

    @Override
    public final void onChanged(Object value) {
        IncidentsFragment fragment = this.fragment;
        Student student = (Student) value;
        fragment.student = student;
        if (fragment.viewModel != null) {
            fragment.binding.setStudent(student);
            if (student != null) {
                // Always uses the history filter, so requestIncidents sets loading false.
                fragment.viewModel.requestIncidents(student, "GetByParentHistory");
            } else {
                // With no student selected, shows a red snackbar that stays until dismissed.
                fragment.showSnackbar(fragment.getString(R.string.please_select_student), Color.RED, Snackbar.LENGTH_INDEFINITE);
            }
        }
    }

    public StudentSelectedObserver(IncidentsFragment fragment) {
        this.fragment = fragment;
    }
}
