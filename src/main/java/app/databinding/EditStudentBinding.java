/*
 * Holds the view references of a student edit form: name, student number and phone inputs, gender
 * and class spinners, profile and thumbnail images, date pick and clear icons, and a save button.
 * The Student model slot is declared here, and subclasses supply setStudent.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.oblavia.schoolparent.modelClass.Student;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class EditStudentBinding extends ViewDataBinding {
   public final Button btnSave;
   public final CircleImageView civProfile;
   public final CircleImageView civThumbnail;
   public final TextInputEditText etFirstName;
   public final TextInputEditText etLastName;
   public final TextInputEditText etPhone;
   public final TextInputEditText etStudentNo;
   public final ImageView ivClearDate;
   public final ImageView ivEditPhoto;
   public final ImageView ivPickDate;
   /**
    * Model for the form; only a subclass's setStudent assigns it.
    */
   public Student student;
   public final Spinner spinnerClass;
   public final Spinner spinnerGender;

   /**
    * Arguments are positional, so a subclass must pass the views in this exact order, which
    * differs from the field order above.
    */
   public EditStudentBinding(Object bindingComponent, View root, int localFieldCount, Button btnSave, LinearLayout firstLayout, TextInputEditText etFirstName, TextInputEditText etLastName, TextInputEditText etStudentNo, TextInputEditText etPhone, CircleImageView civProfile, ImageView ivEditPhoto, ImageView ivClearDate, ImageView ivPickDate, CircleImageView civThumbnail, LinearLayout secondLayout, Spinner spinnerGender, Spinner spinnerClass) {
      super(bindingComponent, root, localFieldCount);
      this.btnSave = btnSave;
      this.etFirstName = etFirstName;
      this.etLastName = etLastName;
      this.etStudentNo = etStudentNo;
      this.etPhone = etPhone;
      this.civProfile = civProfile;
      this.ivEditPhoto = ivEditPhoto;
      this.ivClearDate = ivClearDate;
      this.ivPickDate = ivPickDate;
      this.civThumbnail = civThumbnail;
      this.spinnerGender = spinnerGender;
      this.spinnerClass = spinnerClass;
   }

   /**
    * Each concrete binding must provide this setter for the layout's student variable.
    */
   public abstract void setStudent(Student student);
}
