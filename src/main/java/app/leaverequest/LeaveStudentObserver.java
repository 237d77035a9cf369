package app.leaverequest;

import androidx.lifecycle.Observer;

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
        // Before the view model exists nothing is stored and no snackbar is shown.
        if (this.fragment.viewModel != null) {
            if (student != null) {
                this.fragment.viewModel.student = student;
            } else {
                // -65536 is the ARGB int for opaque red (0xFFFF0000).
                this.fragment.showSnackbar(this.fragment.getString(R.string.select_student), -65536, 0);
            }
        }
    }
}
