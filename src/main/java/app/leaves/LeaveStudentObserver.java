package app.leaves;

import androidx.lifecycle.Observer;

import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.R;

public final class LeaveStudentObserver implements Observer {
    public final StudentLeavesFragment fragment;

    @Override
    public final void onChanged(Object value) {
        StudentLeavesFragment fragment = this.fragment;
        Student student = (Student) value;
        fragment.binding.setStudent(student);
        fragment.student = student;
        StudentLeavesViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            if (student != null) {
                viewModel.loadLeaves(student);
            } else {
                fragment.showSnackbar(fragment.getString(R.string.select_student), -65536, -2);
            }
        }
    }

    public LeaveStudentObserver(StudentLeavesFragment fragment) {
        this.fragment = fragment;
    }
}
