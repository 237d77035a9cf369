/*
 * Binds a toolbar header to a StudentListViewModel: the title shows the selected student's name
 * and number, and the subtitle shows the student's school. The selected student comes from
 * LiveData that executeBindings registers in slot 0, so value changes reach onFieldChange, set a
 * dirty bit and cause another pass. Clicking the title opens a student picker dialog with the view
 * model's student list, or posts an error message when that list is empty.
 */
package app.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.viewmodel.StudentListViewModel;
import app.dialog.StudentSelectDialogFragment;
import app.ui.listeners.ClickListener;
import app.session.AppUtils;

import com.oblavia.schoolparent.custom.RoundedImageView;
import com.oblavia.schoolparent.modelClass.School;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.BR;
import com.oblavia.schooltrackingparent.R;

import java.util.ArrayList;
import java.util.List;

public class StudentHeaderBinding extends BaseProfileBinding implements ClickListener.ItemClickCallback {
   /**
    * Only the student icon (slot 3) is found by id; the toolbar root and the two texts (slots 0 to
    * 2) are found by layout tag.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Click listener for the title text, created with this binding as callback and source id 1.
    */
   public final View.OnClickListener mCallback;
   /**
    * Bits: 1 means the selected-student LiveData changed, 2 means the view model was set and 4
    * means a full refresh. Bits 8 to 0x40 are set only on the local copy during a pass.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.ivStudentIcon, 3);
   }

   public StudentHeaderBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
   }

   private StudentHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Local field count 1 reserves the one LiveData slot used for the selected student.
      super(bindingComponent, root, 1, (RoundedImageView)bindings[3], (Toolbar)bindings[0], (TextView)bindings[1], (TextView)bindings[2]);
      this.toolbar.setTag((Object)null);
      this.titleText.setTag((Object)null);
      this.subtitleText.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.mCallback = new ClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void onItemClick(int sourceId, View view) {
      StudentListViewModel viewModel = this.viewModel;
      if(viewModel != null) {
         if(viewModel.students.size() != 0) {
            List<Student> students = viewModel.students;
            StudentSelectDialogFragment current = StudentSelectDialogFragment.instance;
            Bundle arguments = new Bundle();
            // The cast requires the list to be an ArrayList at runtime; any other List type throws
            // ClassCastException here.
            arguments.putParcelableArrayList("StudentList", (ArrayList)students);
            // One shared dialog instance is reused across clicks, and its arguments are replaced
            // each time so it shows the current list.
            if(StudentSelectDialogFragment.instance == null) {
               StudentSelectDialogFragment.instance = new StudentSelectDialogFragment();
            }

            StudentSelectDialogFragment.instance.setArguments(arguments);
            StudentSelectDialogFragment dialog = StudentSelectDialogFragment.instance;
            FragmentManager fragmentManager = viewModel.activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            try {
               viewModel.activity.getSupportFragmentManager().beginTransaction().remove(dialog);
            } catch (Exception e) {
               // ignore
            }

            // show commits the transaction begun above, adding the dialog under the tag
            // StudentDialog; the view model then becomes its listener.
            dialog.show(transaction, "StudentDialog");
            dialog.listener = viewModel;
         } else {
            // Without students, the students_not_found string is posted to the view model's error
            // LiveData instead of opening the dialog.
            viewModel.getErrorMessage().setValue(viewModel.application.getString(R.string.students_not_found));
         }
      }

   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only slot 0, the selected-student LiveData, is observed.
      if(localFieldId != 0) {
         return false;
      }

      MutableLiveData<Student> liveData = (MutableLiveData<Student>)object;
      // Field id 0 is a change of the whole value; setting bit 1 and returning true makes the
      // framework schedule a rebind.
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      StudentListViewModel viewModel = this.viewModel;
      long studentFlags = dirtyFlags & 7L;
      int schoolNameMissing = 0;
      String studentText = null;
      Student student;
      int hasStudent;
      String schoolName;
      if(studentFlags != 0L) {
         LiveData data;
         if(viewModel != null) {
            data = viewModel.getSelectedStudent();
         } else {
            data = null;
         }

         // Re-registers slot 0 on each pass so that a replaced view model or LiveData is observed
         // instead of the old one; null unregisters it.
         this.updateLiveDataRegistration(0, data);
         if(data != null) {
            student = (Student)data.getValue();
         } else {
            student = null;
         }

         School school;
         if(student != null) {
            school = student.getSchool();
         } else {
            school = null;
         }

         if(student != null) {
            hasStudent = 1;
         } else {
            hasStudent = 0;
         }

         // Records on the local copy whether the student label is needed: 0x40 when a student
         // exists, 0x20 when not.
         if(studentFlags != 0L) {
            if(hasStudent != 0) {
               dirtyFlags |= 0x40L;
            } else {
               dirtyFlags |= 0x20L;
            }
         }

         if(school != null) {
            schoolName = school.getName();
         } else {
            schoolName = null;
         }

         if(schoolName == null) {
            schoolNameMissing = 1;
         }

         if((dirtyFlags & 7L) != 0L) {
            // 16 marks a missing school name and 8 a present one; only the missing case changes
            // the subtitle below.
            dirtyFlags |= schoolNameMissing != 0 ? 16L : 8L;
         }
      } else {
         hasStudent = 0;
         student = null;
         schoolName = null;
      }

      String studentLabel;
      if((0x40L & dirtyFlags) != 0L) {
         String firstName;
         String studentNo;
         if(student != null) {
            firstName = student.getFirstName();
            studentNo = student.getStudentNo();
         } else {
            studentNo = null;
            firstName = null;
         }

         // Example: student number 42 gives toTitleCase(first name) + " - 42"; a null number
         // appears as the text null.
         studentLabel = AppUtils.toTitleCase(firstName) + " - " + studentNo;
      } else {
         studentLabel = null;
      }

      long bindFlags = 7L & dirtyFlags;
      if(bindFlags != 0L) {
         // A missing school name, including when there is no student at all, shows " - " in the
         // subtitle.
         if(schoolNameMissing != 0) {
            schoolName = " - ";
         }
      } else {
         schoolName = null;
      }

      if(bindFlags != 0L) {
         // With no selected student, the title also falls back to " - ".
         studentText = hasStudent == 0 ? " - " : studentLabel;
      }

      // Bit 4 is set only by invalidateAll(), so the click listener is attached once, on the first bind.
      if((dirtyFlags & 4L) != 0L) {
         this.titleText.setOnClickListener(this.mCallback);
      }

      if(bindFlags != 0L) {
         TextViewBindingAdapter.setText(this.titleText, studentText);
         TextViewBindingAdapter.setText(this.subtitleText, schoolName);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public void setViewModel(StudentListViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(24);
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      if (BR.viewModel == variableId) {
         setViewModel((StudentListViewModel) variable);
         return true;
      }
      return false;
   }
}
