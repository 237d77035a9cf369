/*
 * Forwards each selected-student change, including null, to
 * StudentIncidentsFragment.selectStudent, which picks the request filter from the fragment's
 * report id.
 */
package app.incidents;

import androidx.lifecycle.Observer;

import com.oblavia.schoolparent.modelClass.Student;

public final class StudentObserver implements Observer {
    public final StudentIncidentsFragment fragment;

    @Override
    public final void onChanged(Object value) {
        fragment.selectStudent((Student) value, null);
    }

    public StudentObserver(StudentIncidentsFragment fragment) {
        this.fragment = fragment;
    }
}
