/*
 * LiveData observer with the same selection logic as ImageObserver. The target here is the
 * toolbar's profile image in the activity binding rather than a view passed in.
 */
package app.main;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;

import com.oblavia.schoolparent.main.MainActivity;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.R;

import java.util.Objects;

public final class StudentObserver implements Observer {

    public final MainActivity activity;

    public StudentObserver(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onChanged(Object value) {
        Student student = (Student) value;
        Objects.requireNonNull(activity);
        // A null emission leaves the selected student and the toolbar image unchanged.
        if (student != null) {
            activity.selectedStudent = student;
            if (activity.selectedStudent.getBitmap() != null) {
                activity.binding.toolbarBinding.profileImage.setImageBitmap(activity.selectedStudent.getBitmap());
            } else if (activity.selectedStudent.getAttachment().getImageString() != null && !activity.selectedStudent.getAttachment().getImageString().equalsIgnoreCase("") && !activity.selectedStudent.getAttachment().getImageString().equalsIgnoreCase("null")) {
                Glide.with(activity).load(activity.selectedStudent.getAttachment().getImageString()).into(activity.binding.toolbarBinding.profileImage);
            } else {
                // Gender 1 gives the male icon, 2 the female icon, and anything else the neutral
                // icon.
                activity.binding.toolbarBinding.profileImage.setImageResource(activity.selectedStudent.getGender() == 1 ? R.drawable.ic_male : activity.selectedStudent.getGender() == 2 ? R.drawable.ic_female : R.drawable.ic_friendship);
            }
        }
    }
}
