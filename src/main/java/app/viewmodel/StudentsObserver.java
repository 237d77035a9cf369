/*
 * Applies a fetched student list to StudentListViewModel: it refills the shared list in place,
 * sorts it, refreshes and republishes the adapter, then picks a selection. A pending search query
 * goes through selectStudent. Otherwise the first student is selected, or null for an empty list.
 * A null list or a failed request ends with a message in the error-message live data.
 */
package app.viewmodel;

import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.R;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.Collections;
import java.util.List;

public class StudentsObserver extends DisposableSingleObserver<List<Student>> {

    public final StudentListViewModel viewModel;

    public StudentsObserver(StudentListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List<Student> students) {
        viewModel.getLoading().setValue(false);
        if (students != null) {
            viewModel.students.clear();
            viewModel.students.addAll(students);
            // Sorting uses Student's natural order, so the default selection is the first student
            // in that order.
            Collections.sort(viewModel.students);
            viewModel.adapter.notifyDataSetChanged();
            viewModel.adapterLiveData.setValue(viewModel.adapter);

            if (viewModel.searchQuery != null) {
                viewModel.selectStudent(viewModel.searchQuery);
            } else {
                viewModel.getSelectedStudent().setValue(viewModel.students.size() == 0 ? null : viewModel.students.get(0));
            }
        } else {
            viewModel.getErrorMessage().setValue(viewModel.application.getString(R.string.students_not_found));
        }
    }

    @Override
    public void onError(Throwable e) {
        viewModel.getLoading().setValue(false);
        viewModel.getErrorMessage().setValue(viewModel.application.getString(R.string.something_went_wrong));
    }
}
