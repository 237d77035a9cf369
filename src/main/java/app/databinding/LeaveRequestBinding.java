/*
 * Binds the leave request screen. A student fills a label, a view model's LiveData enables the
 * submit button, a text watcher follows the reason field, and click listeners serve the two date
 * views and submit. Setters and the LiveData observer set bits in dirtyFlags and request a rebind,
 * and executeBindings updates only the affected views. User input returns through
 * onSourceTextChanged, which stores the reason and refreshes the submit state, and through
 * onItemClick, which opens date pickers or validates and sends the request through the view
 * model's API service. Both callbacks do nothing when no view model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseFragment;
import app.base.NetworkUtils;
import app.leaverequest.LeaveRequestObserver;
import app.leaverequest.LeaveRequestViewModel;
import app.ui.listeners.ClickListener;
import app.ui.listeners.TextChangeListener;
import app.session.AppUtils;

import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schoolparent.modelClass.Parent;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.modelClass.UserInfo;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;
import com.oblavia.schooltrackingparent.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class LeaveRequestBinding extends LeaveRequestBindingBase implements TextChangeListener.TextChangeCallback, ClickListener.ItemClickCallback {

    /**
     * Maps views that have no binding expressions to slots 6 to 10 of the binding array, so the
     * constructor can fetch them.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.rlTop, 6);
        sViewIds.put(R.id.ivLeave, 7);
        sViewIds.put(R.id.tvLeaveRequest, 8);
        sViewIds.put(R.id.tvToday, 9);
        sViewIds.put(R.id.tvTomorrow, 10);
    }

    public final TextViewBindingAdapter.OnTextChanged textWatcher;
    public final View.OnClickListener fromDateListener;
    public final View.OnClickListener submitListener;
    public final View.OnClickListener toDateListener;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x8.
     */
    public long dirtyFlags = -1L;

    public final CoordinatorLayout coordinatorRoot;
    public final TextView studentNameView;

    public LeaveRequestBinding(DataBindingComponent component, View view) {
        // The array has 11 slots. Slots 0 to 5 hold the root and the views with bindings, and
        // slots 6 to 10 come from sViewIds.
        this(component, view, mapBindings(component, view, 11, null, sViewIds));
    }

    private LeaveRequestBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The argument 1 reserves one observed field slot, which the submit-state LiveData uses.
        super(component, view, 1,
                (Button) bindings[5],
                (EditText) bindings[4],
                (ImageView) bindings[7],
                (CardView) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[8],
                (TextView) bindings[3],
                (TextView) bindings[9],
                (TextView) bindings[10]);

        this.btnSubmit.setTag(null);
        this.etReason.setTag(null);

        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.studentNameView = (TextView) bindings[1];
        this.studentNameView.setTag(null);
        this.tvStatus.setTag(null);
        this.tvDate.setTag(null);

        view.setTag(R.id.dataBinding, this);

        // The numbers given to the listeners are the ids onItemClick switches on: 1 and 2 for the
        // date views and 4 for submit. The text watcher gets 3.
        this.textWatcher = new TextChangeListener(this, 3);
        this.submitListener = new ClickListener(this, 4);
        this.toDateListener = new ClickListener(this, 2);
        this.fromDateListener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 appears in every mask used by executeBindings (0xA, 0xD and 0x8), so it forces a
            // full pass, including the one-time listener setup.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            // Copies and clears the flags under the lock, so bits set during the pass are kept for
            // the next one.
            dirtyFlags = 0;
        }

        Student student = this.student;
        LeaveRequestViewModel viewModel = this.viewModel;

        String label = null;
        boolean canSubmit = false;

        // On a student change (0x2) or a full rebind, builds the label for studentNameView. With
        // no student the label reads "null - null".
        if ((dirty & 0xAL) != 0) {
            String no = null;
            String first = null;
            if (student != null) {
                no = student.getStudentNo();
                first = student.getFirstName();
            }
            // The label reads "First - No"; a null part prints as "null".
            label = first + " - ";
            label = label + no;
        }

        // Runs on a LiveData change (0x1), a view model change (0x4) or a full rebind.
        if ((dirty & 0xDL) != 0) {
            LiveData<Boolean> liveData = null;
            if (viewModel != null) {
                liveData = viewModel.canSubmitLiveData;
            }
            // Re-registers slot 0 on the current LiveData, so its value changes reach
            // onFieldChange. After the view model is replaced, the previous LiveData is no longer
            // the one watched in this slot.
            updateLiveDataRegistration(0, liveData);
            // safeUnbox turns a null LiveData or a null value into false, so the button starts
            // disabled.
            canSubmit = safeUnbox(liveData != null ? liveData.getValue() : null);
        }

        if ((dirty & 0xDL) != 0) {
            // Enabled and clickable both follow the same flag, so a disabled button ignores taps.
            this.btnSubmit.setEnabled(canSubmit);
            this.btnSubmit.setOnClickListener(this.submitListener);
            this.btnSubmit.setClickable(canSubmit);
        }

        if ((dirty & 0x8L) != 0) {
            // Runs only on a full pass. The watcher and the date listeners never change, so later
            // rebinds leave them in place.
            TextViewBindingAdapter.setTextWatcher(this.etReason, null, this.textWatcher, null, null);
            this.tvStatus.setOnClickListener(this.fromDateListener);
            this.tvDate.setOnClickListener(this.toDateListener);
        }

        if ((dirty & 0xAL) != 0) {
            TextViewBindingAdapter.setText(this.studentNameView, label);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other id is ignored.
        if (localFieldId != 0) return false;
        return onChangeViewModelLiveData((MutableLiveData) object, fieldId);
    }

    private boolean onChangeViewModelLiveData(MutableLiveData liveData, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. It sets 0x1 so the next pass reads the
        // submit state again.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 19 is the student, id 24 the view model.
        if (variableId == 19) {
            setStudent((Student) variable);
        } else if (variableId == 24) {
            setViewModel((LeaveRequestViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setStudent(Student student) {
        this.student = student;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void setViewModel(LeaveRequestViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void onItemClick(int buttonId, View view) {
        LeaveRequestViewModel vm;
        switch (buttonId) {
            // Cases 1 and 2 pass tvStatus or tvDate to the date picker, together with a matching
            // selector of 1 or 2.
            case 1:
                vm = this.viewModel;
                if (vm != null) {
                    vm.showDatePicker(tvStatus, 1);
                }
                break;
            case 2:
                vm = this.viewModel;
                if (vm != null) {
                    vm.showDatePicker(tvDate, 2);
                }
                break;
            // Submit checks the network, the selected student and the date order in turn. Each
            // failure posts a string resource id to messageLiveData instead of sending.
            case 4:
                vm = this.viewModel;
                if (vm != null) {
                    try {
                        MutableLiveData<Integer> message;
                        Integer messageId;
                        if (NetworkUtils.isNetworkAvailable()) {
                            // updateSubmitState runs first so that the value read below reflects
                            // the current form.
                            vm.updateSubmitState();
                            if (vm.student != null) {
                                // Continues only when compareDates returns 0 or more for the from
                                // and to dates, both parsed as MM/dd/yyyy. Otherwise the invalid
                                // date message is posted.
                                if (AppUtils.compareDates(vm.leaveRequest.getLeaveFrom(), vm.leaveRequest.getLeaveTo(), "MM/dd/yyyy") >= 0) {
                                    // Returns without posting any message when the view model
                                    // still reports the form as not submittable.
                                    if (!vm.canSubmitLiveData.getValue().booleanValue()) {
                                        return;
                                    }
                                    // The parent attached to the request is built from the saved
                                    // user info, not from the student.
                                    UserInfo info = AppUtils.getUserInfo(vm.application);
                                    Parent parent = new Parent();
                                    parent.setParentID(info.getParentID());
                                    parent.setDisplayName(info.getDisplayName());
                                    parent.setContactNo1(info.getParentContact());
                                    // Missing names are filled from the first name. For example,
                                    // first name Sam with no last or full name becomes last name
                                    // Sam and full name "Sam Sam".
                                    if (vm.student.getLastName() == null) {
                                        Student selected = vm.student;
                                        selected.setLastName(selected.getFirstName());
                                    }
                                    if (vm.student.getFullName() == null) {
                                        Student selected = vm.student;
                                        selected.setFullName(selected.getFirstName().concat(" ").concat(vm.student.getLastName()));
                                    }
                                    vm.leaveRequest.setStudent(vm.student);
                                    vm.leaveRequest.getStudent().setParent(parent);
                                    vm.leaveRequest.setClientID(info.getClientID());
                                    Locale locale = Locale.US;
                                    // Both the leave time and the creation time are the current
                                    // moment, formatted with the US locale so the digits do not
                                    // depend on the device language.
                                    vm.leaveRequest.setLeaveOn(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)
                                            .format(new Date()));
                                    vm.leaveRequest.setCreatedOn(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)
                                            .format(new Date()));
                                    BaseFragment fragment = vm.fragment;
                                    // Progress is shown only while the fragment still has a
                                    // context.
                                    if (fragment.getContext() != null) {
                                        fragment.showProgress();
                                    }
                                    APIService service = vm.apiService = RetrofitClass.GetRetrofitAuthorizeUrl(APIService.class,
                                            vm.fragment.getContext());
                                    CompositeDisposable disposables = vm.disposables;
                                    // The request runs on the io scheduler and delivers its result
                                    // on the main thread to LeaveRequestObserver.
                                    Single<FleetrootResponse> request = service.createLeave(vm.leaveRequest).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread());
                                    LeaveRequestObserver observer = new LeaveRequestObserver(vm);
                                    request.subscribe(observer);
                                    // Adding the observer to the view model's CompositeDisposable
                                    // lets this request be disposed together with the view model's
                                    // other subscriptions.
                                    disposables.add(observer);
                                    return;
                                }
                                message = vm.messageLiveData;
                                messageId = R.string.invalid_date;
                            } else {
                                // When there is no student and no application, the method returns
                                // without posting any message.
                                if (vm.application == null) {
                                    return;
                                }
                                message = vm.messageLiveData;
                                messageId = R.string.select_student;
                            }
                        } else {
                            message = vm.messageLiveData;
                            messageId = R.string.internet_not_available;
                        }
                        // Only the failure branches reach this line, because the successful send
                        // returns earlier.
                        message.setValue(messageId);
                    } catch (Exception ignored) {
                        // Submission errors are ignored
                    }
                }
                break;
        }
    }

    @Override
    public final void onSourceTextChanged(int buttonId, CharSequence charSequence, int i, int i2, int i3) {
        LeaveRequestViewModel vm = this.viewModel;
        if (vm != null) {
            // Blank or whitespace-only text stores an empty reason. Any other text is stored
            // untrimmed, so " sick " stays " sick ".
            if (charSequence != null && charSequence.toString().trim().length() >= 1) {
                vm.leaveRequest.setLeaveReason(charSequence.toString());
            } else {
                vm.leaveRequest.setLeaveReason("");
            }
            // Recomputes the submit state after each edit, which can switch the button on or off
            // through the LiveData observer.
            vm.updateSubmitState();
        }
    }
}
