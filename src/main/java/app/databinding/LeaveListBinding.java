/*
 * Binds the leave list screen: the student header text, pending and history tabs, a recycler view
 * with its adapter, and whether the list or the labels and empty text are visible. Four variables
 * each set their own dirty bit and request a rebind. The view model's loading LiveData is observed
 * as local field 0 and sets bit 0 when its value changes. executeBindings recomputes only the
 * groups whose bits are set, then applies them to the views. Clicks on the two tabs come back
 * through ClickListener into onItemClick, with source id 1 for pending and 2 for history.
 */
package app.databinding;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.parent.ui.adapter.StudentLeaveAdapter;
import app.base.BaseFragment;
import app.base.NetworkUtils;
import app.leaves.LeaveCallback;
import app.leaves.StudentLeavesViewModel;
import app.session.AppUtils;
import app.ui.listeners.ClickListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.modelClass.StudentLeave;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;
import com.oblavia.schooltrackingparent.R;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class LeaveListBinding extends LeaveListBindingBase implements ClickListener.ItemClickCallback {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTop, 7);
        sViewsWithIds.put(R.id.ivLeave, 8);
        sViewsWithIds.put(R.id.tvLeaveRequest, 9);
        sViewsWithIds.put(R.id.llLabels, 10);
        sViewsWithIds.put(R.id.fbCreateRequest, 11);
    }
    // views
    public final CoordinatorLayout rootLayout;
    public final TextView tvStudentName;
    public final TextView tvTabPending;
    public final TextView tvTabHistory;
    public final LinearLayout layoutLabels;
    // listeners
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;

    public LeaveListBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: 0 is the root, 1 to 6 are found by tag, and 7 to 11 are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private LeaveListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the loading LiveData.
        super(bindingComponent, root, 1
            , (FloatingActionButton) bindings[11]
            , (ImageView) bindings[8]
            , (RecyclerView) bindings[4]
            , (LinearLayout) bindings[10]
            , (CardView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            );
        this.itemList.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvStudentName = (TextView) bindings[1];
        this.tvStudentName.setTag(null);
        this.tvTabPending = (TextView) bindings[2];
        this.tvTabPending.setTag(null);
        this.tvTabHistory = (TextView) bindings[3];
        this.tvTabHistory.setTag(null);
        this.layoutLabels = (LinearLayout) bindings[5];
        this.layoutLabels.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x20, so this single bit forces
                // every group to be recomputed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids: 19 student, 1 adapter (leaveAdapter), 11 selected, 24 list view model.
        if (variableId == 19) {
            setStudent((Student) variable);
        } else if (variableId == 1) {
            setLeaveAdapter((StudentLeaveAdapter) variable);
        } else if (variableId == 11) {
            // A null Boolean is accepted; safeUnbox treats it as false during binding.
            setSelected((Boolean) variable);
        } else if (variableId == 24) {
            setListViewModel((StudentLeavesViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setStudent(Student Student) {
        this.student = Student;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property ids 19, 1, 11 and 24 identify student, leaveAdapter, selected and
        // listViewModel to property listeners.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setLeaveAdapter(StudentLeaveAdapter LeaveAdapter) {
        this.leaveAdapter = LeaveAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setListViewModel(StudentLeavesViewModel ListViewModel) {
        this.listViewModel = ListViewModel;
        synchronized(this) {
            // Bit 4 is part of the 0x31 mask, so a new view model switches the loading observation
            // over and redraws the tabs.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListViewModelLoading((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListViewModelLoading(MutableLiveData ListViewModelLoading, int fieldId) {
        // Only field id 0, a change to the LiveData's value, marks the loading bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field variables
        Student student = this.student;
        Boolean selected = this.selected;
        StudentLeaveAdapter leaveAdapter = this.leaveAdapter;
        StudentLeavesViewModel listViewModel = this.listViewModel;
        // This stays null when the student group is not dirty. It is applied only under the same
        // 0x22 mask, so the null never reaches the view.
        String studentFirstNameStudentNo;

        // Evaluate Data
        if ((dirtyFlags & 0x22L) != 0) {
            String studentNo;
            String firstName;
            if (student != null) {
                // read student.studentNo
                studentNo = student.getStudentNo();
                // read student.firstName
                firstName = student.getFirstName();
            } else {
                firstName = null;
                studentNo = null;
            }
            // For example, first name F and number 12 give "F - 12". A null student gives "null -
            // null".
            studentFirstNameStudentNo = firstName + " - " + studentNo;
        } else {
            studentFirstNameStudentNo = null;
        }

        // Visibility depends on selected (bit 2) or invalidate all (bit 5).
        long selectedFlags = dirtyFlags & 0x24L;
        int emptyTextVisibility;
        int itemListVisibility;
        int layoutLabelsVisibility;
        if (selectedFlags != 0) {
            // When selected is true the list is shown and the labels and empty text are hidden. A
            // null or false value shows the labels and empty text and hides the list.
            boolean selectedBoolean = safeUnbox(selected);
            if (selectedFlags != 0) {
                if (selectedBoolean) {
                    dirtyFlags |= 0x80L | 0x800L | 0x2000L;
                } else {
                    dirtyFlags |= 0x40L | 0x400L | 0x1000L;
                }
            }
            // The list and the other two views are always opposite.
            emptyTextVisibility = selectedBoolean ? View.GONE : View.VISIBLE;
            itemListVisibility = selectedBoolean ? View.VISIBLE : View.GONE;
            layoutLabelsVisibility = selectedBoolean ? View.GONE : View.VISIBLE;
        } else {
            // These placeholders are never applied, because the views are updated only under the
            // same mask.
            layoutLabelsVisibility = 0;
            emptyTextVisibility = 0;
            itemListVisibility = 0;
        }

        // Tab styling depends on the loading value (bit 0), the view model (bit 4) or invalidate
        // all (bit 5).
        long loadingFlags = dirtyFlags & 0x31L;
        Drawable tvTabPendingBackground;
        Drawable tvTabHistoryBackground;
        int tvTabPendingTextColor;
        int tvTabHistoryTextColor;
        if (loadingFlags != 0) {
            LiveData<?> listViewModelLoading;
            if (listViewModel != null) {
                // read listViewModel.loading
                listViewModelLoading = listViewModel.loading;
            } else {
                listViewModelLoading = null;
            }
            // Moves field 0's observation to the current loading LiveData, or to none when the
            // view model is null.
            updateLiveDataRegistration(0, listViewModelLoading);
            // A null view model or a null value both count as false.
            boolean loadingBoolean = safeUnbox(listViewModelLoading != null ? (Boolean) listViewModelLoading.getValue() : null);
            if (loadingFlags != 0) {
                if (loadingBoolean) {
                    dirtyFlags |= 0x200L | 0x8000L | 0x20000L | 0x80000L;
                } else {
                    dirtyFlags |= 0x100L | 0x4000L | 0x10000L | 0x40000L;
                }
            }
            // When loading is true, the pending tab gets the white left shape with black text and
            // the history tab the gray right shape with gray_400 text. When loading is false these
            // are reversed.
            tvTabPendingBackground = AppCompatResources.getDrawable(tvTabPending.getContext(),
                    loadingBoolean ? R.drawable.bg_rectangle_white_solid_left_corner
                    : R.drawable.bg_rectangle_gray_solid_left_corner);
            tvTabHistoryBackground = AppCompatResources.getDrawable(tvTabHistory.getContext(),
                    loadingBoolean ? R.drawable.bg_rectangle_gray_solid_right_corner
                    : R.drawable.bg_rectangle_white_solid_right_corner);
            tvTabPendingTextColor = loadingBoolean ? getColorFromResource(tvTabPending, R.color.black) : getColorFromResource(tvTabPending, R.color.gray_400);
            tvTabHistoryTextColor = loadingBoolean ? getColorFromResource(tvTabHistory, R.color.gray_400) : getColorFromResource(tvTabHistory, R.color.black);
        } else {
            tvTabHistoryTextColor = 0;
            tvTabHistoryBackground = null;
            tvTabPendingTextColor = 0;
            tvTabPendingBackground = null;
        }
        // The adapter is set again only when the adapter changed (bit 3) or everything was
        // invalidated.
        if ((dirtyFlags & 0x28L) != 0) {
            this.itemList.setAdapter(leaveAdapter);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.itemList.setVisibility(itemListVisibility);
            this.layoutLabels.setVisibility(layoutLabelsVisibility);
            this.emptyText.setVisibility(emptyTextVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.tvStudentName, studentFirstNameStudentNo);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.tvTabPending.setBackground(tvTabPendingBackground);
            this.tvTabPending.setTextColor(tvTabPendingTextColor);
            this.tvTabHistory.setBackground(tvTabHistoryBackground);
            this.tvTabHistory.setTextColor(tvTabHistoryTextColor);
        }
        // The click listeners never change, so they are attached only on invalidate all.
        if ((dirtyFlags & 0x20L) != 0) {
            this.tvTabPending.setOnClickListener(mCallback1);
            this.tvTabHistory.setOnClickListener(mCallback2);
        }
    }
    // callback impls: 1 is the pending tab, 2 the history tab
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                Student student = this.student;
                StudentLeavesViewModel listViewModel = this.listViewModel;
                if (listViewModel != null) {
                    try {
                        // Setting loading to false first marks the observed field, so the tabs
                        // switch to history styling before the request completes.
                        listViewModel.loading.setValue(Boolean.FALSE);
                        if (NetworkUtils.isNetworkAvailable()) {
                            BaseFragment owner = listViewModel.owner;
                            Application application = listViewModel.application;
                            if (application != null) {
                                owner.showProgress();
                            }
                            // Builds a fresh authorised service and also stores it in the view
                            // model.
                            APIService service = listViewModel.apiService = RetrofitClass.GetRetrofitAuthorizeUrl(APIService.class, listViewModel.application);
                            CompositeDisposable disposables = listViewModel.disposables;
                            // fetch history list
                            Single<List<StudentLeave>> leaves = service.getLeaveByHistory(student.getStudentID(),
                                    AppUtils.getUserInfo(listViewModel.application).getClientID()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                            LeaveCallback callback = new LeaveCallback(listViewModel);
                            leaves.subscribe(callback);
                            // The callback is added to the view model's disposables, so disposing
                            // them cancels the request.
                            disposables.add(callback);
                        } else {
                            // Without a network connection, the no-internet string id is posted to
                            // the error LiveData and no request is made.
                            listViewModel.errorMessage.setValue(R.string.internet_not_available);
                        }
                    } catch (Exception e) {
                        // Any exception while starting the request only dismisses the progress
                        // indicator.
                        listViewModel.owner.dismissProgress();
                    }
                }
            }
        } else {
            Student student = this.student;
            StudentLeavesViewModel listViewModel = this.listViewModel;
            if (listViewModel != null) {
                // loadLeaves receives the current student, which may be null.
                listViewModel.loadLeaves(student);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listViewModel.loading
        flag 1 (0x2L): student
        flag 2 (0x4L): selected
        flag 3 (0x8L): leaveAdapter
        flag 4 (0x10L): listViewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
