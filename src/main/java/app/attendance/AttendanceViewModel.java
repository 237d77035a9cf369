/*
 * Loads a student's monthly attendance summary and the transportation alerts for one day from the
 * API, publishing results through two live data fields the fragment observes. Both loads build
 * their request body in the fragment's params map, clearing it first, serialize it to JSON, send
 * it on an IO thread and receive the result on the main thread. loadMonthlySummary stores the
 * student and date that the summary's success handler later passes to loadDailySwipes, so the two
 * requests run one after the other. Every subscription goes into one disposable container.
 */
package app.attendance;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseFragment;
import app.base.NetworkUtils;
import app.session.AppUtils;

import com.google.gson.Gson;

import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.modelClass.StudentAttendanceSummary;
import com.oblavia.schoolparent.modelClass.TransportationAlert;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class AttendanceViewModel extends AndroidViewModel {
    public CompositeDisposable disposables;
    public Student student;
    /**
     * Date of the last summary request; its day is also the one whose swipes load after the
     * summary arrives.
     */
    public Date selectedDate;
    public Application application;
    public BaseFragment view;
    public MutableLiveData<StudentAttendanceSummary> summaryLiveData;
    public MutableLiveData<List<TransportationAlert>> alertsLiveData;
    public SimpleDateFormat monthNumberFormat = new SimpleDateFormat("MM", Locale.US);
    public SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.US);
    public APIService apiService;

    public AttendanceViewModel(Application application) {
        super(application);
        this.disposables = new CompositeDisposable();
        this.application = application;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        this.disposables.clear();
        // Disposing makes the container reject later additions, so it is done only here, once the
        // view model itself is finished.
        this.disposables.dispose();
    }

    /**
     * Needs view to be set and the student to have a school; any exception while building or
     * sending the request dismisses progress and leaves both live data values unchanged.
     */
    public void loadMonthlySummary(Student student, Date date) {
        this.student = student;
        selectedDate = date;
        try {
            if (application != null) {
                this.view.showProgress();
            }
            UserInfo userInfo = AppUtils.getUserInfo(application);
            // The map is shared with loadDailySwipes, so it is cleared before each use to drop
            // keys such as ToDate left by an earlier day request.
            this.view.params.clear();
            this.view.params.put("ClientID", userInfo.getClientID());
            this.view.params.put("SchoolID", student.getSchool().getSchoolID());
            this.view.params.put("StudentID", student.getStudentID());
            // Month is the two-digit month number and Year the four-digit year, both formatted in
            // Locale.US from the same date.
            this.view.params.put("Month", monthNumberFormat.format(selectedDate));
            HashMap<String, String> hashMap = this.view.params;
            hashMap.put("FromDate",
                    selectedDate != null ? new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(selectedDate) : "00/00/0000");
            this.view.params.put("Year", yearFormat.format(selectedDate));
            String params = new Gson().toJson(this.view.params);
            Log.d("Attendance", params + "");
            this.apiService = RetrofitClass.GetRetrofitAuthorizeUrl(APIService.class, this.application);
            // The network call runs on an IO thread and the result arrives on the main thread,
            // where setValue on live data is allowed.
            Single<StudentAttendanceSummary> request = apiService.getStudentSwipeSummary(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            SummarySubscriber subscriber = new SummarySubscriber(this);
            request.subscribe(subscriber);
            // Added so onDetach and onCleared can cancel the request if the screen goes away.
            this.disposables.add(subscriber);
        } catch (Exception e) {
            if (this.view != null) {
                this.view.dismissProgress();
            }
        }
    }

    /**
     * Needs the student stored by an earlier loadMonthlySummary. The range covers the whole tapped
     * day: for a day formatted as D, FromDate is D 00:00:00 and ToDate is D 23:59:59.
     */
    public void loadDailySwipes(Date date) {
        try {
            // With no network a toast is shown and nothing is requested; with network but no view
            // the method returns without a request.
            if (NetworkUtils.isNetworkAvailable()) {
                if (this.view != null) {
                    if (application != null) {
                        this.view.showProgress();
                    }
                    this.view.params.clear();
                    this.view.params.put("StudentID", student.getStudentID());
                    HashMap<String, String> hashMap = this.view.params;
                    StringBuilder stringBuilder = new StringBuilder();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                    stringBuilder.append(simpleDateFormat.format(date));
                    stringBuilder.append(" 00:00:00");
                    hashMap.put("FromDate", stringBuilder.toString());
                    HashMap<String, String> hashMap2 = this.view.params;
                    StringBuilder stringBuilder2 = new StringBuilder();
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                    stringBuilder2.append(simpleDateFormat2.format(date));
                    stringBuilder2.append(" 23:59:59");
                    hashMap2.put("ToDate", stringBuilder2.toString());
                    String params = new Gson().toJson(this.view.params);
                    Log.d("Attendance", params + "");
                    this.apiService = RetrofitClass.GetRetrofitAuthorizeUrl(APIService.class, this.application);
                    this.disposables.add(this.apiService.getDateWiseSwipeSummary(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<List<TransportationAlert>>() {
                        @Override
                        public void onError(Throwable throwable) {
                            // A failed request publishes an empty list, so the fragment shows its
                            // no-response card.
                            view.dismissProgress();
                            alertsLiveData.setValue(new ArrayList<>());
                        }

                        @Override
                        public void onSuccess(List<TransportationAlert> list) {
                            List<TransportationAlert> alerts = list;
                            // A null body is replaced by an empty list, which keeps updateAlerts
                            // from receiving null.
                            if (alerts != null) {
                                alertsLiveData.setValue(alerts);
                            } else {
                                alertsLiveData.setValue(new ArrayList<>());
                            }
                            view.dismissProgress();
                        }
                    }));
                }
                return;
            }
            if (this.view != null) {
                this.view.showToast(this.view.getString(R.string.internet_not_available));
            }
        } catch (Exception e) {
        }
    }
}
