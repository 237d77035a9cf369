/*
 * Binds a notification-settings screen to a student, a NotificationSettingAdapter and a
 * NotificationSettingViewModel. Each setter sets its dirty bit and requests a rebind, and
 * executeBindings then writes only the views whose inputs changed: the student label, the list
 * adapter, and the enabled state and visibilities driven by the view model's getEnabled()
 * LiveData. That LiveData is registered in slot 0, so its value changes come back through
 * onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.parent.ui.adapter.NotificationSettingAdapter;
import app.parent.notification.NotificationSettingViewModel;

import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.BR;
import com.oblavia.schooltrackingparent.R;

/**
 * Bits: 1 for the getEnabled() LiveData, 2 for student, 4 for adapter, 8 for the view model and 16
 * for the first bind. Bits 0x20 and 0x40 record the loaded state during a pass.
 */
public class StudentSelectionBindingImpl extends StudentSelectionBinding {
   /**
    * Slots 5 to 7 are found by id; slots 0 to 4 (root, student name, list, empty text, action
    * button) are found by layout tag, for 8 in all.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;
   public final CoordinatorLayout rootLayout;
   public final TextView tvStudentName;

   static {
      sViewsWithIds.put(R.id.rlTop, 5);
      sViewsWithIds.put(R.id.ivNotification, 6);
      sViewsWithIds.put(R.id.tvNotification, 7);
   }

   public StudentSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
   }

   private StudentSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1, (Button)bindings[4], (ImageView)bindings[6], (RecyclerView)bindings[2], (CardView)bindings[5], (TextView)bindings[3], (TextView)bindings[7]);
      // All bits start set until invalidateAll narrows them to the first-bind bit.
      this.mDirtyFlags = -1L;
      this.btnAction.setTag((Object)null);
      this.rootLayout = (CoordinatorLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.tvStudentName = (TextView)bindings[1];
      this.tvStudentName.setTag((Object)null);
      this.rvStudents.setTag((Object)null);
      this.tvEmpty.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if(localFieldId != 0) {
         return false;
      }

      MutableLiveData<Boolean> liveData = (MutableLiveData<Boolean>)object;
      // A whole-value change of the enabled LiveData sets bit 1, and returning true schedules a
      // rebind.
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

      Student student = this.student;
      NotificationSettingAdapter adapter = this.adapter;
      NotificationSettingViewModel viewModel = this.viewModel;
      Boolean fallback = null;
      String studentLabel;
      // A student change or the first bind rebuilds the label. Example: student number 7 gives a
      // label ending in " - 7"; a null student gives "null - null".
      if((dirtyFlags & 0x12L) != 0L) {
         String studentNo;
         String firstName;
         if(student != null) {
            studentNo = student.getStudentNo();
            firstName = student.getFirstName();
         } else {
            firstName = null;
            studentNo = null;
         }

         studentLabel = firstName + " - " + studentNo;
      } else {
         studentLabel = null;
      }

      // An enabled-LiveData change, a view model change or the first bind recomputes the enabled
      // state.
      long loadedFlags = dirtyFlags & 0x19L;
      int loaded = 0;
      int listVisibility;
      int emptyVisibility;
      if(loadedFlags != 0L) {
         LiveData data;
         if(viewModel != null) {
            data = viewModel.getEnabled();
         } else {
            data = null;
         }

         // Re-registering on each pass moves observation to the current view model's LiveData; a
         // null view model unregisters slot 0.
         this.updateLiveDataRegistration(0, data);
         // A null LiveData or a null value unboxes to false, so the screen starts in the
         // not-loaded state.
         int isLoaded = ViewDataBinding.safeUnbox(data != null ? (Boolean)data.getValue() : fallback) ? 1 : 0;
         if(loadedFlags != 0L) {
            long withVisibility;
            long withEmpty;
            if(isLoaded != 0) {
               withVisibility = dirtyFlags | 0x40L;
               withEmpty = 256L;
            } else {
               withVisibility = dirtyFlags | 0x20L;
               withEmpty = 128L;
            }

            dirtyFlags = withVisibility | withEmpty;
         }

         // Once loaded, the list is VISIBLE and the empty text GONE. Before that, the list
         // is GONE and the empty text VISIBLE.
         listVisibility = isLoaded != 0 ? View.VISIBLE : View.GONE;
         if(isLoaded != 0) {
            loaded = View.GONE;
         }

         emptyVisibility = loaded;
         // loaded first carried the empty-text visibility (View.VISIBLE being 0) and now switches
         // to the boolean state that enables the button.
         loaded = isLoaded;
      } else {
         emptyVisibility = 0;
         listVisibility = 0;
      }

      if((0x19L & dirtyFlags) != 0L) {
         // Example: getEnabled() true makes the button clickable and enabled, the list VISIBLE and
         // the empty text GONE; false or null reverses all four.
         this.btnAction.setClickable(loaded != 0);
         this.btnAction.setEnabled(loaded != 0);
         this.rvStudents.setVisibility(listVisibility);
         this.tvEmpty.setVisibility(emptyVisibility);
      }

      if((0x12L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.tvStudentName, studentLabel);
      }

      // An adapter change or the first bind sets the adapter, so a null adapter removes any
      // previous one from the list.
      if((dirtyFlags & 0x14L) != 0L) {
         this.rvStudents.setAdapter(adapter);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // True until executeBindings consumes the bits.
         if(this.mDirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 16 makes the first pass refresh every binding: label, enabled state and adapter.
         this.mDirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   public void setStudent(Student student) {
      // Setters may be called in any order before a pass; each only ORs in its bit, so all pending
      // changes are handled together.
      this.student = student;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(19);
      this.requestRebind();
   }

   @Override
   public void setAdapter(NotificationSettingAdapter adapter) {
      this.adapter = adapter;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(1);
      this.requestRebind();
   }

   @Override
   public void setViewModel(NotificationSettingViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(24);
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      if (BR.student == variableId) {
         setStudent((Student) variable);
      } else if (BR.adapter == variableId) {
         setAdapter((NotificationSettingAdapter) variable);
      } else if (BR.viewModel == variableId) {
         setViewModel((NotificationSettingViewModel) variable);
      } else {
         return false;
      }
      // Any of the three recognised ids returns true; other ids return false.
      return true;
   }
}
