/*
 * Stores each selected student from the shared view model on the fragment and, when online, loads
 * that student's summary for the fragment's today date and shows the attendance content; offline
 * it shows the connection-lost view instead.
 */
package app.attendance;

import android.view.View;

import androidx.lifecycle.Observer;

import app.base.NetworkUtils;

import com.oblavia.schoolparent.modelClass.Student;

public final class StudentObserver implements Observer {
    public final AttendanceFragment fragment;

    @Override
    public final void onChanged(Object object) {
        AttendanceFragment fragment = this.fragment;
        fragment.selectedStudent = (Student) object;
        // A null student or a view model not yet created leaves the views unchanged.
        if (fragment.viewModel != null && fragment.selectedStudent != null) {
            if (NetworkUtils.isNetworkAvailable()) {
                fragment.viewModel.loadMonthlySummary(fragment.selectedStudent, fragment.today);
                fragment.binding.attendanceScroll.setVisibility(View.VISIBLE);
                fragment.binding.internetLossView.setVisibility(View.GONE);
            } else {
                fragment.binding.attendanceScroll.setVisibility(View.GONE);
                fragment.binding.internetLossView.setVisibility(View.VISIBLE);
            }
        }
    }

    public StudentObserver(AttendanceFragment fragment) {
        this.fragment = fragment;
    }
}
