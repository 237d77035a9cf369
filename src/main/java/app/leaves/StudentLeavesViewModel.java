/*
 * Holds leave state for StudentLeavesFragment and loads a student's leaves from APIService by
 * student id and the signed-in user's client id. loadLeaves runs the call on an IO thread and
 * publishes results on the main thread into leaves, which LeaveListObserver filters. Failures post
 * string resource ids to errorMessage. The owner fragment must be set first, since it shows and
 * hides progress.
 */
package app.leaves;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.session.AppUtils;
import app.base.BaseFragment;
import app.base.NetworkUtils;

import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.modelClass.StudentLeave;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;
import com.oblavia.schooltrackingparent.R;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import androidx.lifecycle.AndroidViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class StudentLeavesViewModel extends AndroidViewModel {

    public MutableLiveData<List<StudentLeave>> leaves;
    /**
     * Null until the first loadLeaves; LeaveListObserver reads it to decide which leaves to keep.
     */
    public MutableLiveData<Boolean> loading;
    public MutableLiveData<Integer> errorMessage;

    public Application application;
    public APIService apiService;
    public BaseFragment owner;
    /**
     * Cleared by the fragment on detach and disposed in onCleared.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public StudentLeavesViewModel(Application application) {
        super(application);
        this.application = application;
        leaves = new MutableLiveData<>();
        loading = new MutableLiveData<>();
        errorMessage = new MutableLiveData<>();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
        disposables.dispose();
    }

    @SuppressLint("CheckResult")
    public void loadLeaves(Student selectedStudent) {
        try {
            // Set before the connectivity check, so it is true even when offline.
            loading.setValue(true);
            if (NetworkUtils.isConnected()) {
                Objects.requireNonNull(owner);
                if (application != null) {
                    owner.showProgress();
                }
                apiService = RetrofitClass.GetRetrofitAuthorizeUrl(APIService.class, application);
                Single<List<StudentLeave>> observable = apiService.getLeaveByStudent(selectedStudent.getStudentID(), AppUtils.getUserInfo(application).getClientID()).subscribeOn(Schedulers.io());
                observable = observable.observeOn(AndroidSchedulers.mainThread());
                DisposableSingleObserver observer = new DisposableSingleObserver() {

                    @Override
                    public void onError(Throwable e) {
                        // Posts an empty list instead of null, so the list observer clears the
                        // screen.
                        leaves.setValue(new ArrayList<>());
                        errorMessage.setValue(R.string.something_went_wrong);
                        owner.dismissProgress();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        List<StudentLeave> list = (List<StudentLeave>) o;
                        owner.dismissProgress();
                        leaves.setValue(list);
                    }
                };
                observable.subscribe(observer);
                // Tracked so that the fragment's clear() can cancel the request.
                disposables.add(observer);
            } else {
                // When offline, no request is made and no progress is shown; the fragment shows
                // this message as a toast.
                errorMessage.setValue(R.string.internet_not_available);
            }
        } catch (Exception ex) {
            // A null student ends here, through getStudentID, with the generic error.
            errorMessage.setValue(R.string.something_went_wrong);
            owner.dismissProgress();
        }
    }
}
