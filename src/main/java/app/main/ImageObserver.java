/*
 * LiveData observer that stores each emitted student as the activity's selected student and fills
 * the given rounded avatar view. The image source is chosen in order: an in-memory bitmap, then an
 * image URL loaded with Glide, then a gender icon.
 */
package app.main;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;

import com.oblavia.schoolparent.custom.RoundedImageView;
import com.oblavia.schoolparent.main.MainActivity;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.R;

import java.util.Objects;

public final class ImageObserver implements Observer {
    public final MainActivity activity;

    public final RoundedImageView avatarView;

    public ImageObserver(MainActivity mainActivity, RoundedImageView roundedImageView) {
        activity = mainActivity;
        avatarView = roundedImageView;
    }

    @Override
    public final void onChanged(Object value) {
        Student student = (Student) value;
        Objects.requireNonNull(activity);

        // A null emission is ignored, so the previous selection and image stay in place.
        if (student != null) {
            activity.selectedStudent = student;
            if (activity.selectedStudent.getBitmap() != null) {
                avatarView.setImageBitmap(activity.selectedStudent.getBitmap());
            } else if (activity.selectedStudent.getAttachment().getImageString() != null && !activity.selectedStudent.getAttachment().getImageString().equalsIgnoreCase("") && !activity.selectedStudent.getAttachment().getImageString().equalsIgnoreCase("null")) {
                Glide.with(activity).load(activity.selectedStudent.getAttachment().getImageString()).into(avatarView);
            } else {
                // Gender 1 gives the male icon, 2 the female icon, and any other value the neutral
                // icon.
                avatarView.setImageResource(activity.selectedStudent.getGender() == 1 ? R.drawable.ic_male : activity.selectedStudent.getGender() == 2 ? R.drawable.ic_female : R.drawable.ic_friendship);
            }
        }
    }

}
