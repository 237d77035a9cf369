/*
 * Shows one student's trips for a chosen day on the dashboard, along with a notification badge and
 * an update prompt. It wires the views to a fragment-scoped DashboardViewModel and an
 * activity-scoped StudentListViewModel. A change of selected student, a date picked in the dialog,
 * a resume onto a new day and a retry tap all lead to refreshStudent. refreshStudent hands the
 * student and date to the view model to load swipe reports, which TripStatusObserver renders.
 * onActivityCreated must run before refreshStudent or fetchHelpers, because it gives the view
 * model its state, user info and API service.
 */
package app.dashboard;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.base.NetworkUtils;
import app.callback.DataCallback;
import app.callback.DateCallback;
import app.databinding.TripTrackingBindingBase;
import app.dialog.DatePickerFragment;
import app.livetracking.LiveTrackingFragment;
import app.notifications.NotificationsFragment;
import app.notifications.StringResponseCallback;
import app.session.AppUtils;
import app.viewmodel.StudentListViewModel;

import com.oblavia.schoolparent.modelClass.Driver;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.modelClass.StudentSwipeReport;
import com.oblavia.schoolparent.modelClass.TrackingDetail;
import com.oblavia.schoolparent.modelClass.User;
import com.oblavia.schoolparent.modelClass.UserInfo;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;
import com.google.gson.Gson;
import com.oblavia.schooltrackingparent.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class DashboardFragment extends BaseFragment implements View.OnClickListener, DateCallback {
    public static final int defaultCode = 0;
    /**
     * Set in onAttach only when the host implements DataCallback; every navigation call below
     * checks it for null first.
     */
    public DataCallback navigator;
    public DashboardViewModel viewModel;
    public TripTrackingBindingBase binding;
    /**
     * Last student delivered by StudentObserver; it is null until the shared view model emits one.
     */
    public Student currentStudent;
    /**
     * Day being shown, kept as "yyyy-MM-dd" text that updateDateLabels parses and refreshStudent
     * passes to the view model.
     */
    public String selectedDate;
    /**
     * Latest value of the view model's tripDetails, stored by TrackingDetailObserver.
     */
    public TrackingDetail trackingDetail;
    /**
     * Kept so that an open picker is dismissed before a new one is shown.
     */
    public DatePickerFragment datePicker;
    public StudentListViewModel sharedViewModel;
    /**
     * Report of the running trip (status 2) chosen by TripStatusObserver, or null when none runs.
     * onClick uses it to build the live tracking arguments.
     */
    public StudentSwipeReport activeSwipeReport;
    /**
     * Badge inside the notifications menu item. It is assigned before the unseen-count request is
     * sent, and UnseenCountCallback writes into it.
     */
    public TextView notificationCountView;
    public LinearLayout notificationLayout;
    /**
     * Installed version name read in onCreateView; AppVersionCallback compares it with the
     * server's version.
     */
    public String appVersionName;

    @Override
    public View getSnackbarParent() {
        return null;
    }

    /**
     * DatePickerFragment reports the chosen date through this DateCallback method; the date
     * arrives as "yyyy-MM-dd" and triggers a reload.
     */
    @Override
    public void onDateSelected(String date) {
        selectedDate = date;
        updateDateLabels();
        this.currentStudent = currentStudent;
        // The labels change at once, but trips reload only after onActivityCreated has created the
        // view model.
        if (viewModel != null) {
            refreshStudent();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast fails when the host does not implement DataCallback. The exception is swallowed
        // and navigator stays null, so this screen cannot navigate.
        try {
            navigator = (DataCallback) context;
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the notifications menu never
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false);
        binding.executePendingBindings();
        // Starts on today's date; Locale.US keeps the stored digits ASCII whatever the device
        // locale.
        this.selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        updateDateLabels();
        try {
            // The version check starts only if the package info lookup succeeds, since
            // AppVersionCallback needs appVersionName to compare against.
            appVersionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            new VersionCheckTask().execute();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All five listeners point to onClick, which branches on the view id.
        binding.dateSelection.dateIcon.setOnClickListener(this);
        binding.tripTrackButton.setOnClickListener(this);
        binding.trackButton.setOnClickListener(this);
        binding.statusBannerAction.setOnClickListener(this);
        binding.pickUpContactButton.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The retry text inside the retry layout leads to refreshStudent through onClick.
        binding.retryLayout.findViewById(R.id.tvRetry).setOnClickListener(this);
        // viewModel is scoped to this fragment, while sharedViewModel is scoped to the activity.
        // The selected student and user info therefore come from whatever else shares the
        // activity.
        this.viewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        this.sharedViewModel = new ViewModelProvider(getActivity()).get(StudentListViewModel.class);
        DashboardViewModel dashboardViewModel = this.viewModel;
        FragmentManager parentFragmentManager = getParentFragmentManager();
        // The fragment's view model borrows the shared model as its state (loading and error
        // LiveData), along with its user info and API service. These are set before the observers
        // are registered, because a student emission calls refreshStudent, which reads them.
        dashboardViewModel.state = this.sharedViewModel;
        dashboardViewModel.fragmentManager = parentFragmentManager;
        dashboardViewModel.userInfo = this.sharedViewModel.userInfo;
        dashboardViewModel.apiService = this.sharedViewModel.service;
        // The observers are bound to the view's lifecycle, so they stop with the view and are not
        // stacked when the view is recreated.
        this.sharedViewModel.getSelectedStudent().observe(getViewLifecycleOwner(), new StudentObserver(this));
        this.viewModel.tripDetails.observe(getViewLifecycleOwner(), new TrackingDetailObserver(this));
        this.viewModel.swipeReports.observe(getViewLifecycleOwner(), new TripStatusObserver(this));
        binding.setViewModel(this.viewModel);
    }

    @Override
    public void onStop() {
        // Hides any progress still shown for a pending request when the fragment stops.
        dismissProgress();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, the date resets to today and the label is updated; the
        // trips are reloaded when that changes the date shown.
        String shownDate = this.selectedDate;
        this.selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        updateDateLabels();
        if (viewModel != null && !this.selectedDate.equals(shownDate)) {
            refreshStudent();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Drops items already in the menu, so only the notifications menu inflated next remains.
        menu.clear();
        inflater.inflate(R.menu.menu_notifications, menu);
        notificationCountView = menu.findItem(R.id.item_notifications).getActionView().findViewById(R.id.tvCount);
        // The unseen count is requested only when online; otherwise the badge is left as inflated.
        if (NetworkUtils.isNetworkAvailable()) {
            Context context = getContext();
            UnseenCountCallback responseCallback = new UnseenCountCallback(this);
            UserInfo parent = AppUtils.getUserInfo(context);
            User user = new User();
            // The request identifies the user by the stored parent id, sent inside a User object.
            user.setUserID(parent.getParentID());
            RetrofitClass.GetRetrofitAuthorizeUrl(APIService.class, context).getUnSeenCount(user).enqueue(new StringResponseCallback(responseCallback));
        }
        notificationLayout = menu.findItem(R.id.item_notifications).getActionView().findViewById(R.id.llnotification);
        // A custom action view does not pass its clicks to onOptionsItemSelected, so the layout
        // gets its own listener that opens NotificationsFragment.
        notificationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (navigator != null) {
                    navigator.onDataLoaded(new NotificationsFragment());
                }
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_notifications && navigator != null) {
            navigator.onDataLoaded(new NotificationsFragment());
        }
        // Refresh reloads students in the shared view model. The viewModel check skips it until
        // onActivityCreated has run.
        if (item.getItemId() == R.id.menuRefresh && this.viewModel != null) {
            sharedViewModel.loadStudents();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void updateDateLabels() {
        try {
            // Parses the stored date and shows it on two labels: month and year on one, weekday
            // and day of month on the other. A parse failure only prints the stack trace and
            // leaves the labels as they were.
            Date formattedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(this.selectedDate);
            binding.dateSelection.yearText.setText((new SimpleDateFormat("MMM yyyy", Locale.getDefault())).format(formattedDate));
            binding.dateSelection.dateText.setText((new SimpleDateFormat("EEEE dd", Locale.getDefault())).format(formattedDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        if (this.viewModel != null) {
            // Lets the view model clean up as soon as the fragment is detached.
            this.viewModel.onCleared();
        }
        super.onDetach();
    }

    @Override
    public void onClick(View view) {
        // Retry reloads trips; the two track buttons open live tracking; the date icon opens the
        // picker; a contact button with a String tag fetches that trip's helpers.
        if (view.getId() == R.id.tvRetry) {
            refreshStudent();
        } else if (view.getId() == R.id.tvTrack || view.getId() == R.id.tvTripTrack) {
            LiveTrackingFragment liveTrackingFragment = new LiveTrackingFragment();
            Bundle bundle = new Bundle();
            // With no running trip, LiveTrackingFragment opens with no arguments.
            if (activeSwipeReport != null) {
                TrackingDetail details = new TrackingDetail();
                // The vehicle IMEI, trip id, trip date and student id identify the trip for live
                // tracking; the whole report is passed as well.
                details.setImeiNo(activeSwipeReport.getTrip().getTripSchedule().getVehicle().getIMEINo());
                // UUID.fromString throws if the trip id is not a valid UUID; currentStudent must also be
                // non-null here.
                details.setTripId(UUID.fromString(activeSwipeReport.getTrip().getTripID()));
                details.setTripOn(activeSwipeReport.getTrip().getTripOn());
                details.setStudentID(currentStudent.getStudentID());
                bundle.putParcelable("TrackingDetails", details);
                bundle.putParcelable("StudentSwipeReport", activeSwipeReport);
                liveTrackingFragment.setArguments(bundle);
            }
            if (this.navigator != null) {
                this.navigator.onDataLoaded(liveTrackingFragment);
            }
        } else if (view.getId() == R.id.ivDate) {
            DatePickerFragment datePickerFragment = this.datePicker;
            // An earlier picker is dismissed so that only one is on screen. The new picker's
            // listener is this fragment, so the chosen date arrives in onDateSelected.
            if (datePickerFragment != null) {
                datePickerFragment.dismiss();
            }
            this.datePicker = new DatePickerFragment();
            this.datePicker.show(getParentFragmentManager(), "datePicker");
            this.datePicker.listener = this;
        } else if ((view.getId() == R.id.tvPickUpContact || view.getId() == R.id.tvDropOffContact) && view.getTag() != null && (view.getTag() instanceof String)) {
            fetchHelpers((String) view.getTag());
        }
    }

    /**
     * Requests the helpers of one trip and shows them in a dialog. Loading is switched on through
     * the shared state. The view model's params map, which other requests also use, is cleared and
     * filled with ClientID and TripID, then sent as a JSON string.
     */
    public final void fetchHelpers(String tripID) {
        DashboardViewModel dashboardViewModel = this.viewModel;
        // Throws NullPointerException if called before onActivityCreated has created the view
        // model.
        Objects.requireNonNull(dashboardViewModel);
        MutableLiveData helpersData = new MutableLiveData<>();
        dashboardViewModel.state.getLoading().setValue(Boolean.TRUE);
        dashboardViewModel.params.clear();
        dashboardViewModel.params.put("ClientID", dashboardViewModel.userInfo.getClientID());
        dashboardViewModel.params.put("TripID", tripID);
        String jsonString = new Gson().toJson(dashboardViewModel.params);
        Log.d("Dashboard", "Fetch Helpers Details para = " + jsonString);
        CompositeDisposable disposables = dashboardViewModel.disposables;
        Single<List<Driver>> request = dashboardViewModel.apiService.getHelpers(jsonString).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // HelpersObserver gets the view model and a new MutableLiveData for this call;
        // HelperDialogObserver watches that LiveData and opens the dialog.
        HelpersObserver observer = new HelpersObserver(dashboardViewModel, helpersData);
        request.subscribe(observer);
        // Adding the observer to the view model's CompositeDisposable ties the pending request to
        // the view model.
        disposables.add(observer);
        // A new LiveData for each call means each dialog observer sees only the result of its own
        // request.
        helpersData.observe(getViewLifecycleOwner(), new HelperDialogObserver(this));
    }

    /**
     * action is a View visibility constant such as View.GONE, applied to the banner's action
     * button; colorRes is a color resource id.
     */
    public final void showStatusBanner(int colorRes, int action, String text) {
        binding.statusBanner.setBackgroundColor(getResources().getColor(colorRes));
        binding.statusBannerAction.setVisibility(action);
        binding.statusText.setText(text);
    }

    /**
     * When offline, swaps the content for the retry layout without touching the view model. When
     * online, copies the student and date into the view model. A missing student or school posts
     * the select-student error; otherwise loadSwipeReports runs. Exceptions from this step are
     * swallowed, and the content layout is shown either way.
     */
    public final void refreshStudent() {
        if (NetworkUtils.isNetworkAvailable()) {
            DashboardViewModel dashboardViewModel = this.viewModel;
            Student student = this.currentStudent;
            String str = this.selectedDate;
            // Throws NullPointerException before onActivityCreated; StudentObserver and
            // onDateSelected check viewModel before calling this method.
            Objects.requireNonNull(dashboardViewModel);
            try {
                dashboardViewModel.student = student;
                dashboardViewModel.selectedDate = str;
                if (dashboardViewModel.student == null || dashboardViewModel.student.getSchool() == null) {
                    dashboardViewModel.state.getErrorMessage().setValue(dashboardViewModel.application.getString(R.string.select_student));
                } else {
                    dashboardViewModel.loadSwipeReports();
                }
            } catch (Exception ignored) {
            }
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.retryLayout.setVisibility(View.GONE);
            return;
        }
        binding.contentLayout.setVisibility(View.GONE);
        binding.retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Runs the version request from an AsyncTask; fragment gives AppVersionCallback access to this
     * fragment's fields and views.
     */
    public class VersionCheckTask extends AsyncTask<Void, String, String> {
        public final DashboardFragment fragment = DashboardFragment.this;

        @Override
        public String doInBackground(Void... voids) {
            final String[] appVersionName = {null};
            try {
                // enqueue hands the call to Retrofit and returns at once. The response arrives in
                // AppVersionCallback, which writes into the same array.
                RetrofitClass.GetRetrofitUrl(APIService.class).GetAndroidAppVersion().enqueue(new AppVersionCallback(this, appVersionName));
                return appVersionName[0];
            } catch (Exception e) {
                return appVersionName[0];
            }
        }

        @Override
        public void onPostExecute(String newVersion) {
            super.onPostExecute(newVersion);
            if (newVersion != null && !newVersion.isEmpty()) {
            }
        }
    }
}
