/*
 * Handles the activity-wide student selection for StudentLeavesFragment. It binds and stores the
 * student, then, if the view model exists, loads that student's leaves or shows an indefinite red
 * snackbar asking the user to select one.
 */
package app.leaves;

import android.graphics.Color;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;

import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.R;

public final class LeaveStudentObserver implements Observer {
    public final StudentLeavesFragment fragment;

    @Override
    public final void onChanged(Object value) {
        StudentLeavesFragment fragment = this.fragment;
        Student student = (Student) value;
        // The binding and the field are updated even when no load follows.
        fragment.binding.setStudent(student);
        fragment.student = student;
        StudentLeavesViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            if (student != null) {
                viewModel.loadLeaves(student);
            } else {
                fragment.showSnackbar(fragment.getString(R.string.select_student), Color.RED, Snackbar.LENGTH_INDEFINITE);
            }
        }
    }

    public LeaveStudentObserver(StudentLeavesFragment fragment) {
        this.fragment = fragment;
    }
}
