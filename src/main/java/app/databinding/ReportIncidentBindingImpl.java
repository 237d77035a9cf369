/*
 * Binds the incident report form to its view model, student and spinner adapter, and turns the
 * form's click, text and trip-type events into view-model calls and the submit request. Setters
 * and the canSubmit LiveData observer record what changed as bits in mDirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. Listener objects built in the constructor carry a numeric source id and call
 * back into onItemClick or onSourceTextChanged, which switch on that id.
 */
package app.databinding;

import android.app.Application;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.util.SparseIntArray;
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schoolparent.modelClass.ParentIncidentReport;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.modelClass.UserInfo;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;
import com.oblavia.schooltrackingparent.BR;
import com.oblavia.schooltrackingparent.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.base.BaseFragment;
import app.base.NetworkUtils;
import app.incident.report.ReportFormViewModel;
import app.incident.report.ReportSubmitCallback;
import app.incident.report.IncidentDateListener;
import app.ui.listeners.ClickListener;
import app.ui.listeners.TextChangeListener;
import app.ui.listeners.TripTypeListener;
import app.session.AppUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class ReportIncidentBindingImpl extends ReportIncidentBinding implements ClickListener.ItemClickCallback, TextChangeListener.TextChangeCallback, TripTypeListener.ReportFormHost {

    /**
     * Views that have an id but no binding expression, mapped to their slots in the array
     * mapBindings fills; slots 0 to 7 hold the bound views, found by their layout tags, and the
     * constructor casts each slot by index.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTop, 8);
        sViewsWithIds.put(R.id.ivIncident, 9);
        sViewsWithIds.put(R.id.tvRequestIncident, 10);
        sViewsWithIds.put(R.id.rbPickup, 11);
        sViewsWithIds.put(R.id.rbDropOff, 12);
        sViewsWithIds.put(R.id.rbBoth, 13);
    }

    /**
     * Two-way binding for the description field: on each text change it copies the field's text
     * into viewModel.report. If the view model or its report is null the text is dropped, and it
     * is not saved again until the field changes once more.
     */
    public InverseBindingListener descriptionInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.report.description
            String descriptionInputGetText = TextViewBindingAdapter.getTextString(descriptionInput);
            ReportFormViewModel viewModel = mViewModel;
            boolean viewModelReportJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull = false;
            ParentIncidentReport viewModelReport = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelReport = viewModel.report;

                viewModelReportJavaLangObjectNull = (viewModelReport) != (null);
                if (viewModelReportJavaLangObjectNull) {
                    viewModelReport.setDescription(descriptionInputGetText);
                }
            }
        }
    };
    /**
     * Same as the description listener, but for the subject field, writing into the report's
     * subject.
     */
    public InverseBindingListener subjectInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.report.subject
            String subjectInputGetText = TextViewBindingAdapter.getTextString(subjectInput);
            ReportFormViewModel viewModel = mViewModel;
            boolean viewModelReportJavaLangObjectNull = false;
            ParentIncidentReport viewModelReport = null;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelReport = viewModel.report;

                viewModelReportJavaLangObjectNull = (viewModelReport) != (null);
                if (viewModelReportJavaLangObjectNull) {
                    viewModelReport.setSubject(subjectInputGetText);
                }
            }
        }
    };
    /**
     * Pending-change bits: 0x1 the canSubmit value changed, 0x2 student, 0x4 adapter, 0x8 view
     * model, 0x10 full rebind. The starting -1 is replaced by 0x10 when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final TextView studentNameView;
    /**
     * Built once in the constructor and attached to the views only in a binding pass where the
     * 0x10 bit is set.
     */
    public final View.OnClickListener submitClickListener;
    public final TextViewBindingAdapter.OnTextChanged subjectTextChangedListener;
    public final RadioGroup.OnCheckedChangeListener tripTypeCheckedListener;
    public final TextViewBindingAdapter.OnTextChanged descriptionTextChangedListener;
    public final View.OnClickListener dateClickListener;

    public ReportIncidentBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        // 14 is the slot count: eight tagged views in slots 0 to 7 plus the six untagged ones
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    /**
     * Slots by index: 0 root layout, 1 student name, 2 trip-type group, 3 date view, 4 student
     * spinner, 5 subject, 6 description, 7 submit button; 8 to 13 are the untagged views and must
     * match sViewsWithIds.
     */
    private ReportIncidentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0 for the canSubmit LiveData.
        super(bindingComponent, root, 1
                , (Button) bindings[7]
                , (EditText) bindings[6]
                , (EditText) bindings[5]
                , (ImageView) bindings[9]
                , (RadioButton) bindings[13]
                , (RadioButton) bindings[12]
                , (RadioButton) bindings[11]
                , (RadioGroup) bindings[2]
                , (CardView) bindings[8]
                , (Spinner) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
        );
        // Clears the binding tags that mapBindings used to locate these views.
        this.submitButton.setTag(null);
        this.descriptionInput.setTag(null);
        this.subjectInput.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.studentNameView = (TextView) bindings[1];
        this.studentNameView.setTag(null);
        this.tripTypeGroup.setTag(null);
        this.studentSpinner.setTag(null);
        this.dateView.setTag(null);
        // Stores this binding on the root so it can be fetched again from the view.
        root.setTag(R.id.dataBinding, this);
        // The source IDs 1–5 route callbacks back to this class. They must match the case labels
        // in onItemClick and onSourceTextChanged.
        this.submitClickListener = new ClickListener(this, 5);
        this.subjectTextChangedListener = new TextChangeListener(this, 3);
        this.tripTypeCheckedListener = new TripTypeListener(this, 1);
        this.descriptionTextChangedListener = new TextChangeListener(this, 4);
        this.dateClickListener = new ClickListener(this, 2);
        // Schedules the first full pass, which attaches the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing: every mask used in executeBindings contains 0x10, so this
            // one bit rebinds everything and any older bits add nothing.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidation until executeBindings takes and clears
            // the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setStudent(@Nullable Student student) {
        this.mStudent = student;
        // OR-ing the bit lets several setter calls before the next frame be applied in one
        // executeBindings pass; the lock keeps this from interleaving with the pass reading and
        // clearing the flags.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable ArrayAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ReportFormViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable reports a change; only local field 0 is ever
        // registered, so other ids return false and schedule nothing.
        switch (localFieldId) {
            case 0:
                // Local field 0 is viewModel.canSubmit, registered in executeBindings.
                return onChangeViewModelIsSubmitEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsSubmitEnabled(MutableLiveData<Boolean> viewModelIsSubmitEnabled, int fieldId) {
        // Marks bit 0x1 and returns true so a rebind is requested; any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes the bits and clears them under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Student student = this.mStudent;
        ArrayAdapter adapter = this.mAdapter;
        ReportFormViewModel viewModel = this.mViewModel;
        // 0x12 means the student was set or a full rebind is due.
        long studentDirtyFlags = dirtyFlags & 0x12L;
        String studentConcatStringSt;
        if (studentDirtyFlags != 0) {
            String studentStudentNo;
            String studentFirstName;
            if (student != null) {
                studentStudentNo = student.getStudentNo();
                studentFirstName = student.getFirstName();
            } else {
                studentFirstName = null;
                studentStudentNo = null;
            }

            // String concatenation turns missing parts into the text null: a student with first
            // name Ann and number 7 shows as Ann - 7, and a null student as null - null.
            studentConcatStringSt = studentFirstName + " - " + studentStudentNo;
        } else {
            studentConcatStringSt = null;
        }
        long adapterDirtyFlags = dirtyFlags & 0x14L;
        // 0x19 covers a canSubmit change, a new view model or a full rebind; the nested 0x18 check
        // leaves out 0x1, so a canSubmit change updates only the button and does not overwrite the
        // text the user is typing.
        long viewModelDirtyFlags = dirtyFlags & 0x19L;
        boolean viewModelIsSubmitEnabledGetValue = false;
        String viewModelReportSubject;
        String viewModelReportDescription;
        if (viewModelDirtyFlags != 0) {
            LiveData viewModelIsSubmitEnabled;
            if (viewModel != null) {
                viewModelIsSubmitEnabled = viewModel.canSubmit;
            } else {
                viewModelIsSubmitEnabled = null;
            }
            // Moves the observer from any previous canSubmit LiveData to the current one, or drops
            // it when the view model is null; later value changes come back through onFieldChange
            // with local id 0.
            updateLiveDataRegistration(0, viewModelIsSubmitEnabled);
            // safeUnbox turns a null value into false, so the button stays disabled until
            // canSubmit holds true.
            viewModelIsSubmitEnabledGetValue = safeUnbox(viewModelIsSubmitEnabled != null ? (Boolean) viewModelIsSubmitEnabled.getValue() : null);
            if ((dirtyFlags & 0x18L) != 0) {
                ParentIncidentReport viewModelReport;
                if (viewModel != null) {
                    viewModelReport = viewModel.report;
                } else {
                    viewModelReport = null;
                }

                if (viewModelReport != null) {
                    viewModelReportDescription = viewModelReport.getDescription();
                    viewModelReportSubject = viewModelReport.getSubject();
                } else {
                    viewModelReportSubject = null;
                    viewModelReportDescription = null;
                }
            } else {
                viewModelReportSubject = null;
                viewModelReportDescription = null;
            }
        } else {
            viewModelReportSubject = null;
            viewModelReportDescription = null;
        }
        if (viewModelDirtyFlags != 0) {
            // Enabled and clickable both follow canSubmit, so a disabled button also ignores taps.
            this.submitButton.setEnabled(viewModelIsSubmitEnabledGetValue);
            this.submitButton.setOnClickListener(submitClickListener);
            this.submitButton.setClickable(viewModelIsSubmitEnabledGetValue);
        }
        // The text fields are refreshed from the report only when the view model changed or a full
        // rebind is due.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionInput, viewModelReportDescription);
            TextViewBindingAdapter.setText(this.subjectInput, viewModelReportSubject);
        }
        // Each text watcher pairs the forward listener, which tells the view model about edits,
        // with the inverse one, which writes the text into the report.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, descriptionTextChangedListener, null, descriptionInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.subjectInput, null, subjectTextChangedListener, null, subjectInputandroidTextAttrChanged);
            this.tripTypeGroup.setOnCheckedChangeListener(tripTypeCheckedListener);
            this.dateView.setOnClickListener(dateClickListener);
        }
        if (studentDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.studentNameView, studentConcatStringSt);
        }
        // 0x14: the adapter was set or a full rebind is due.
        if (adapterDirtyFlags != 0) {
            this.studentSpinner.setAdapter(adapter);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 2: {
                ReportFormViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    TextView dateView = this.dateView;
                    // The picker opens on today's date.
                    Calendar calendar = Calendar.getInstance();
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    int month = calendar.get(Calendar.MONTH);
                    int year = calendar.get(Calendar.YEAR);
                    // The chosen date goes to IncidentDateListener together with the date view;
                    // viewModel.fragment must be non-null here, since getActivity is called on it.
                    DatePickerDialog dialog = new DatePickerDialog(viewModel.fragment.getActivity(),
                            new IncidentDateListener(viewModel, dateView), year, month, day);
                    // incidents cannot be reported for future dates
                    dialog.getDatePicker().setMaxDate(new Date().getTime());
                    dialog.show();
                }
                break;
            }
            case 5: {
                ReportFormViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Checks connectivity first: when offline nothing is sent, and the
                    // check-internet message id is posted to messageId only if the view model has
                    // a fragment.
                    if (NetworkUtils.isNetworkAvailable()) {
                        // A missing student stops the submit with a red select-student snackbar,
                        // shown only when a fragment is present.
                        if (viewModel.student != null) {
                            BaseFragment fragment = viewModel.fragment;
                            Application application = viewModel.application;
                            if (fragment != null) {
                                // The progress indicator is shown before the request is built.
                                fragment.showProgress();
                            }
                            // From here on the stored user info, viewModel.report and the
                            // student's school must all be non-null, or building the report throws
                            // a NullPointerException.
                            UserInfo userInfo = AppUtils.getUserInfo(viewModel.application);
                            // A fresh report is built rather than sending viewModel.report,
                            // copying its trip type, subject, description and incident date and
                            // filling the student, parent, school and client fields from the
                            // selected student and stored user info.
                            ParentIncidentReport report = new ParentIncidentReport();
                            report.setStudentID(viewModel.student.getStudentID());
                            // This label puts the number first, so number 7 with first name Ann
                            // becomes 7 - Ann, and the same text goes into both student fields.
                            report.setStudentName(viewModel.student.getStudentNo() + " - " + viewModel.student.getFirstName());
                            report.setStudent(viewModel.student.getStudentNo() + " - " + viewModel.student.getFirstName());
                            report.setParentName(userInfo.getDisplayName());
                            report.setSchoolID(viewModel.student.getSchool().getSchoolID());
                            report.setClientID(userInfo.getClientID());
                            report.setParentID(userInfo.getParentID());
                            // The report time is the current moment in a fixed pattern formatted
                            // with Locale.US, so the digits stay ASCII whatever the device
                            // language.
                            report.setReportOn(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
                            report.setTripType(viewModel.report.getTripType());
                            report.setSubject(viewModel.report.getSubject());
                            report.setDescription(viewModel.report.getDescription());
                            report.setIncidentDate(viewModel.report.getIncidentDate());
                            // The authorized service is also kept on the view model.
                            APIService service = viewModel.service = RetrofitClass.GetRetrofitAuthorizeUrl(APIService.class, viewModel.application);
                            CompositeDisposable disposables = viewModel.disposables;
                            // The call runs on the IO scheduler and its result is delivered on the
                            // main thread, where the callback can touch views.
                            Single<FleetrootResponse> request = service.registerIncident(report).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());
                            ReportSubmitCallback observer = new ReportSubmitCallback(viewModel);
                            // The observer is added to the view model's disposables after
                            // subscribing, so disposing that set cancels a request still in
                            // flight.
                            request.subscribe(observer);
                            disposables.add(observer);
                        } else {
                            BaseFragment fragment = viewModel.fragment;
                            if (fragment != null) {
                                fragment.showSnackbar(viewModel.application.getString(R.string.select_student), Color.RED, 0);
                            }
                        }
                    } else if (viewModel.fragment != null) {
                        viewModel.messageId.setValue(R.string.check_internet_connection);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onSourceTextChanged(int sourceId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // Ids 3 and 4 forward the edited field and its new text to viewModel.onFieldTextChanged;
        // the start, before and count arguments are not used, and a null view model ignores the
        // edit.
        ReportFormViewModel viewModel = mViewModel;
        EditText textView;

        switch (sourceId) {
            case 3: {
                if (viewModel != null) {
                    textView = this.subjectInput;
                    viewModel.onFieldTextChanged(textView, callbackArg_0);
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    textView = this.descriptionInput;
                    viewModel.onFieldTextChanged(textView, callbackArg_0);
                }
                break;
            }
        }
    }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
                // Returns true when the id names one of the three variables and false otherwise; a
                // value of the wrong type fails the cast with a ClassCastException.
                if (BR.student == variableId) {
                        setStudent((Student) variable);
                } else if (BR.adapter == variableId) {
                        setAdapter((ArrayAdapter) variable);
                } else if (BR.viewModel == variableId) {
                        setViewModel((ReportFormViewModel) variable);
                } else {
                        return false;
                }
                return true;
        }
}
