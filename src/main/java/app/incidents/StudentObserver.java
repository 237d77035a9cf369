package app.incidents;

import b.p.q;

import com.oblavia.schoolparent.modelClass.Student;

public final class StudentObserver implements q {
    public final StudentIncidentsFragment fragment;

    @Override
    public final void onChanged(Object value) {
        fragment.onStudentSelected((Student) value, null);
    }

    public StudentObserver(StudentIncidentsFragment fragment) {
        this.fragment = fragment;
    }
}
