package app.notifications;

import androidx.lifecycle.Observer;

import com.oblavia.schoolparent.modelClass.Student;

/**
 * Follows the activity-wide selected student and reloads the notifications for it.
 */
public final class StudentObserver implements Observer<Student> {
    public final NotificationsFragment fragment;

    public StudentObserver(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Student student) {
        // Set first, because loadNotifications reads student to choose the StudentID.
        fragment.student = student;
        fragment.loadNotifications();
    }
}
