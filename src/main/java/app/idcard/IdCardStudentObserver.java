/*
 * Forwards each change of the activity-wide selected student to the fragment, which rebinds the
 * student and reloads its cards with no search query.
 */
package app.idcard;

import androidx.lifecycle.Observer;

import com.oblavia.schoolparent.modelClass.Student;

public final class IdCardStudentObserver implements Observer {
    public final IdCardHomeFragment fragment;

    public IdCardStudentObserver(IdCardHomeFragment idcardHomeFragment) {
        this.fragment = idcardHomeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        this.fragment.selectStudent((Student) obj, null);
    }
}
