/*
 * Holds the ID card screen's state and network calls: the selected student, the filtered card list
 * behind the adapter, the request body being built, and LiveData for history mode, results and
 * message string ids. refresh picks an endpoint and runs fetchCards, which keeps only the selected
 * student's cards, sorts them and notifies the adapter. submitRequest fills the NewIDCard from the
 * student and user info and posts it, and IdCardSubmitObserver routes the outcome. Both calls use
 * the fragment back-reference for progress, so fragment must be set first. Every subscription is
 * collected in disposables and released when the view model is cleared.
 */
package app.idcard;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.session.AppUtils;
import com.google.gson.Gson;

import app.parent.ui.adapter.IdCardRequestAdapter;
import app.base.BaseFragment;
import app.base.NetworkUtils;
import app.callback.ResponseCallback;

import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schoolparent.modelClass.NewIDCard;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.modelClass.UserInfo;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;
import com.oblavia.schooltrackingparent.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class IdCardViewModel extends AndroidViewModel {
    public IdCardRequestAdapter adapter;
    public MutableLiveData<IdCardRequestAdapter> adapterLiveData;
    public APIService apiService;
    public CompositeDisposable disposables;
    public Application application;
    public MutableLiveData<Boolean> loadingLiveData;
    /**
     * A single request body reused for every submission. Each submitRequest overwrites its
     * student, parent, note and time fields; clientID is set only here in the constructor.
     */
    public NewIDCard newIdCard;
    public String note;
    public MutableLiveData<FleetrootResponse> responseLiveData;
    public Student student;
    public String reportId;
    /**
     * True for the all-requests view and false for history. refresh sets it from the endpoint
     * name, and fetchCards copies it into the static NewIDCard.isHistory.
     */
    public MutableLiveData<Boolean> historyLiveData;
    /**
     * String resource ids that the fragment's message observer shows as toasts.
     */
    public MutableLiveData<Integer> messageLiveData;
    public BaseFragment fragment;
    public UserInfo userInfo;
    public List<NewIDCard> cardList;

    /**
     * Set true by IdCardRequestObserver and false after each successful fetch or new submission;
     * while true, messages and results are dropped.
     */
    public boolean resultShown;

    public IdCardViewModel(Application application) {
        super(application);
        disposables = new CompositeDisposable();
        this.application = application;
        userInfo = AppUtils.getUserInfo(application);
        newIdCard = new NewIDCard();
        cardList = new ArrayList<>();
        loadingLiveData = new MutableLiveData<>();
        responseLiveData = new MutableLiveData<>();
        adapter = new IdCardRequestAdapter(cardList);
        // reportId has not been assigned yet, so the header starts as null until the fragment sets
        // adapter.headerText.
        adapter.headerText = reportId;
        if (adapterLiveData == null) {
            adapterLiveData = new MutableLiveData<>();
        }
        adapterLiveData.setValue(adapter);
        apiService = RetrofitClass.GetRetrofitAuthorizeUrl(APIService.class, application);
        historyLiveData = new MutableLiveData<>();
        // Without stored user info the body gets no client or parent id, and submitRequest refuses
        // to send in that case.
        if (userInfo != null) {
            newIdCard.setClientID(userInfo.getClientID());
            newIdCard.setParentID(userInfo.getParentID());
        }
        historyLiveData.setValue(true);
        messageLiveData = new MutableLiveData<>();
        resultShown = false;
    }

    /**
     * Fetches card requests from the endpoint named by url for the current parent. It replaces
     * cardList with the selected student's cards in sorted order and passes that list to
     * responseCallback, or passes null after a failed call. An exception while setting up the call
     * is caught and ignored, and the callback is not invoked.
     */
    public void fetchCards(String url, final ResponseCallback<List<NewIDCard>> responseCallback) {
        try {
            // Progress is shown through the fragment, which must already be set.
            if (application != null) {
                fragment.showProgress();
            }
            // Without user info an all-zero parent id is sent; the call runs on Schedulers.io() and
            // results come back on the main thread.
            Single<List<NewIDCard>> newIdCardRequest = this.apiService.getNewIdCardRequest(url, this.userInfo != null ? this.userInfo.getParentID() : "00000000-0000-0000-0000-000000000000")
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            DisposableSingleObserver observer = new DisposableSingleObserver() {
                @Override
                public void onError(Throwable th) {
                    IdCardViewModel.this.fragment.dismissProgress();
                    IdCardViewModel.this.messageLiveData.setValue(R.string.something_went_wrong);
                    if (responseCallback != null) {
                        responseCallback.onResponse(null);
                    }
                }

                @Override
                public void onSuccess(Object obj) {
                    List list = (List) obj;
                    // A fresh result lets the fragment's message and result observers show output
                    // again.
                    IdCardViewModel.this.resultShown = false;
                    IdCardViewModel.this.fragment.dismissProgress();
                    // The static flag is shared by every NewIDCard and reflects the mode of the
                    // latest successful fetch.
                    NewIDCard.isHistory = IdCardViewModel.this.historyLiveData.getValue().booleanValue();
                    IdCardViewModel.this.cardList.clear();
                    if (list != null) {
                        for (NewIDCard newIDCard : (List<NewIDCard>) list) {
                            // Only cards whose student id equals the selected student's id are
                            // kept; without a selected student nothing is kept.
                            if (!(IdCardViewModel.this.student == null || IdCardViewModel.this.student.getStudentID() == null || !newIDCard.getStudentID().equals(IdCardViewModel.this.student.getStudentID()))) {
                                IdCardViewModel.this.cardList.add(newIDCard);
                            }
                        }
                    }
                    // Sorting uses NewIDCard's natural ordering, which Collections.sort requires
                    // to be Comparable.
                    Collections.sort(IdCardViewModel.this.cardList);
                    IdCardViewModel.this.adapter.notifyDataSetChanged();
                    // Re-posting the same adapter lets observers of adapterLiveData rebind after
                    // the list changed in place.
                    IdCardViewModel.this.adapterLiveData.setValue(IdCardViewModel.this.adapter);
                    if (responseCallback != null) {
                        // The callback receives the live cardList, not a copy, so a later fetch
                        // changes what it holds.
                        responseCallback.onResponse(IdCardViewModel.this.cardList);
                    }
                }
            };
            newIdCardRequest.subscribe(observer);
            // Registering the observer lets disposables.clear() cancel this call when the fragment
            // detaches or the view model is cleared.
            disposables.add(observer);
        } catch (Exception e) {

        }
    }

    /**
     * Builds the shared request body from the selected student and user info and sends it.
     * resultShown is reset first so that both the select-student message and the later result
     * reach the user. A student without a school, or missing user info, stops here with that
     * message.
     */
    public void submitRequest() {
        this.resultShown = false;
        if (this.student == null || this.student.getSchool() == null || this.userInfo == null) {
            this.messageLiveData.setValue(R.string.select_student);
            return;
        }
        this.newIdCard.setStudentID(this.student.getStudentID());
        // The display name joins first name and student number; for example, first name "A" and
        // number "12" give "A - 12".
        this.newIdCard.setStudentName(this.student.getFirstName() + " - " + this.student.getStudentNo());
        this.newIdCard.setParentID(this.userInfo.getParentID());
        this.newIdCard.setStudentNo(this.student.getStudentNo());
        this.newIdCard.setParentName(this.userInfo.getDisplayName());
        this.newIdCard.setSchoolName(this.student.getSchool().getName());
        this.newIdCard.setSchoolID(this.student.getSchool().getSchoolID());
        this.newIdCard.setNote(this.note);
        // Request, start and creation times are each the current device time, formatted separately
        // as yyyy-MM-dd'T'HH:mm:ss with no zone suffix.
        this.newIdCard.setRequestOn(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
        this.newIdCard.setFromDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
        this.newIdCard.setCreatedOn(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
        Log.d("IDCardRequest", "Body data = " + new Gson().toJson(this.newIdCard));
        if (this.application != null) {
            this.fragment.showProgress();
        }
        Single<FleetrootResponse> sendRequestNewID = this.apiService.sendRequestNewID(this.newIdCard);
        // IdCardSubmitObserver handles the result on the main thread, and the subscription is kept
        // in disposables.
        this.disposables.add(sendRequestNewID.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new IdCardSubmitObserver(this)));
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public IdCardRequestAdapter getAdapter() {
        return adapter;
    }

    public MutableLiveData<Boolean> getHistoryLiveData() {
        return historyLiveData;
    }

    /**
     * Stores the student and sets history mode from the endpoint name: "GetHistoryByParent" gives
     * false and "GetAllByParent" gives true. It fetches only when the network is up and a student
     * is given, so a null student updates the mode but leaves the list as it was. Exceptions,
     * including one from a null type, are caught and ignored.
     */
    public void refresh(Student student, String type) {
        try {
            this.student = student;
            this.historyLiveData.setValue(!type.contains("History"));
            if (NetworkUtils.isNetworkAvailable()) {
                if (student != null) {
                    fetchCards(type, null);
                }
            } else {
                this.messageLiveData.setValue(R.string.internet_not_available);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // clear() cancels pending calls; dispose() then makes the container dispose any later
        // addition at once.
        if (this.disposables != null) {
            this.disposables.clear();
            this.disposables.dispose();
        }
    }
}
