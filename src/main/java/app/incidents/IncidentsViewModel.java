package app.incidents;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.Color;

import b.p.p;

import com.common.core.util.AppUtils;
import com.google.android.material.snackbar.Snackbar;
import app.base.BaseFragment;
import app.base.NetworkUtils;

import com.oblavia.schoolparent.modelClass.ParentIncidentReport;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;
import com.oblavia.schooltrackingparent.R;

import e.a.h_2;

import java.util.List;
import java.util.Objects;

public class IncidentsViewModel extends b.p.a_2 {

    public p<List<ParentIncidentReport>> reports;
    public p<Boolean> loading;
    public p<Integer> errorMessage;

    public BaseFragment owner;
    public Application application;
    public e.a.k.a_2 disposables = new e.a.k.a_2();
    public APIService apiService;

    public IncidentsViewModel(Application application) {
        super(application);
        this.application = application;
        reports = new p<>();
        loading = new p<>();
        loading.i(true);
        errorMessage = new p<>();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.c();
        disposables.d();
    }

    @SuppressLint("CheckResult")
    public final void loadIncidents(String filter) {
        Objects.requireNonNull(owner);
        if (application != null) {
            owner.showProgress();
        }
        apiService = RetrofitClass.GetRetrofitAuthorizeUrl(APIService.class, application);
        h_2<List<ParentIncidentReport>> observable = apiService.getRequestedIncidents(filter, AppUtils.getUserDetails(application).getParentID()).d(e.a.q.a_2.a);
        observable = observable.a(e.a.j.a.a_2.a());
        e.a.o.a_2 observer = new e.a.o.a_2() {

            @Override
            public void a(Throwable e) {
                reports.i(null);
                owner.showSnackbar(e.getMessage(), Color.RED, Snackbar.LENGTH_LONG);
                owner.dismissProgress();
            }

            @Override
            public void c(Object o) {
                List<ParentIncidentReport> list = (List<ParentIncidentReport>) o;
                reports.i(list);
                owner.dismissProgress();
            }
        };
        observable.b(observer);
        disposables.b(observer);
    }

    public void requestIncidents(Student student, String filter) {
        try {
            loading.i(!filter.contains("History"));
            if (NetworkUtils.isConnected()) {
                if (student != null) {
                    loadIncidents(filter);
                }
            } else {
                errorMessage.i(R.string.internet_not_available);
            }
        } catch (Exception ex) {

        }
    }
}
