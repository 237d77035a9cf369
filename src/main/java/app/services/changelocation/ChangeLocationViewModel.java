/*
 * Fetches and submits change-location requests over RxJava Singles and publishes the results
 * through LiveData. loadChangeRequests checks connectivity and calls fetchChangeRequests, which
 * stores the list in locations and can also hand it to a ResponseCallback such as
 * DuplicateRequestCheck. submitChangeRequest stamps and posts a new request and publishes the
 * server reply in responseLiveData, while message carries string resource ids for errors. Both
 * network paths drive the progress and snackbar UI through baseFragment, so that field must be set
 * before either is called. Each subscription is collected in disposables and dropped in onCleared.
 */
package app.services.changelocation;

import android.app.Application;
import android.graphics.Color;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.snackbar.Snackbar;

import app.session.AppUtils;
import app.base.BaseFragment;
import app.base.NetworkUtils;
import app.callback.ResponseCallback;

import com.oblavia.schoolparent.modelClass.ChangeLocation;
import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.modelClass.UserInfo;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;
import com.oblavia.schooltrackingparent.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class ChangeLocationViewModel extends AndroidViewModel {
    public MutableLiveData<List<ChangeLocation>> locations;
    public MutableLiveData<Boolean> loading;
    /**
     * Set to null when a submit fails, so observers can tell a failure from a reply.
     */
    public MutableLiveData<FleetrootResponse> responseLiveData;
    /**
     * Holds string resource ids, not text; observers pass them to getString.
     */
    public MutableLiveData<Integer> message;
    /**
     * Holds the last student passed to loadChangeRequests or set by StudentSelectObserver;
     * DuplicateRequestCheck compares earlier requests against this student's ID.
     */
    public Student student;
    public Application application;
    /**
     * Not created here: the fragment assigns it, and the Rx callbacks use it.
     */
    public BaseFragment baseFragment;
    public UserInfo userInfo;
    public CompositeDisposable disposables = new CompositeDisposable();
    public APIService apiService;

    public ChangeLocationViewModel(Application application) {
        super(application);
        this.application = application;
        userInfo = AppUtils.getUserInfo(application);
        locations = new MutableLiveData<>();
        loading = new MutableLiveData<>();
        responseLiveData = new MutableLiveData<>();
        apiService = RetrofitClass.GetRetrofitAuthorizeUrl(APIService.class, application);
        // loading starts as true before any load has run.
        loading.setValue(true);
        message = new MutableLiveData<>();
    }

    public void loadChangeRequests(Student student, String type) {
        // Any exception, including one from a null type, is swallowed, and the state stays as far
        // as it got.
        try {
            this.student = student;
            // Example: GetByParent sets loading to true and GetByParentHistory sets it to false.
            loading.setValue(!type.contains("History"));
            if (NetworkUtils.isNetworkAvailable()) {
                // A null student is still stored in the student field, but nothing loads and no
                // message is shown.
                if (student != null)
                    fetchChangeRequests(type, null);
            } else
                message.setValue(R.string.internet_not_available);
        } catch (Exception ignore) {
        }
    }

    public final void fetchChangeRequests(String type, ResponseCallback<List<ChangeLocation>> callback) {
        // showProgress is paired with a dismissProgress call in both outcomes of the Single below.
        if (application != null)
            baseFragment.showProgress();
        CompositeDisposable disposables = this.disposables;
        // The parent ID is read from fresh user info on each call, not from the userInfo cached at
        // construction. The request runs on the io scheduler and results come back on the main
        // thread, where LiveData.setValue may be called.
        Single<List<ChangeLocation>> observable =
                apiService.getChangeLocationRequests(type, AppUtils.getUserInfo(application).getParentID())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver observer = new DisposableSingleObserver() {
            @Override
            public void onError(Throwable t) {
                baseFragment.showSnackbar(t.getMessage(), Color.RED, Snackbar.LENGTH_LONG);
                baseFragment.dismissProgress();

                // On error locations becomes null, which ChangeLocationsObserver turns into an
                // empty list, and any callback receives null.
                ChangeLocationViewModel.this.locations.setValue(null);
                if (callback != null)
                    callback.onResponse(null);
            }

            @Override
            public void onSuccess(Object o) {
                List<ChangeLocation> requestList = (List<ChangeLocation>) o;
                ChangeLocationViewModel.this.locations.setValue(requestList);

                baseFragment.dismissProgress();
                if (callback != null) {
                    callback.onResponse(requestList);
                }
            }
        };
        observable.subscribe(observer);
        // Holding the observer in disposables lets onCleared cancel a request still in flight.
        disposables.add(observer);
    }

    public void submitChangeRequest(ChangeLocation request) {
        // Both timestamps use this pattern with Locale.US digits and the device's default time
        // zone.
        request.setRequestOn(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
        request.setCreatedOn(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
        // The client ID comes from the userInfo cached when this view model was built.
        request.setClientID(userInfo.getClientID());
        if (application != null)
            baseFragment.showProgress();
        CompositeDisposable disposables = this.disposables;
        Single<FleetrootResponse> response = apiService.createChangeLocationRequest(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver observer = new DisposableSingleObserver() {
            @Override
            public void onError(Throwable t) {
                baseFragment.dismissProgress();
                // A failed submit both publishes null to responseLiveData and posts
                // something_went_wrong through message.
                responseLiveData.setValue(null);
                message.setValue(R.string.something_went_wrong);
            }

            @Override
            public void onSuccess(Object o) {
                FleetrootResponse response = (FleetrootResponse) o;
                baseFragment.dismissProgress();
                responseLiveData.setValue(response);
            }
        };
        response.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // clear cancels pending subscriptions; dispose then makes the container dispose any
        // observer added later at once, so no request can run after the view model is cleared.
        disposables.clear();
        disposables.dispose();
    }
}
