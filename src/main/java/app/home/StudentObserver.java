package app.home;

import androidx.lifecycle.Observer;

import com.oblavia.schoolparent.modelClass.Student;

/**
 * Follows the activity-wide selected student and shows that student's messages.
 */
public final class StudentObserver implements Observer<Student> {
    public final HomeFragment fragment;

    public StudentObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Student student) {
        // Each new selection, including the current one delivered when observing starts, reloads
        // the messages.
        fragment.student = student;
        fragment.loadBroadcasts();
    }
}
