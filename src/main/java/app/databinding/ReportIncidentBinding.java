/*
 * Declares the binding contract for the incident report form. The subclass maps the inflated views
 * into these final fields and implements the three setters, which store the student, the spinner
 * adapter and the form view model and schedule a rebind so the views follow them.
 */
package app.databinding;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.oblavia.schoolparent.modelClass.Student;
import app.incident.report.ReportFormViewModel;

public abstract class ReportIncidentBinding extends ViewDataBinding {
  /**
   * These variables are public, but writing them directly marks nothing dirty and requests no
   * rebind, so the views keep showing the old value; use the setters.
   */
  public Student mStudent;

  public ArrayAdapter mAdapter;

  public ReportFormViewModel mViewModel;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText descriptionInput;

  @NonNull
  public final EditText subjectInput;

  @NonNull
  public final RadioGroup tripTypeGroup;

  @NonNull
  public final Spinner studentSpinner;

  @NonNull
  public final TextView dateView;

  public ReportIncidentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, EditText descriptionInput, EditText subjectInput, ImageView ivIncident,
      RadioButton rbBoth, RadioButton rbDropOff, RadioButton rbPickup, RadioGroup tripTypeGroup,
      CardView rlTop, Spinner studentSpinner, TextView dateView, TextView tvRequestIncident) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.descriptionInput = descriptionInput;
    this.subjectInput = subjectInput;
    this.tripTypeGroup = tripTypeGroup;
    this.studentSpinner = studentSpinner;
    this.dateView = dateView;
  }

  /**
   * All three setters take null: a null view model disables submit and clears both text fields, a
   * null student shows as null - null, and a null adapter is passed to the spinner as is.
   */
  public abstract void setStudent(@Nullable Student student);

  public abstract void setAdapter(@Nullable ArrayAdapter adapter);

  public abstract void setViewModel(@Nullable ReportFormViewModel viewModel);
}
