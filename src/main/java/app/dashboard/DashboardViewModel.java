package app.dashboard;

import android.app.Application;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.viewmodel.StudentListViewModel;

import com.google.gson.Gson;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.modelClass.StudentSwipeReport;
import com.oblavia.schoolparent.modelClass.TrackingDetail;
import com.oblavia.schoolparent.modelClass.UserInfo;
import com.oblavia.schoolparent.retrofitService.APIService;

import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the overview's trips (swipe reports) for the selected student and date, and the tracking
 * detail of the student's current trip. DashboardFragment sets state, fragmentManager, userInfo
 * and apiService before anything is loaded; the loading flag is the shared one in state.
 */
public class DashboardViewModel extends AndroidViewModel {
    /**
     * Must be set before any load, because every request writes its loading flag at the start and
     * at the end.
     */
    public StudentListViewModel state;
    public FragmentManager fragmentManager;
    public UserInfo userInfo;
    public APIService apiService;
    public MutableLiveData<TrackingDetail> tripDetails = new MutableLiveData<>();
    public MutableLiveData<List<StudentSwipeReport>> swipeReports = new MutableLiveData<>();
    /**
     * Request parameters, shared by every request of this model; each request clears it first.
     */
    public HashMap<String, String> params = new HashMap<>();
    public CompositeDisposable disposables = new CompositeDisposable();
    public Student student;
    /**
     * The day shown, as "yyyy-MM-dd".
     */
    public String selectedDate;
    public Application application;

    public DashboardViewModel(Application application) {
        super(application);
        // Kept for string lookups; TripScheduleObserver reads its error text from it.
        this.application = application;
    }

    /**
     * Requests the student's trips and swipes of selectedDate; a failure publishes null, which
     * shows the no-trip state.
     */
    public void loadSwipeReports() {
        // Cleared first so keys left by an earlier request are not sent again.
        params.clear();
        params.put("ClientID", userInfo.getClientID());
        params.put("SchoolID", student.getSchool().getSchoolID());
        params.put("StudentID", student.getStudentID());
        params.put("Date", selectedDate);
        // This endpoint takes the map as one JSON string, unlike getTrackingDetails, which takes
        // the map itself.
        String jsonString = new Gson().toJson(params);
        Log.d("Dashboard", "Fetch Swipe Reports para = " + jsonString);
        // setValue needs the main thread, so loads must be started from it; the callbacks observe
        // on the main thread for the same reason.
        state.getLoading().setValue(Boolean.TRUE);
        // Added to disposables so onCleared can cancel the request before its callbacks write to
        // LiveData.
        disposables.add(apiService.getStudentSwipeReports(jsonString)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<StudentSwipeReport>>() {
                    @Override
                    public void onSuccess(List<StudentSwipeReport> reports) {
                        state.getLoading().setValue(Boolean.FALSE);
                        // An empty list is published as it is; only a failure publishes null.
                        swipeReports.setValue(reports);
                    }

                    @Override
                    public void onError(Throwable e) {
                        state.getLoading().setValue(Boolean.FALSE);
                        swipeReports.setValue(null);
                    }
                }));
    }

    /**
     * Requests the tracking detail of the student's current trip; a failure publishes null.
     */
    public void loadTripDetails() {
        // A map of its own, so this request leaves the shared params untouched.
        HashMap<String, String> trackingParams = new HashMap<>();
        trackingParams.put("studentID", student.getStudentID());
        trackingParams.put("clientID", userInfo.getClientID());
        trackingParams.put("schoolID", student.getSchool().getSchoolID());
        state.getLoading().setValue(Boolean.TRUE);
        disposables.add(apiService.getTrackingDetails(trackingParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<TrackingDetail>() {
                    @Override
                    public void onSuccess(TrackingDetail trackingDetail) {
                        state.getLoading().setValue(Boolean.FALSE);
                        tripDetails.setValue(trackingDetail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        state.getLoading().setValue(Boolean.FALSE);
                        tripDetails.setValue(null);
                    }
                }));
    }

    /**
     * Clicks from the layout: 1 is the trip action (current trip's tracking detail), 2 is refresh
     * (reload the trips). Without a student with a school nothing is requested.
     */
    public void onClick(int action) {
        // userInfo and apiService are not checked here and must already be set.
        if (student == null || student.getSchool() == null) {
            return;
        }
        if (action == 1) {
            loadTripDetails();
        } else if (action == 2) {
            loadSwipeReports();
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposes the pending requests; clear, unlike dispose, leaves the container able to take
        // new ones.
        disposables.clear();
    }
}
