/*
 * Abstract base for a leave request layout. It holds the student and view model variables and the
 * views that subclasses bind. The constructor keeps six of the nine views it receives; the date
 * icon, the card frame and the label are not stored. Subclasses implement the two abstract setters
 * to accept the student and the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.leaverequest.LeaveRequestViewModel;

import com.oblavia.schoolparent.modelClass.Student;

public abstract class LeaveRequestBindingBase extends ViewDataBinding {
  public Student student;

  public LeaveRequestViewModel viewModel;

  public final Button btnSubmit;

  public final EditText etReason;

  public final TextView tvStatus;

  public final TextView tvDate;

  public final TextView tvType;

  public final TextView tvStudentName;

  public LeaveRequestBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText etReason, ImageView ivDate, CardView mainFrame, TextView tvStatus,
      TextView tvLabel, TextView tvDate, TextView tvType, TextView tvStudentName) {
    // The local field count tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etReason = etReason;
    this.tvStatus = tvStatus;
    this.tvDate = tvDate;
    this.tvType = tvType;
    this.tvStudentName = tvStudentName;
  }

  /**
   * Both setters are abstract, so each concrete binding decides how a new value marks its bindings
   * dirty.
   */
  public abstract void setStudent(Student student);

  public abstract void setViewModel(LeaveRequestViewModel viewModel);
}
