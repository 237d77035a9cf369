/*
 * Handles the buttons inside each trip row of the dashboard list. The more button builds a trip
 * schedule request from the selected student and the row's trip type and schedule id, and
 * subscribes TripScheduleObserver to it. When offline or with no student, it posts an error
 * message through the shared state instead. The contact button reuses
 * DashboardFragment.fetchHelpers with the row's trip id. Plain row clicks are ignored.
 */
package app.dashboard;

import android.util.Log;
import android.view.View;

import app.base.NetworkUtils;
import app.callback.ItemListener;

import com.oblavia.schoolparent.modelClass.StudentSwipeReport;
import com.oblavia.schoolparent.modelClass.StudentTripScheduleDetail;
import com.google.gson.Gson;
import com.oblavia.schooltrackingparent.R;

import java.util.Objects;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class TripActionListener implements ItemListener {
    public final DashboardFragment fragment;

    @Override
    public void onItemClick(View view, int position) {
    }

    public TripActionListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemUpdate(View view, Object obj) {
        // Each update carries the row's report, cast here to StudentSwipeReport.
        StudentSwipeReport studentSwipeReport = (StudentSwipeReport) obj;
        if (view.getId() == R.id.tvMore) {
            DashboardViewModel dashboardViewModel = this.fragment.viewModel;
            int tripType = studentSwipeReport.getTripModel().getTripSchedule().getTripType();
            String tripScheduleID = studentSwipeReport.getTripModel().getTripSchedule().getTripScheduleID();
            Objects.requireNonNull(dashboardViewModel);
            // Offline is checked before the student, so with no connection the internet error is
            // shown even when no student is selected.
            if (NetworkUtils.isNetworkAvailable()) {
                if (dashboardViewModel.student != null) {
                    dashboardViewModel.state.getLoading().setValue(Boolean.TRUE);
                    // params is shared with fetchHelpers, so it is cleared before this request's
                    // five keys are added. TripType goes in as text; for example, 1 becomes "1".
                    dashboardViewModel.params.clear();
                    dashboardViewModel.params.put("ClientID", dashboardViewModel.userInfo.getClientID());
                    dashboardViewModel.params.put("SchoolID", dashboardViewModel.student.getSchool().getSchoolID());
                    dashboardViewModel.params.put("studentID", dashboardViewModel.student.getStudentID());
                    dashboardViewModel.params.put("TripType", String.valueOf(tripType));
                    dashboardViewModel.params.put("TripScheduleID", tripScheduleID);
                    String jsonString = new Gson().toJson(dashboardViewModel.params);
                    Log.d("Dashboard", "Fetch Trip Details para = " + jsonString);
                    CompositeDisposable disposables = dashboardViewModel.disposables;
                    // The request runs on the io scheduler and delivers its result on
                    // the main thread; the observer is added to disposables so it is released
                    // along with the view model.
                    Single<StudentTripScheduleDetail> request = dashboardViewModel.apiService.getTripScheduleDetails(jsonString)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    // TripScheduleObserver receives the view model and the trip type along with
                    // the response.
                    TripScheduleObserver observer = new TripScheduleObserver(dashboardViewModel, tripType);
                    request.subscribe(observer);
                    disposables.add(observer);
                    return;
                }
                // Error messages go to the shared state's LiveData; whatever observes it shows
                // them.
                dashboardViewModel.state.getErrorMessage().setValue(dashboardViewModel.application.getString(R.string.select_student));
                return;
            }
            dashboardViewModel.state.getErrorMessage().setValue(dashboardViewModel.application.getString(R.string.check_internet_connection));
        } else if (view.getId() == R.id.tvContact) {
            DashboardFragment dashboardFragment = this.fragment;
            String tripID = studentSwipeReport.getTripModel().getTripID();
            int code = DashboardFragment.defaultCode;
            // A row's contact button follows the same helper-dialog flow as the dashboard's
            // contact buttons.
            dashboardFragment.fetchHelpers(tripID);
        }
    }
}
