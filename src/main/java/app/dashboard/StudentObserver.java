/*
 * Records each student selected in the shared StudentListViewModel on the dashboard. Once the
 * fragment's view model exists, it reloads that student's trips for the shown date through
 * refreshStudent.
 */
package app.dashboard;

import androidx.lifecycle.Observer;

import com.oblavia.schoolparent.modelClass.Student;

public final class StudentObserver implements Observer {
    public final DashboardFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        DashboardFragment dashboardFragment = this.fragment;
        dashboardFragment.currentStudent = (Student) obj;
        if (dashboardFragment.viewModel != null) {
            dashboardFragment.refreshStudent();
        }
    }

    public StudentObserver(DashboardFragment fragment) {
        this.fragment = fragment;
    }
}
