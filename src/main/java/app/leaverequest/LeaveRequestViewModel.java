/*
 * Holds the leave form's state: the StudentLeave being edited, the selected student, and LiveData
 * for the submit button, results and message string ids. Dates are kept as MM/dd/yyyy text. The
 * constructor starts both at today, the picker and day shortcuts replace them, and
 * updateSubmitState recomputes whether the form is complete. The fragment back-reference supplies
 * the activity for the picker and the progress display.
 */
package app.leaverequest;

import android.app.Application;
import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseFragment;

import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.modelClass.StudentLeave;
import com.oblavia.schoolparent.retrofitService.APIService;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LeaveRequestViewModel extends AndroidViewModel {
    public BaseFragment fragment;
    public APIService apiService;
    public CompositeDisposable disposables = new CompositeDisposable();
    public Student student;
    public StudentLeave leaveRequest;
    public MutableLiveData<FleetrootResponse> responseLiveData;
    public MutableLiveData<Boolean> canSubmitLiveData;
    public Application application;
    public MutableLiveData<Integer> messageLiveData;
    /**
     * The US locale keeps the stored date text in ASCII digits whatever the device language.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);


    /**
     * Reparses the stored text and writes it back in padded MM/dd/yyyy form using the device
     * locale. Unparseable text, including null, is only logged, and the view keeps its old text.
     */
    public final void formatDateInto(TextView textView, String leaveDate) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
            Date parse = simpleDateFormat.parse(leaveDate);
            textView.setText(new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(parse));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LeaveRequestViewModel(Application application) {
        super(application);
        this.application = application;
        responseLiveData = new MutableLiveData<>();
        canSubmitLiveData = new MutableLiveData<>();
        // The button starts disabled even though both dates are set, because no reason has been
        // entered.
        canSubmitLiveData.setValue(false);
        leaveRequest = new StudentLeave();
        leaveRequest.setLeaveFrom(dateFormat.format(new Date()));
        leaveRequest.setLeaveTo(dateFormat.format(new Date()));
        messageLiveData = new MutableLiveData<>();
    }

    /**
     * Opens a picker at today's date for the tapped view: mode 1 edits the start date and mode 2
     * edits the end date. view must be a TextView, or the cast fails and only a stack trace is
     * logged.
     */
    public void showDatePicker(View view, int mode) {
        try {
            TextView textView = (TextView) view;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            Calendar instance = Calendar.getInstance();
            int day = instance.get(Calendar.DAY_OF_MONTH);
            int month = instance.get(Calendar.MONTH);
            int year = instance.get(Calendar.YEAR);
            DatePickerDialog datePickerDialog = new DatePickerDialog(this.fragment.getActivity(), new LeaveDateListener(this, mode, textView), year, month, day);
            if (mode == 1) {
                // The minimum sits just before now, so today can still be chosen but past days
                // can't.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            } else if (mode == 2) {
                // The end date can't be before the chosen start date
                try {
                    // If the start text can't be parsed, for example after a successful submit set
                    // it to null, the end picker opens with no minimum.
                    datePickerDialog.getDatePicker().setMinDate(simpleDateFormat.parse(leaveRequest.getLeaveFrom()).getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateSubmitState() {
        // Submission needs both dates and a reason with at least one non-whitespace character; for
        // example, a reason of "  " keeps the button disabled.
        if (leaveRequest.getLeaveFrom() == null || leaveRequest.getLeaveTo() == null || leaveRequest.getLeaveReason() == null || TextUtils.isEmpty(leaveRequest.getLeaveReason().trim()) || leaveRequest.getLeaveReason().length() <= 0) {
            this.canSubmitLiveData.setValue(false);
        } else {
            this.canSubmitLiveData.setValue(true);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
        disposables.dispose();
    }
}
