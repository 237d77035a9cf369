/*
 * Lists students in a row inflated by hand and filled through findViewById. For each student it
 * picks an avatar source, title-cases the first name and shows the student number with its first
 * space removed. Taps on the card go to clickListener with the row's adapter position. The Context
 * used to load images with Glide is captured when the first row view is created.
 */
package app.parent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.session.AppUtils;
import app.callback.ItemListener;

import com.bumptech.glide.Glide;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.R;

import java.util.List;

public class StudentAdapter extends RecyclerView.Adapter<StudentAdapter.StudentViewHolder> {

    public List<Student> students;
    public ItemListener clickListener;
    /**
     * Captured from the parent in onCreateViewHolder, which always runs before a holder is bound,
     * so it is set by the time Glide needs it.
     */
    public Context context;

    public StudentAdapter(List<Student> students){
        this.students = students;
    }

    @Override
    public StudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.individual_student, parent, false);
        context = parent.getContext();
        return new StudentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StudentViewHolder holder, int position) {
        final Student student = students.get(position);
        // Avatar source, in order of preference: the attachment's image string, used when it is
        // non-null, not empty and not the literal text "null" in any case; then a bitmap held on
        // the student; then a drawable chosen by gender. For the drawable, 2 gives female, 1 gives
        // male and any other value gives ic_friendship. For example, gender 0 with no image and no
        // bitmap shows ic_friendship. getAttachment() must not return null.
        if(student.getAttachment().getImageString() !=null && !student.getAttachment().getImageString().equalsIgnoreCase("") &&
                ! student.getAttachment().getImageString().equalsIgnoreCase("null")) {
            Glide.with(context).load(student.getAttachment().getImageString()).into(holder.avatar);
        }
        else {
            if (student.getBitmap() == null)
                holder.avatar.setImageResource(student.getGender() == 2 ? R.drawable.ic_female
                        : student.getGender() == 1 ? R.drawable.ic_male : R.drawable.ic_friendship);
            else
                holder.avatar.setImageBitmap(student.getBitmap());
        }

        // Only the first name is shown, converted with AppUtils.toTitleCase.
        holder.nameText.setText(AppUtils.toTitleCase(student.getFirstName()));
        try {
            // Only the first space is removed. For example, "AB 12 3" becomes "AB12 3". If the
            // number is null, the exception is caught and the fallback sets the null value, which
            // clears the text.
            holder.numberText.setText(student.getStudentNo().replaceFirst(" ",""));
        }catch (Exception e){
            holder.numberText.setText(student.getStudentNo());
        }
    }

    @Override
    public int getItemCount() {
        // students must be non-null, because its size is read directly.
        return students.size();
    }

    public class StudentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public RelativeLayout cardView;
        public ImageView avatar;
        public TextView nameText;
        public TextView numberText;

        public StudentViewHolder(View view) {
            super(view);
            cardView =  view.findViewById(R.id.cardView);
            avatar = view.findViewById(R.id.civStudent);
            nameText = view.findViewById(R.id.tvStudentName);
            numberText = view.findViewById(R.id.tvStudentNo);
            cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // There is no null check here, so clickListener must be assigned before the user can
            // tap a card.
            clickListener.onItemClick(view,getAdapterPosition());
        }
    }

}
