/*
 * Applies changes of the activity-wide selected student to the leave form. The binding always
 * shows the new value. Once the view model exists, a non-null student is stored in it, while null
 * brings up a red snackbar asking for a selection.
 */
package app.leaverequest;

import android.graphics.Color;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;

import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.R;

public final class LeaveStudentObserver implements Observer {
    public final LeaveRequestFragment fragment;

    public LeaveStudentObserver(LeaveRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Student student = (Student) obj;
        this.fragment.binding.setStudent(student);
        if (this.fragment.viewModel != null) {
            // A null selection leaves the previously stored student in the view model.
            if (student != null) {
                this.fragment.viewModel.student = student;
            } else {
                this.fragment.showSnackbar(this.fragment.getString(R.string.select_student), Color.RED, Snackbar.LENGTH_LONG);
            }
        }
    }
}
