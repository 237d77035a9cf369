package app.main;

import b.p.q;

import com.oblavia.schoolparent.main.MainActivity;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.R;

import java.util.Objects;

public final class StudentObserver implements q {

    public final MainActivity activity;

    public StudentObserver(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onChanged(Object value) {
        MainActivity activity = this.activity;
        Student student = (Student) value;
        Objects.requireNonNull(activity);
        // A null student leaves the header image unchanged.
        if (student != null) {
            activity.selectedStudent = student;
            if (activity.selectedStudent.getBitmap() != null) {
                activity.binding.header.studentImage.setImageBitmap(activity.selectedStudent.getBitmap());
            } else if (activity.selectedStudent.getAttachment().getImageString() != null && !activity.selectedStudent.getAttachment().getImageString().equalsIgnoreCase("") && !activity.selectedStudent.getAttachment().getImageString().equalsIgnoreCase("null")) {
                // The image is loaded from the URL into the header view.
                c.b.a.b_2.b(activity).q.c(activity).m(activity.selectedStudent.getAttachment().getImageString()).z(activity.binding.header.studentImage);
            } else {
                // Gender 1 shows the male icon, 2 the female icon, any other value a neutral icon.
                activity.binding.header.studentImage.setImageResource(activity.selectedStudent.getGender() == 1 ? R.drawable.ic_male : activity.selectedStudent.getGender() == 2 ? R.drawable.ic_female : R.drawable.ic_friendship);
            }
        }
    }
}
