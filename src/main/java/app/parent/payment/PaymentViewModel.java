/*
 * Holds the payment screen's state and starts its invoice requests. The constructor captures the
 * application context, the stored user info and one authorized API service, which PayNowFragment
 * also uses for payments. loadInvoices sends either the payable-invoice or the history request,
 * and both callbacks publish to invoicesLiveData. The host fragment must be assigned to fragment
 * before loadInvoices or any callback runs, because they call its progress methods.
 */
package app.parent.payment;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseFragment;
import app.base.NetworkUtils;
import app.session.AppUtils;

import com.google.gson.Gson;

import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schoolparent.modelClass.Invoices;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.modelClass.UserInfo;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;
import com.oblavia.schooltrackingparent.R;

import java.util.HashMap;
import java.util.List;
import androidx.lifecycle.AndroidViewModel;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class PaymentViewModel extends AndroidViewModel {
    public Student student;
    public Context context;
    public BaseFragment fragment;
    public UserInfo userInfo;
    public MutableLiveData<Integer> messageLiveData;
    public CompositeDisposable disposables;
    public APIService apiService;
    public MutableLiveData<List<Invoices>> invoicesLiveData;
    public MutableLiveData<Boolean> buttonEnabledLiveData;
    public final MutableLiveData<FleetrootResponse> paymentResultLiveData;
    /**
     * Reset to false before each payment and set by PaymentResultObserver, so each reply is
     * reported once.
     */
    public boolean paymentDone;
    /**
     * Recorded on every load, and read by InvoiceListObserver as the adapter's selected flag.
     */
    public boolean showHistory = false;

    public PaymentViewModel(Application application) {
        super(application);
        context = application;
        disposables = new CompositeDisposable();
        invoicesLiveData = new MutableLiveData<>();
        buttonEnabledLiveData = new MutableLiveData<>();
        paymentResultLiveData = new MutableLiveData<>();
        userInfo = AppUtils.getUserInfo(application);
        apiService = RetrofitClass.GetRetrofitAuthorizeUrl(APIService.class, application);
        paymentDone = false;
        messageLiveData = new MutableLiveData<>();
    }

    public void loadInvoices(Student student, boolean showHistory) {
        this.student = student;
        this.showHistory = showHistory;
        // Set to the inverse of the mode before any check, so it is updated even when no request
        // goes out.
        buttonEnabledLiveData.setValue(!showHistory);
        int msgId;
        if (NetworkUtils.isNetworkAvailable()) {
            if (student != null) {
                // Both branches send the same ClientID, ParentID and StudentID as one Gson JSON
                // string; only the endpoint and the callback differ.
                if (!showHistory) {
                    if (context != null) {
                        fragment.showProgress();
                    }
                    HashMap<String, Object> mParamMap = new HashMap<>();
                    mParamMap.put("ClientID", userInfo.getClientID());
                    mParamMap.put("ParentID", userInfo.getParentID());
                    mParamMap.put("StudentID", this.student.getStudentID());
                    String jsonParamObject = new Gson().toJson(mParamMap);
                    Single<List<Invoices>> observable = apiService.getInvoices(jsonParamObject)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    InvoiceListCallback callback = new InvoiceListCallback(this);
                    observable.subscribe(callback);
                    // Each callback joins disposables so onCleared can cancel a load that is still
                    // running.
                    disposables.add(callback);
                    return;
                } else {
                    if (context != null) {
                        fragment.showProgress();
                    }
                    HashMap<String, Object> mParamMap = new HashMap<>();
                    mParamMap.put("ClientID", userInfo.getClientID());
                    mParamMap.put("ParentID", userInfo.getParentID());
                    mParamMap.put("StudentID", this.student.getStudentID());
                    String jsonParamObject = new Gson().toJson(mParamMap);
                    Single<List<Invoices>> observable = apiService.getInvoicesHistory(jsonParamObject)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    InvoiceHistoryCallback callback = new InvoiceHistoryCallback(this);
                    observable.subscribe(callback);
                    disposables.add(callback);
                    return;
                }
            } else msgId = R.string.select_student;
        } else msgId = R.string.internet_not_available;
        // Reached only when no request was sent; PaymentMessageObserver turns the ID into a toast.
        messageLiveData.setValue(msgId);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
