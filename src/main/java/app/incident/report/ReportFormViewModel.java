package app.incident.report;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import b.p.p;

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

/**
 * Holds the incident report being edited. canSubmit is recomputed from it after every field or
 * date change.
 */
public class ReportFormViewModel extends b.p.a_2 {
    public p<FleetrootResponse> reportResult;
    public p<Boolean> canSubmit;
    public BaseFragment fragment;
    public p<Integer> messageId;
    public ParentIncidentReport report;
    public p<List<Incidents>> incidents;
    public e.a.k.a_2 disposables = new e.a.k.a_2();
    public APIService service;
    public Application application;

    public Student student;


    public ReportFormViewModel(Application app) {
        super(app);
        this.application = app;
        this.reportResult = new p<FleetrootResponse>();
        this.canSubmit = new p<Boolean>();
        // Starts false, so submitting is off until a subject, a description and a date are
        // present.
        this.canSubmit.i(false);
        this.report = new ParentIncidentReport();
        this.report.setTripType(1);
        // Locale.US keeps this timestamp in the same format whatever the device locale is.
        this.report.setIncidentDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        this.incidents = new p<List<Incidents>>();
        this.messageId = new p<Integer>();
    }

    public void onFieldTextChanged(View view, CharSequence charSequence) {

        // Empty or null text is stored as "", never null. updateSubmitEnabled then treats it as
        // missing.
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
        // The description must contain more than whitespace. A description of "   " keeps submit
        // disabled.
        if (this.report.getIncidentDate() != null && this.report.getSubject() != null &&
                this.report.getSubject().length() > 0 && this.report.getDescription() != null && !TextUtils.isEmpty(this.report.getDescription().trim())
                && this.report.getDescription().length() > 0) {
            this.canSubmit.i(true);
        } else {
            this.canSubmit.i(false);
        }
    }


    @Override
    public void onCleared() {
        super.onCleared();
        this.disposables.c();
        this.disposables.d();

    }

    /**
     * Needs fragment and student to be set. A null student fails at getSchool().
     */
    public final void loadIncidents() {
        Objects.requireNonNull(fragment);
        if (application != null) {
            // Progress is shown only when application is non-null, but both result paths dismiss
            // it.
            fragment.showProgress();
        }
        this.service = RetrofitClass.GetRetrofitAuthorizeUrl(APIService.class, application);
        e.a.h_2<List<Incidents>> request = service.getIncidents(AppUtils.getUserInfo(application).getClientID(), student.getSchool().getSchoolID()).d(e.a.q.a_2.a).a(e.a.j.a.a_2.a());
        e.a.o.a_2 observer = new e.a.o.a_2() {

            @Override
            public void a(Throwable th) {
                fragment.dismissProgress();
                // Posting null makes IncidentsObserver clear the list and hide the spinner.
                incidents.i(null);
            }

            @Override
            public void c(Object o) {
                List incidentsList = (List) o;
                fragment.dismissProgress();
                incidents.i(incidentsList);
            }
        };
        request.b(observer);
        // Added to disposables so onCleared can release it.
        disposables.b(observer);
    }
}
