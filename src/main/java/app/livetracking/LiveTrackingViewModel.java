/*
 * Holds the network side of the live tracking screen. fetchTrackingDetails loads the selected
 * student's tracking detail into trackingDetailLiveData, and fetchGpsRecord loads the bus position
 * into gpsRecordLiveData. Both build the authorized API service, run the request on an io thread,
 * deliver on the main thread and keep the subscription in the shared CompositeDisposable. The
 * fragment reference and both LiveData fields are assigned from
 * LiveTrackingFragment.onActivityCreated, so either fetch must run after that. Failures are
 * published as null, which the observers treat as no data.
 */
package app.livetracking;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseFragment;
import app.base.NetworkUtils;

import app.session.AppUtils;

import com.oblavia.schoolparent.modelClass.GPSRecordModel;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.modelClass.TrackingDetail;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;
import com.oblavia.schooltrackingparent.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class LiveTrackingViewModel extends AndroidViewModel {

    public APIService apiService;
    public Application application;
    public CompositeDisposable disposables = new CompositeDisposable();
    public HashMap<String, String> params;
    public BaseFragment fragment;
    public MutableLiveData<GPSRecordModel> gpsRecordLiveData;
    public MutableLiveData<TrackingDetail> trackingDetailLiveData;
    public Student student;

    public LiveTrackingViewModel(Application application) {
        super(application);
        this.application = application;
    }

    /*
        Fetches the tracking details for the selected student.
     */
    public final void fetchTrackingDetails() {
        // When offline, only a toast is shown (if a fragment is set), with no request and no
        // LiveData update.
        if (NetworkUtils.isInternetAvailable()) {
            if ((student != null)) {

                BaseFragment object = this.fragment;
                Application application = this.application;
                if (application != null) {
                    object.showProgress();
                }

                // The parameters go into the fragment's shared params map. It is cleared first so
                // keys from an earlier request are dropped, and then gets studentID, clientID and
                // schoolID.
                HashMap<String, String> params = this.fragment.params;
                params.clear();
                Student student;
                if ((student = this.student) != null) {
                    params.put("studentID", student.getStudentID());
                    params.put("clientID", String.valueOf(AppUtils.getUserInfo(this.application).getClientID()));
                    params.put("schoolID", this.student.getSchool().getSchoolID());
                    // apiService is rebuilt on every fetch and kept in the field, and the
                    // fragment's contact button reuses it for the helpers request.
                    APIService trackingService = this.apiService = RetrofitClass.GetRetrofitAuthorizeUrl(APIService.class, this.application);
                    CompositeDisposable disposables = this.disposables;
                    Single<TrackingDetail> observable = trackingService.getTrackingDetails(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    DisposableSingleObserver observer = new DisposableSingleObserver() {

                        @Override
                        public void onError(Throwable throwable) {
                            LiveTrackingViewModel.this.fragment.dismissProgress();
                            // A failure posts null to the tracking detail. A success
                            // publishes the result, which the map then polls with.
                            LiveTrackingViewModel.this.trackingDetailLiveData.setValue(null);
                        }

                        @Override
                        public void onSuccess(Object trackingDetail) {
                            LiveTrackingViewModel.this.fragment.dismissProgress();
                            LiveTrackingViewModel.this.trackingDetailLiveData.setValue((TrackingDetail) trackingDetail);
                        }
                    };
                    observable.subscribe(observer);
                    // Added to disposables so onCleared cancels a request still in flight.
                    disposables.add(observer);
                }
            }
        } else {
            if (fragment != null) {
                fragment.showToast(this.application.getString(R.string.internet_not_available));
            }
        }
    }

    public void fetchGpsRecord(final TrackingDetail trackingDetail) {
        // Shows no progress and has no connectivity check; refreshRunnable shows the loading card
        // and GpsRecordObserver hides it.
        APIService service = apiService = RetrofitClass.GetRetrofitAuthorizeUrl(APIService.class, application);
        CompositeDisposable disposables = this.disposables;
        Single<GPSRecordModel> observable = service.getTracking(trackingDetail).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver observer = new DisposableSingleObserver() {
            @Override
            public void onError(Throwable throwable) {
                // A null on error still reaches GpsRecordObserver, which reschedules the next
                // poll.
                LiveTrackingViewModel.this.gpsRecordLiveData.setValue(null);
            }

            @Override
            public void onSuccess(Object gpsRecordModel) {
                LiveTrackingViewModel.this.gpsRecordLiveData.setValue((GPSRecordModel) gpsRecordModel);
            }
        };
        observable.subscribe(observer);
        disposables.add(observer);
    }

    /*
        Releases the pending requests when the model is cleared.
     */
    @Override
    public void onCleared() {
        // clear disposes the current subscriptions, and dispose then marks the container disposed,
        // so anything added later is disposed at once.
        super.onCleared();
        disposables.clear();
        disposables.dispose();
    }

}
