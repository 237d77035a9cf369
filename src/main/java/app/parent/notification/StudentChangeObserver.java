package app.parent.notification;

import b.p.q;

import com.oblavia.schoolparent.modelClass.Student;

public final class StudentChangeObserver implements q {
    public final NotificationSettingFragment fragment;

    public StudentChangeObserver(NotificationSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        fragment.updateStudent((Student)obj, null);
    }
}
