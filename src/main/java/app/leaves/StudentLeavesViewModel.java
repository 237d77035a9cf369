package app.leaves;

import android.annotation.SuppressLint;
import android.app.Application;

import b.p.p;

import com.common.core.util.AppUtils;
import app.base.BaseFragment;
import app.base.NetworkUtils;

import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.modelClass.StudentLeave;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;
import com.oblavia.schooltrackingparent.R;

import e.a.h_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StudentLeavesViewModel extends b.p.a_2 {

    public p<List<StudentLeave>> leaves;
    public p<Boolean> loading;
    public p<Integer> errorMessage;

    public Application application;
    public APIService apiService;
    public BaseFragment owner;
    public e.a.k.a_2 disposables = new e.a.k.a_2();

    public StudentLeavesViewModel(Application application) {
        super(application);
        this.application = application;
        leaves = new p<>();
        loading = new p<>();
        errorMessage = new p<>();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.c();
        disposables.d();
    }

    @SuppressLint("CheckResult")
    public void loadLeaves(Student selectedStudent) {
        try {
            loading.i(true);
            if (NetworkUtils.isConnected()) {
                Objects.requireNonNull(owner);
                if (application != null) {
                    owner.showProgress();
                }
                apiService = RetrofitClass.GetRetrofitAuthorizeUrl(APIService.class, application);
                h_2<List<StudentLeave>> observable = apiService.getLeaveByStudent(selectedStudent.getStudentID(), AppUtils.getUserDetails(application).getClientID()).d(e.a.q.a_2.a);
                observable = observable.a(e.a.j.a.a_2.a());
                e.a.o.a_2 observer = new e.a.o.a_2() {

                    @Override
                    public void a(Throwable e) {
                        leaves.i(new ArrayList<>());
                        owner.dismissProgress();
                    }

                    @Override
                    public void c(Object o) {
                        List<StudentLeave> list = (List<StudentLeave>) o;
                        owner.dismissProgress();
                        leaves.i(list);
                    }
                };
                observable.b(observer);
                disposables.b(observer);
            } else {
                errorMessage.i(R.string.internet_not_available);
            }
        } catch (Exception ex) {
            owner.dismissProgress();
        }
    }
}
