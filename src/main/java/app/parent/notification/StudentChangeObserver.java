/*
 * Reloads the notification settings whenever the activity-wide selected student changes, passing
 * the new student, possibly null, to NotificationSettingFragment.updateStudent.
 */
package app.parent.notification;

import androidx.lifecycle.Observer;

import com.oblavia.schoolparent.modelClass.Student;

public final class StudentChangeObserver implements Observer {
    public final NotificationSettingFragment fragment;

    public StudentChangeObserver(NotificationSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        fragment.updateStudent((Student)obj, null);
    }
}
