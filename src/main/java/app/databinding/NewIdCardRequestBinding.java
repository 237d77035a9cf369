/*
 * Binds an ID card request form to a Student and an IdCardViewModel, and routes the form's input
 * and button click back to the model. The text watcher stores non-empty input as the model's note
 * and sets loadingLiveData to true, or to false when the input is empty. That LiveData is observed
 * in slot 0, so a change sets bit 1, and the next executeBindings enables or disables the save
 * button from its value. A click on the save button checks the network and asks the model to fetch
 * cards, reporting failures as string resource ids on messageLiveData.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.NetworkUtils;
import app.idcard.IdCardHistoryCallback;
import app.idcard.IdCardViewModel;
import app.ui.listeners.ClickListener;
import app.ui.listeners.TextChangeListener;

import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.BR;
import com.oblavia.schooltrackingparent.R;

public class NewIdCardRequestBinding extends NewIdCardRequestBindingBase implements TextChangeListener.TextChangeCallback, ClickListener.ItemClickCallback {

    /**
     * Bits: 1 means loadingLiveData changed, 2 the student, 4 the view model and 8 a full
     * invalidation; every bit is set until the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView studentNameText;
    /**
     * Created once in the constructor with this binding as callback and id 1, and attached to the
     * input only on full passes.
     */
    @NonNull
    public final TextViewBindingAdapter.OnTextChanged textWatcher;
    /**
     * Created once with id 2 and reattached to the save button on every pass that touches the
     * button.
     */
    @Nullable
    public final View.OnClickListener clickListener;

    public NewIdCardRequestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, so all four views come from the layout's bound slots: 0 container,
        // 1 student name, 2 input, 3 save button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private NewIdCardRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[0], (Button) bindings[3], (EditText) bindings[2]);
        this.containerLayout.setTag(null);
        this.saveButton.setTag(null);
        this.nameInput.setTag(null);
        this.studentNameText = (TextView) bindings[1];
        this.studentNameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listeners are built before invalidateAll queues the first pass, which attaches them.
        this.textWatcher = new TextChangeListener(this, 1);
        this.clickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override  // app.ui.listeners.ClickListener.ItemClickCallback
    public final void onItemClick(int position, View view) {
        IdCardViewModel viewModel = this.viewModel;
        // With no view model set, a click does nothing.
        if (viewModel != null) {
            try {
                // When offline, only the internet_not_available message id is posted; when online,
                // fetchCards is called with "GetAllByParent" and a callback wrapping the same
                // model.
                if (NetworkUtils.isNetworkAvailable()) {
                    viewModel.fetchCards("GetAllByParent", new IdCardHistoryCallback(viewModel));
                } else {
                    viewModel.messageLiveData.setValue(R.string.internet_not_available);
                }
            } catch (Exception e) {
                e.printStackTrace();
                viewModel.messageLiveData.setValue(R.string.something_went_wrong);
            }
        }
    }

    @Override  // app.ui.listeners.TextChangeListener.TextChangeCallback
    public final void onSourceTextChanged(int position, CharSequence text, int start, int before, int count) {
        IdCardViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            MutableLiveData<Boolean> liveData;
            Boolean value;
            // Example: typing "a" stores "a" as the note and posts true, enabling the button;
            // clearing the field posts false and leaves the note as "a".
            if (text != null && text.toString().length() != 0) {
                viewModel.note = text.toString();
                liveData = viewModel.loadingLiveData;
                value = Boolean.TRUE;
            } else {
                liveData = viewModel.loadingLiveData;
                value = Boolean.FALSE;
            }
            liveData.setValue(value);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Student student = this.student;
        IdCardViewModel idCardViewModel = this.viewModel;
        // Mask 10 (student or full pass) rebuilds the name text as first name, "-" and student
        // number; a null student gives "null-null".
        long j3 = j & 10;
        String str;
        if (j3 != 0) {
            String studentNo;
            String firstName;
            if (student != null) {
                studentNo = student.getStudentNo();
                firstName = student.getFirstName();
            } else {
                firstName = null;
                studentNo = null;
            }
            str = firstName + "-" + studentNo;
        } else {
            str = null;
        }
        // Mask 13 covers a LiveData value change, a new view model and a full pass.
        long j4 = j & 13;
        boolean z = false;
        if (j4 != 0) {
            LiveData<Boolean> liveData = idCardViewModel != null ? idCardViewModel.loadingLiveData : null;
            // Re-points slot 0 at the current model's loadingLiveData, or drops the observation
            // when there is no model, so changes to a replaced model's LiveData stop reaching
            // onFieldChange.
            updateLiveDataRegistration(0, liveData);
            Boolean bool = liveData != null ? liveData.getValue() : null;
            // A missing model, LiveData or value unboxes to false, leaving the button disabled.
            z = ViewDataBinding.safeUnbox(bool);
        }
        if (j4 != 0) {
            this.saveButton.setEnabled(z);
            View button = this.saveButton;
            // The listener is set before setClickable because setOnClickListener makes a view
            // clickable; this order lets z decide the final state.
            button.setOnClickListener(this.clickListener);
            button.setClickable(z);
        }
        if ((j & 8) != 0) {
            // The watcher is attached only on a full pass (bit 8), not on every change.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, this.textWatcher, null, null);
        }
        if (j3 != 0) {
            TextViewBindingAdapter.setText(this.studentNameText, str);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the loadingLiveData, is observed; field id 0 marks bit 1, and anything else
        // is ignored.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is included in masks 10, 13 and 8, so a full pass refreshes the text, the
            // button and the watcher.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setStudent(@Nullable Student student) {
        this.student = student;
        synchronized (this) {
            // Bit 2 refreshes only the student name text.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable IdCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 re-registers the LiveData and refreshes the button; the listeners read
            // this.viewModel at event time, so they see the new model at once.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids come from the BR class; an unknown id returns false, and a value of the wrong type
        // fails its cast.
        if (BR.student == variableId) {
            setStudent((Student) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((IdCardViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
