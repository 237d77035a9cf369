/*
 * Holds the incident report being filled in and exposes LiveData for the submit button state,
 * status messages, loaded incident templates and the submission result. Form edits and date picks
 * write into report and then call updateSubmitEnabled, which republishes canSubmit. The fragment
 * must assign fragment and student before loadIncidents runs, because both are dereferenced there.
 * Requests are kept in disposables so they can be cancelled.
 */
package app.incident.report;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.session.AppUtils;
import app.base.BaseFragment;

import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schoolparent.modelClass.Incidents;
import com.oblavia.schoolparent.modelClass.ParentIncidentReport;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;
import com.oblavia.schooltrackingparent.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import androidx.lifecycle.AndroidViewModel;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class ReportFormViewModel extends AndroidViewModel {
    public MutableLiveData<FleetrootResponse> reportResult;
    public MutableLiveData<Boolean> canSubmit;
    public BaseFragment fragment;
    public MutableLiveData<Integer> messageId;
    /**
     * The report under edit. Its incident date is written in the "yyyy-MM-dd HH:mm:ss" form both
     * at construction and by IncidentDateListener.
     */
    public ParentIncidentReport report;
    public MutableLiveData<List<Incidents>> incidents;
    public CompositeDisposable disposables = new CompositeDisposable();
    public APIService service;
    public Application application;

    public Student student;


    public ReportFormViewModel(Application app) {
        super(app);
        this.application = app;
        this.reportResult = new MutableLiveData<FleetrootResponse>();
        this.canSubmit = new MutableLiveData<Boolean>();
        this.canSubmit.setValue(false);
        this.report = new ParentIncidentReport();
        this.report.setTripType(1);
        // Defaults the incident date to now, in the same pattern IncidentDateListener writes, so
        // the date condition in updateSubmitEnabled already holds even if no date is picked.
        this.report.setIncidentDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        this.incidents = new MutableLiveData<List<Incidents>>();
        this.messageId = new MutableLiveData<Integer>();
    }

    /**
     * Empty or null text stores "" rather than null, so the length checks in updateSubmitEnabled
     * fail without a null pointer. Views other than the two fields change nothing, but they still
     * trigger a recompute.
     */
    public void onFieldTextChanged(View view, CharSequence charSequence) {

        if (view.getId() == R.id.etSubject) {
            if (charSequence != null && charSequence.length() > 0) {
                report.setSubject(charSequence.toString());
            } else {
                report.setSubject("");
            }
        } else if (view.getId() == R.id.etDescription) {
            if (charSequence != null && charSequence.length() > 0) {
                report.setDescription(charSequence.toString());
            } else {
                report.setDescription("");
            }
        }
        updateSubmitEnabled();
    }

    public void updateSubmitEnabled() {
        // Enabled only with a date, a non-empty subject and a description that is not just
        // whitespace. A description of "   " passes the null check but trims to empty, so
        // canSubmit becomes false.
        if (this.report.getIncidentDate() != null && this.report.getSubject() != null &&
                this.report.getSubject().length() > 0 && this.report.getDescription() != null && !TextUtils.isEmpty(this.report.getDescription().trim())
                && this.report.getDescription().length() > 0) {
            this.canSubmit.setValue(true);
        } else {
            this.canSubmit.setValue(false);
        }
    }


    @Override
    public void onCleared() {
        super.onCleared();
        // clear cancels pending requests, and dispose then makes the composite dispose anything
        // added to it later.
        this.disposables.clear();
        this.disposables.dispose();

    }

    public final void loadIncidents() {
        Objects.requireNonNull(fragment);
        if (application != null) {
            fragment.showProgress();
        }
        this.service = RetrofitClass.GetRetrofitAuthorizeUrl(APIService.class, application);
        // The request runs on the io scheduler and its results arrive on the main thread, which
        // the setValue calls in the callbacks require.
        Single<List<Incidents>> request = service.getIncidents(AppUtils.getUserInfo(application).getClientID(), student.getSchool().getSchoolID()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver observer = new DisposableSingleObserver() {

            @Override
            public void onError(Throwable th) {
                fragment.dismissProgress();
                // Null signals failure, and IncidentsObserver then hides the spinner.
                incidents.setValue(null);
            }

            @Override
            public void onSuccess(Object o) {
                List incidentsList = (List) o;
                fragment.dismissProgress();
                incidents.setValue(incidentsList);
            }
        };
        request.subscribe(observer);
        // Tracked so that onCleared, or onDetach in the fragment, can cancel it.
        disposables.add(observer);
    }
}
