/*
 * Declares the views of a student notification-settings screen: a student name header, a list with
 * an empty-state text, and an action button. It also holds three binding variables (the student,
 * the list adapter and the view model), each set through an abstract setter that a subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.parent.ui.adapter.NotificationSettingAdapter;
import app.parent.notification.NotificationSettingViewModel;

import com.oblavia.schoolparent.modelClass.Student;

public abstract class StudentSelectionBinding extends ViewDataBinding {
   public final Button btnAction;
   public final RecyclerView rvStudents;
   public final TextView tvEmpty;
   public Student student;
   public NotificationSettingAdapter adapter;
   public NotificationSettingViewModel viewModel;

   /**
    * Arguments are positional; a subclass must pass the views in this order.
    */
   public StudentSelectionBinding(Object bindingComponent, View root, int localFieldCount, Button btnAction, ImageView ivNotification, RecyclerView rvStudents, CardView rlTop, TextView tvEmpty, TextView tvNotification) {
      super(bindingComponent, root, localFieldCount);
      this.btnAction = btnAction;
      this.rvStudents = rvStudents;
      this.tvEmpty = tvEmpty;
   }

   public abstract void setStudent(Student student);

   public abstract void setAdapter(NotificationSettingAdapter adapter);

   public abstract void setViewModel(NotificationSettingViewModel viewModel);
}
