/*
 * Binds a screen that lists location change requests and has two tab-like buttons, current and
 * history. Each setter stores the student, adapter or view model, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the lock and updates only the
 * views whose bits are set. The view model's loading LiveData is observed in slot 0, so its
 * changes come back through onFieldChange and mark bit 1. Button clicks reach onItemClick through
 * ClickListener ids 1 and 2, and it asks the view model to load requests for the stored student.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.BR;
import com.oblavia.schooltrackingparent.R;

import app.parent.ui.adapter.ChangeLocationAdapter;
import app.services.changelocation.ChangeLocationViewModel;
import app.ui.listeners.ClickListener;

public class ChangeLocationRequestsBinding extends ChangeLocationRequestsBindingBase implements ClickListener.ItemClickCallback {

    /**
     * Maps the ids of views that carry no binding expressions to slots 6 to 10 of the array built
     * by mapBindings; slots 0 to 5 are the tagged views.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * The two listeners are built with callback ids 2 and 1, which onItemClick maps to the history
     * and current queries.
     */
    public final View.OnClickListener historyClickListener;
    public final View.OnClickListener currentClickListener;
    /**
     * Dirty bits: 1 loading changed, 2 student, 4 adapter, 8 view model, 16 full rebind. The
     * initial -1 sets every bit until invalidateAll in the constructor replaces it with 16.
     */
    public long dirtyFlags = -1;
    public final CoordinatorLayout rootLayout;
    public final TextView currentButton;
    public final TextView historyButton;
    public final LinearLayout listContainer;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.llTop, 6);
        viewIndexes.put(R.id.ivLeave, 7);
        viewIndexes.put(R.id.tvLeaveRequest, 8);
        viewIndexes.put(R.id.llLabels, 9);
        viewIndexes.put(R.id.fbCreateRequest, 10);
    }

    public ChangeLocationRequestsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills an 11-slot array, which the private constructor
        // then casts to each view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIndexes));
    }

    private ChangeLocationRequestsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10 is the create button, slot 3 the request list and slot 5 the title label; these
        // are the only three the base class keeps.
        super(bindingComponent, root, 1, (FloatingActionButton) bindings[10], (ImageView) bindings[7], (RecyclerView) bindings[3], (LinearLayout) bindings[9], (LinearLayout) bindings[6], (TextView) bindings[8], (TextView) bindings[5]);
        this.historyClickListener = new ClickListener(this, 2);
        this.currentClickListener = new ClickListener(this, 1);
        // Clearing the tag removes the marker that mapBindings used to find the view.
        this.requestList.setTag((Object) null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.currentButton = (TextView) bindings[1];
        this.currentButton.setTag((Object) null);
        this.historyButton = (TextView) bindings[2];
        this.historyButton.setTag((Object) null);
        this.listContainer = (LinearLayout) bindings[4];
        this.listContainer.setTag((Object) null);
        this.titleLabel.setTag((Object) null);
        // Storing the binding on the root under R.id.dataBinding lets it be found again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Marks bit 16, so the first executeBindings sets every view, including the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass marks a new bit and causes another pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChangeLocationAdapter changeLocationAdapterObj = this.adapter;
        ChangeLocationViewModel changeLocationViewModelObj = this.viewModel;
        // Mask 20 is the adapter bit 4 plus the full-rebind bit 16.
        long adapterChanged = dirty & 20;
        int currentColor = 0;
        int emptyVisibility;
        int listVisibility;
        if (adapterChanged != 0) {
            // A null adapter counts as empty. The item count is read only when this block runs, so
            // items added to the same adapter later do not change visibility until setAdapter or
            // invalidateAll runs again.
            boolean hasItems = (changeLocationAdapterObj != null ? changeLocationAdapterObj.getItemCount() : 0) != 0;
            if (adapterChanged != 0) {
                if (hasItems) {
                    dirty |= 16384;
                } else {
                    dirty |= 8192;
                }
            }
            boolean hasItemsValue = ViewDataBinding.safeUnbox(hasItems);
            emptyVisibility = View.GONE;
            // The list and the empty views are shown in opposite states.
            listVisibility = hasItems ? View.VISIBLE : View.GONE;
            if ((dirty & 20) != 0) {
                if (hasItemsValue) {
                    dirty |= 4096;
                } else {
                    dirty |= 2048;
                }
            }
            // For example, an adapter with 3 items gives a VISIBLE list and GONE empty views. With
            // 0 items or no adapter, the list is GONE and the container and title are VISIBLE.
            if (!hasItemsValue) {
                emptyVisibility = View.VISIBLE;
            }
        } else {
            // These zeros are never applied, because the views that use them are set only under
            // mask 20, the same condition as this branch.
            emptyVisibility = 0;
            listVisibility = 0;
        }
        // Mask 25 covers the loading bit 1, the view model bit 8 and the full-rebind bit 16.
        long loadingChanged = dirty & 25;
        Drawable currentBackground = null;
        int historyColor;
        Drawable historyBackground;
        if (loadingChanged != 0) {
            LiveData loading = changeLocationViewModelObj != null ? changeLocationViewModelObj.loading : null;
            // Points slot 0 at the current view model's loading LiveData and replaces any earlier
            // registration, so later value changes reach onChangeViewModelLoading.
            updateLiveDataRegistration(0, loading);
            Boolean loadingGetValue = loading != null ? (Boolean) loading.getValue() : null;
            // A null view model, a null LiveData and a null value all unbox to false.
            boolean loadingBool = ViewDataBinding.safeUnbox(loadingGetValue);
            if (loadingChanged != 0) {
                if (loadingBool) {
                    dirty |= 64;
                } else {
                    dirty |= 32;
                }
                if (loadingBool) {
                    dirty |= 256;
                } else {
                    dirty |= 128;
                }
                if (loadingBool) {
                    dirty |= 1024;
                } else {
                    dirty |= 512;
                }
                if (loadingBool) {
                    dirty |= 65536;
                } else {
                    dirty |= 32768;
                }
            }
            // When loading is true, history gets a gray background with gray_400 text and current
            // gets a white background with black text; when it is false, the two swap.
            historyColor = loadingBool ? getColorFromResource(this.historyButton, R.color.gray_400) : getColorFromResource(this.historyButton, R.color.black);
            historyBackground = AppCompatResources.getDrawable(this.historyButton.getContext(), loadingBool ? R.drawable.bg_rectangle_gray_solid_right_corner : R.drawable.bg_rectangle_white_solid_right_corner);
            currentBackground = loadingBool ? AppCompatResources.getDrawable(this.currentButton.getContext(), R.drawable.bg_rectangle_white_solid_left_corner) : AppCompatResources.getDrawable(this.currentButton.getContext(), R.drawable.bg_rectangle_gray_solid_left_corner);
            currentColor = loadingBool ? getColorFromResource(this.currentButton, R.color.black) : getColorFromResource(this.currentButton, R.color.gray_400);
        } else {
            historyBackground = null;
            historyColor = 0;
        }
        if ((20 & dirty) != 0) {
            this.requestList.setAdapter(changeLocationAdapterObj);
            this.requestList.setVisibility(listVisibility);
            this.listContainer.setVisibility(emptyVisibility);
            this.titleLabel.setVisibility(emptyVisibility);
        }
        // Listeners are attached only on a full rebind, because the listener objects never change.
        if ((16 & dirty) != 0) {
            this.currentButton.setOnClickListener(this.currentClickListener);
            this.historyButton.setOnClickListener(this.historyClickListener);
        }
        // Student bit 2 is in none of these masks, so setStudent causes a rebind pass but no view
        // update; the student is read at click time.
        if ((25 & dirty) != 0) {
            this.currentButton.setBackground(currentBackground);
            this.currentButton.setTextColor(currentColor);
            this.historyButton.setBackground(historyBackground);
            this.historyButton.setTextColor(historyColor);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them; bit 16 is part of every mask tested in
            // executeBindings.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        // Only field id 0 marks bit 1; any other id is reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setStudent(Student student) {
        this.student = student;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void setAdapter(ChangeLocationAdapter changeLocationAdapter) {
        this.adapter = changeLocationAdapter;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setViewModel(ChangeLocationViewModel changeLocationViewModel) {
        this.viewModel = changeLocationViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void onItemClick(int callbackId, View callbackView) {
        Student student;
        ChangeLocationViewModel viewModelObj;
        String str;
        // Both ids read the student and the view model at click time, so the latest setStudent
        // value is used, and a null student is passed on as it is.
        switch (callbackId) {
            case 1:
                student = this.student;
                viewModelObj = this.viewModel;
                str = "GetByParent";
                break;
            case 2:
                student = this.student;
                viewModelObj = this.viewModel;
                str = "GetByParentHistory";
                break;
            default:
                return;
        }
        // With no view model the click does nothing.
        if (viewModelObj != null) {
            viewModelObj.loadChangeRequests(student, str);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the three variables this layout declares; a value of the wrong
        // type fails the cast with ClassCastException.
        if (BR.student == variableId) {
            setStudent((Student) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((ChangeLocationAdapter) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ChangeLocationViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
