/*
 * Holds incident report state for the incident fragments and fetches reports from APIService.
 * requestIncidents checks connectivity and a selected student, then loadIncidents runs the call on
 * an IO thread. The result, or null on failure, is published into reports on the main thread. The
 * owner fragment must be assigned before any request, since it shows progress and error snackbars.
 */
package app.incidents;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.Color;

import androidx.lifecycle.MutableLiveData;

import app.session.AppUtils;
import com.google.android.material.snackbar.Snackbar;
import app.base.BaseFragment;
import app.base.NetworkUtils;

import com.oblavia.schoolparent.modelClass.ParentIncidentReport;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;
import com.oblavia.schooltrackingparent.R;

import io.reactivex.Single;

import java.util.List;
import java.util.Objects;
import androidx.lifecycle.AndroidViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class IncidentsViewModel extends AndroidViewModel {

    public MutableLiveData<List<ParentIncidentReport>> reports;
    public MutableLiveData<Boolean> loading;
    public MutableLiveData<Integer> errorMessage;

    public BaseFragment owner;
    public Application application;
    /**
     * The owner fragment clears this on detach; onCleared also disposes it, after which it accepts
     * no more requests.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public APIService apiService;

    public IncidentsViewModel(Application application) {
        super(application);
        this.application = application;
        reports = new MutableLiveData<>();
        loading = new MutableLiveData<>();
        loading.setValue(true);
        errorMessage = new MutableLiveData<>();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
        disposables.dispose();
    }

    @SuppressLint("CheckResult")
    public final void loadIncidents(String filter) {
        // Throws if the fragment never set owner.
        Objects.requireNonNull(owner);
        if (application != null) {
            owner.showProgress();
        }
        apiService = RetrofitClass.GetRetrofitAuthorizeUrl(APIService.class, application);
        Single<List<ParentIncidentReport>> observable = apiService.getRequestedIncidents(filter, AppUtils.getUserInfo(application).getParentID()).subscribeOn(Schedulers.io());
        observable = observable.observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver observer = new DisposableSingleObserver() {

            @Override
            public void onError(Throwable e) {
                // Posts null rather than an empty list; both report observers treat null as empty.
                reports.setValue(null);
                owner.showSnackbar(e.getMessage(), Color.RED, Snackbar.LENGTH_LONG);
                owner.dismissProgress();
            }

            @Override
            public void onSuccess(Object o) {
                List<ParentIncidentReport> list = (List<ParentIncidentReport>) o;
                reports.setValue(list);
                owner.dismissProgress();
            }
        };
        observable.subscribe(observer);
        // Tracked so that a later clear() cancels an in-flight request.
        disposables.add(observer);
    }

    public void requestIncidents(Student student, String filter) {
        // Any exception in this block, such as one from a null filter, is caught and ignored, so
        // nothing loads and no message is posted.
        try {
            // A history filter sets loading false: "GetByParentHistory" gives false, while
            // "GetByParent" gives true.
            loading.setValue(!filter.contains("History"));
            if (NetworkUtils.isConnected()) {
                if (student != null) {
                    loadIncidents(filter);
                }
            } else {
                // Posts a string resource id, which MessageObserver turns into a toast.
                errorMessage.setValue(R.string.internet_not_available);
            }
        } catch (Exception ex) {

        }
    }
}
