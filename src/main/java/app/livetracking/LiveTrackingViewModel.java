package app.livetracking;

import android.app.Application;

import b.p.p;

import app.base.BaseFragment;
import app.base.NetworkUtils;

import common.utils.AppUtils;

import com.oblavia.schoolparent.modelClass.GPSRecordModel;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.modelClass.TrackingDetail;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;
import com.oblavia.schooltrackingparent.R;

import e.a.h_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class LiveTrackingViewModel extends b.p.a_2 {

    public APIService apiService;
    public Application application;
    public e.a.k.a_2 disposables = new e.a.k.a_2();
    public HashMap<String, String> params;
    public BaseFragment fragment;
    public p<GPSRecordModel> gpsRecordLiveData;
    public p<TrackingDetail> trackingDetailLiveData;
    public Student student;

    public LiveTrackingViewModel(Application application) {
        super(application);
        this.application = application;
        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        String date = df.format(new Date());
    }

    /*
        Fetches the tracking details for the selected student.
     */
    public final void fetchTrackingDetails() {
        // Without connectivity, only a toast is shown and no request is made.
        if (NetworkUtils.isInternetAvailable()) {
            if ((student != null)) {

                BaseFragment object = this.fragment;
                Application application = this.application;
                if (application != null) {
                    object.showProgress();
                }

                // Reuses and clears the fragment's params map. The map must already exist.
                HashMap<String, String> params = this.fragment.params;
                params.clear();
                Student student;
                if ((student = this.student) != null) {
                    params.put("studentID", student.getStudentID());
                    params.put("clientID", String.valueOf(AppUtils.getUserDetails(this.application).getClientID()));
                    params.put("schoolID", this.student.getSchool().getSchoolID());
                    APIService apiService2 = this.apiService = RetrofitClass.GetRetrofitAuthorizeUrl(APIService.class, this.application);
                    e.a.k.a_2 disposables = this.disposables;
                    h_2<TrackingDetail> observable = apiService2.getTrackingDetails(params).d(e.a.q.a_2.a).a(e.a.j.a.a_2.a());
                    e.a.o.a_2 observer = new e.a.o.a_2() {

                        @Override
                        public void a(Throwable throwable) {
                            LiveTrackingViewModel.this.fragment.dismissProgress();
                            // A failure posts null to the tracking detail. A success only
                            // dismisses the progress indicator and does not publish the result.
                            LiveTrackingViewModel.this.trackingDetailLiveData.i(null);
                        }

                        @Override
                        public void c(Object trackingDetail) {
                            LiveTrackingViewModel.this.fragment.dismissProgress();
                        }
                    };
                    observable.b(observer);
                    disposables.b(observer);
                }
            }
        } else {
            if (fragment != null) {
                fragment.showToast(this.application.getString(R.string.internet_not_available));
            }
        }
    }

    /**
     * Publishes the fetched record, or null on failure. The observer reschedules polling in both
     * cases.
     */
    public void fetchGpsRecord(final TrackingDetail trackingDetail) {
        APIService service = apiService = RetrofitClass.GetRetrofitAuthorizeUrl(APIService.class, application);
        e.a.k.a_2 disposables = this.disposables;
        h_2<GPSRecordModel> observable = service.getTracking(trackingDetail).d(e.a.q.a_2.a).a(e.a.j.a.a_2.a());
        e.a.o.a_2 observer = new e.a.o.a_2() {
            @Override
            public void a(Throwable throwable) {
                LiveTrackingViewModel.this.gpsRecordLiveData.i(null);
            }

            @Override
            public void c(Object gpsRecordModel) {
                LiveTrackingViewModel.this.gpsRecordLiveData.i((GPSRecordModel) gpsRecordModel);
            }
        };
        observable.b(observer);
        // Registered so that onCleared can cancel requests still in flight.
        disposables.b(observer);
    }

    /*
        Releases the pending requests when the model is cleared.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        disposables.c();
        disposables.d();
    }

}
