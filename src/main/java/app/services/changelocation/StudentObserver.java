/*
 * Forwards each change of the shared selected student, including null, to
 * ChangeLocationRequestsFragment.selectStudent, which starts the request load.
 */
package app.services.changelocation;

import androidx.lifecycle.Observer;

import com.oblavia.schoolparent.modelClass.Student;

public final class StudentObserver implements Observer {
    public final ChangeLocationRequestsFragment fragment;

    @Override
    public final void onChanged(Object o) {
        fragment.selectStudent((Student)o, null);
    }

    public StudentObserver(ChangeLocationRequestsFragment fragment) {
        this.fragment = fragment;
    }
}
