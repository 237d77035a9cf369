package app.services.changelocation;

import b.p.q;

import com.oblavia.schoolparent.modelClass.Student;

/**
 * Reloads the change requests whenever the shared selected student changes.
 */
public final class StudentObserver implements q {
    public final ChangeLocationRequestsFragment fragment;

    @Override
    public final void onChanged(Object o) {
        fragment.onStudentSelected((Student)o, null);
    }

    public StudentObserver(ChangeLocationRequestsFragment fragment) {
        this.fragment = fragment;
    }
}
