package app.viewmodel;

import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.R;

import e.a.o.a_2;

import java.util.Collections;
import java.util.List;

public class StudentsObserver extends a_2<List<Student>> {

    public final StudentListViewModel viewModel;

    public StudentsObserver(StudentListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void c(List<Student> students) {
        viewModel.getLoading().i(false);
        if (students != null) {
            viewModel.students.clear();
            viewModel.students.addAll(students);
            Collections.sort(viewModel.students);
            viewModel.adapter.notifyDataSetChanged();
            viewModel.adapterLiveData.i(viewModel.adapter);

            if (viewModel.searchQuery != null) {
                viewModel.selectStudent(viewModel.searchQuery);
            } else {
                viewModel.getSelectedStudent().i(viewModel.students.size() == 0 ? null : viewModel.students.get(0));
            }
        } else {
            viewModel.getErrorMessage().i(viewModel.application.getString(R.string.students_not_found));
        }
    }

    @Override
    public void a(Throwable e) {
        viewModel.getLoading().i(false);
        viewModel.getErrorMessage().i(viewModel.application.getString(R.string.something_went_wrong));
    }
}
