package app.parent.payment;

import android.app.Application;
import android.content.Context;

import b.p.p;

import app.base.BaseFragment;
import app.base.NetworkUtils;
import app.session.AppUtils;

import c.d.c.k_2;

import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schoolparent.modelClass.Invoices;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.modelClass.UserInfo;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;
import com.oblavia.schooltrackingparent.R;

import java.util.HashMap;
import java.util.List;

public class PaymentViewModel extends b.p.a_2 {
    public Student student;
    public Context context;
    public BaseFragment fragment;
    public UserInfo userInfo;
    public p<Integer> messageLiveData;
    public e.a.k.a_2 disposables;
    public APIService apiService;
    public p<List<Invoices>> invoicesLiveData;
    public p<Boolean> buttonEnabledLiveData;
    public final p<FleetrootResponse> paymentResultLiveData;
    public boolean paymentDone;
    public boolean showHistory = false;

    public PaymentViewModel(Application application) {
        super(application);
        context = application;
        disposables = new e.a.k.a_2();
        invoicesLiveData = new p<>();
        buttonEnabledLiveData = new p<>();
        paymentResultLiveData = new p<>();
        userInfo = AppUtils.getUserInfo(application);
        apiService = RetrofitClass.GetRetrofitAuthorizeUrl(APIService.class, application);
        paymentDone = false;
        messageLiveData = new p<>();
    }

    public void loadInvoices(Student student, boolean showHistory) {
        this.student = student;
        this.showHistory = showHistory;
        buttonEnabledLiveData.i(!showHistory);
        int msgId;
        if (NetworkUtils.isNetworkAvailable()) {
            if (student != null) {
                if (!showHistory) {
                    if (context != null) {
                        fragment.showProgress();
                    }
                    HashMap<String, Object> mParamMap = new HashMap<>();
                    mParamMap.put("ClientID", userInfo.getClientID());
                    mParamMap.put("ParentID", userInfo.getParentID());
                    mParamMap.put("StudentID", this.student.getStudentID());
                    String jsonParamObject = new k_2().g(mParamMap);
                    e.a.h_2<List<Invoices>> observable = apiService.getInvoices(jsonParamObject)
                            .d(e.a.q.a_2.a).a(e.a.j.a.a_2.a());
                    InvoiceListCallback dispose = new InvoiceListCallback(this);
                    observable.b(dispose);
                    disposables.b(dispose);
                    return;
                } else {
                    if (context != null) {
                        fragment.showProgress();
                    }
                    HashMap<String, Object> mParamMap = new HashMap<>();
                    mParamMap.put("ClientID", userInfo.getClientID());
                    mParamMap.put("ParentID", userInfo.getParentID());
                    mParamMap.put("StudentID", this.student.getStudentID());
                    String jsonParamObject = new k_2().g(mParamMap);
                    e.a.h_2<List<Invoices>> observable = apiService.getInvoicesHistory(jsonParamObject)
                            .d(e.a.q.a_2.a).a(e.a.j.a.a_2.a());
                    InvoiceListFallbackCallback dispose = new InvoiceListFallbackCallback(this);
                    observable.b(dispose);
                    disposables.b(dispose);
                    return;
                }
            } else msgId = R.string.select_student;
        } else msgId = R.string.internet_not_available;
        messageLiveData.i(msgId);
    }
}
