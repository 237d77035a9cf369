/*
 * Hosts the parent app's main screen: a navigation drawer beside one container, filled with a
 * screen chosen from drawer items, notification intents or view model events, all of which go
 * through showFragment. showFragment copies the selected student, today's date and some extras of
 * the current intent into the fragment's arguments, then either returns to a back-stack entry
 * named after the fragment's class or adds a new one. onAttachFragment runs when the framework
 * attaches a fragment and is also called by hand after back navigation or reuse; it syncs the
 * drawer's checked and visible items with the shown screen and passes a pending record ID to the
 * screen that uses it. The intent field holds the latest launch or notification intent and is read
 * by both paths, and its RecordID extra is overwritten with an empty string once a screen has
 * taken it. Connectivity reports reach onConnectivityChanged through the application-level
 * listener and a receiver registered between onResume and onPause.
 */
package com.oblavia.schoolparent.main;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.session.AppUtils;
import app.viewmodel.StudentListViewModel;
import app.attendance.AttendanceFragment;
import app.school.parent.callback.ActionCallback;
import app.callback.DataCallback;
import app.main.DashboardFragment;
import app.main.DismissListener;
import app.main.DrawerToggleListener;
import app.main.ErrorObserver;
import app.main.FragmentObserver;
import app.main.ImageObserver;
import app.main.LoadingObserver;
import app.main.LogoutClickListener;
import app.main.ResponseObserver;
import app.main.StudentObserver;
import app.databinding.MainDrawerBinding;
import app.dialog.ChangePasswordDialogFragment;
import app.dialog.StudentSelectDialogFragment;
import app.notifications.NotificationsFragment;
import app.services.location.ServicesHomeFragment;
import app.idcard.IdCardHomeFragment;
import app.incident.report.ReportIncidentFragment;
import app.incidents.IncidentsFragment;
import app.incidents.StudentIncidentsFragment;
import app.leaves.StudentLeavesFragment;
import app.leaverequest.LeaveRequestFragment;
import app.services.changelocation.ChangeLocationDetailFragment;
import app.services.changelocation.ChangeLocationRequestsFragment;
import app.parent.payment.PayNowFragment;
import app.parent.notification.NotificationSettingFragment;
import app.livetracking.LiveTrackingFragment;
import app.base.LocaleHelper;
import app.base.NetworkUtils;
import app.voicesettings.SettingsActivity;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.oblavia.schoolparent.Login.SplashScreenActivity;
import com.oblavia.schoolparent.custom.RoundedImageView;
import com.oblavia.schoolparent.helper.MyApplication;
import com.oblavia.schoolparent.helper.SchoolParentBaseActivity;
import com.oblavia.schoolparent.modelClass.ChangePassword;
import com.oblavia.schoolparent.modelClass.PortalSettings;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.modelClass.UserInfo;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;
import com.oblavia.schooltrackingparent.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Acts as the data, action, click and drawer-navigation callback for its own fragments and
 * dialogs, and as the application's connectivity listener.
 */
public class MainActivity extends SchoolParentBaseActivity implements NetworkUtils.ConnectionListener,
        NavigationView.OnNavigationItemSelectedListener, DataCallback, View.OnClickListener, ActionCallback {

    /**
     * Static, so its value outlives a single activity instance; it is true while the last attached
     * non-dialog fragment was the notifications screen, and it decides whether the next attach
     * resets the student.
     */
    public static boolean isNotificationsShown = false;
    public Toolbar toolbar;
    public DrawerLayout drawer;
    public ActionBarDrawerToggle drawerToggle;
    public MainDrawerBinding binding;
    /**
     * Stays -1 until a notification intent supplies NotificationType; the value 0 makes the
     * dashboard open its message tab when it attaches.
     */
    public int notificationType = -1;
    /**
     * Set once in onCreate to today's date and passed to every shown fragment as its SelectedDate
     * argument.
     */
    public String selectedDate;
    /**
     * The latest intent from onCreate or onNewIntent; showFragment and onAttachFragment read its
     * extras and overwrite RecordID after use.
     */
    public Intent intent;
    /**
     * Put into every fragment's arguments under Student, so screens shown before a student is
     * chosen receive null.
     */
    public Student selectedStudent;
    public StudentListViewModel model;
    public ChangePasswordDialogFragment changePasswordDialog;
    public MenuItem selectedMenuItem;
    /**
     * Set true in onResume and false in onPause; onRefreshStudent skips one student re-selection
     * while it is true and clears it.
     */
    public boolean isResumed;
    /**
     * Static and created only once, then reused by every registration in onResume.
     */
    public static IntentFilter intentFilter;
    public boolean languageChanged = false;
    public boolean needsRecreate = false;
    /**
     * The last reported connectivity; null until the first report.
     */
    public Boolean connected;

    /**
     * param must be a ChangePassword or null, since any other type makes the cast throw. The
     * request goes out only when both the view and the payload are present, and a ResponseObserver
     * bound to this activity's lifecycle receives the reply.
     */
    @Override
    public void changePassword(View parent, Object param) {
        ChangePassword changePassword = (ChangePassword) param;
        if (parent != null && changePassword != null)
            model.changePassword(changePassword).observe(this, new ResponseObserver(this));
    }

    /**
     * May run more than once for a fragment that is already on screen, because showFragment and
     * onBackPressed also call it directly. Any exception is only printed, so a failed sync leaves
     * the drawer as it was.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        try {
            if (fragment instanceof StudentSelectDialogFragment) {
                if (isNotificationsShown)
                    isNotificationsShown = true;
            } else {
                // Leaving the notifications screen for another non-dialog fragment selects the
                // first loaded student again. The student-select dialog branch leaves the flag
                // unchanged, so opening the picker does not count as leaving.
                if (isNotificationsShown && model != null && model.getStudents() != null && model.getStudents().size() != 0) {
                    selectedStudent = (model.getStudents().get(0));
                    model.selectStudent(selectedStudent.getStudentID());
                }
                // Recorded for the next attach, and true only when the notifications screen itself
                // was attached.
                isNotificationsShown = fragment instanceof NotificationsFragment;
            }
            if (fragment instanceof DashboardFragment) {
                updateMenuSelection(R.id.mHome, false);
                if (notificationType == 0)
                    ((DashboardFragment) fragment).selectMessageTab();
            } else if (fragment instanceof AttendanceFragment) {
                updateMenuSelection(R.id.mAttendance, false);
            } else if (fragment instanceof LiveTrackingFragment) {
                // Only live tracking passes true, which shows its drawer item; every other screen
                // passes false, which hides that item.
                updateMenuSelection(R.id.mLiveTracking, true);
            } else if (fragment instanceof ServicesHomeFragment) {
                updateMenuSelection(R.id.mService, false);
            } else if (fragment instanceof StudentLeavesFragment ||
                    fragment instanceof LeaveRequestFragment) {
                updateMenuSelection(R.id.mLeaveRequest, false);
            } else {
                if (fragment instanceof StudentIncidentsFragment) {
                    updateMenuSelection(R.id.mIncident, false);
                    StudentIncidentsFragment incidentsFragment = ((StudentIncidentsFragment) fragment);
                    // A RecordID extra, such as one carried by a notification tap, is passed
                    // through AppUtils.nonEmptyOrNull before setReportId. The adapter header
                    // receives the raw string.
                    if (intent.getExtras() != null && intent.getExtras().containsKey("RecordID")) {
                        String reportId = intent.getStringExtra("RecordID");
                        incidentsFragment.setReportId(AppUtils.nonEmptyOrNull(reportId, null));

                        if (incidentsFragment.getAdapter() != null)
                            incidentsFragment.getAdapter().setHeaderText(reportId);
                        // Calls selectStudent with the screen's own current student once the
                        // report ID has been set on it.
                        incidentsFragment.selectStudent(incidentsFragment.getStudent(), null);
                    }
                    // Overwrites the extra with an empty string, so a later attach with the same
                    // intent does not receive the old ID.
                    if (intent != null)
                        intent.putExtra("RecordID", "");
                    return;
                } else if (fragment instanceof IncidentsFragment || fragment instanceof ReportIncidentFragment) {
                    updateMenuSelection(R.id.mIncident, false);
                } else if (fragment instanceof NotificationSettingFragment) {
                    updateMenuSelection(R.id.mSetting, false);
                } else if (fragment instanceof PayNowFragment) {
                    updateMenuSelection(R.id.mPayment, false);
                } else if (fragment instanceof IdCardHomeFragment) {
                    updateMenuSelection(R.id.mIdCardRequest, false);
                    IdCardHomeFragment idCardFragment = ((IdCardHomeFragment) fragment);
                    if (intent.getExtras() != null && intent.getExtras().containsKey("RecordID")) {
                        String reportId = intent.getStringExtra("RecordID");
                        idCardFragment.setReportId(AppUtils.nonEmptyOrNull(reportId, null));

                        // The view model and its adapter may not exist yet at attach time, so each
                        // is checked before the ID is handed on.
                        if (idCardFragment.getViewModel() != null) {
                            idCardFragment.getViewModel().setReportId(reportId);
                            if (idCardFragment.getViewModel().getAdapter() != null)
                                idCardFragment.getViewModel().getAdapter().setHeaderText(reportId);
                        }
                        // When a record ID is present, the view model's history flag is set to
                        // false.
                        if (reportId != null) {
                            if (idCardFragment.getViewModel() != null) {
                                idCardFragment.getViewModel().getHistoryLiveData().setValue(false);
                            }
                        }
                        idCardFragment.selectStudent(idCardFragment.getStudent(), null);
                    }
                    if (intent != null)
                        intent.putExtra("RecordID", "");
                    return;
                } else if (fragment instanceof ChangeLocationRequestsFragment) {
                    updateMenuSelection(R.id.mChangeLocationRequest, false);

                    ChangeLocationRequestsFragment changeLocationFragment = ((ChangeLocationRequestsFragment) fragment);
                    // Follows the same RecordID hand-off as the incident and ID card screens, but
                    // reads the student through getSelectedStudent.
                    if (intent.getExtras() != null && intent.getExtras().containsKey("RecordID")) {
                        String reportId = intent.getStringExtra("RecordID");
                        changeLocationFragment.setReportId(AppUtils.nonEmptyOrNull(reportId, null));
                        if (changeLocationFragment.getAdapter() != null)
                            changeLocationFragment.getAdapter().setHeaderText(reportId);

                        changeLocationFragment.selectStudent(changeLocationFragment.getSelectedStudent(), null);
                    }
                    if (intent != null)
                        intent.putExtra("RecordID", "");
                    return;
                } else if (fragment instanceof ChangeLocationDetailFragment) {
                    updateMenuSelection(R.id.mChangeLocationRequest, false);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks selectedMenu in the drawer. status true makes that item visible, while false hides
     * the live tracking item whatever item was passed. selectedMenu must exist in the menu,
     * because a null result makes getItemId throw.
     */
    public void updateMenuSelection(int selectedMenu, boolean status) {
        selectedMenuItem = binding.navigationView.getMenu().findItem(selectedMenu);
        if (status)
            selectedMenuItem.setVisible(status);
        else
            binding.navigationView.getMenu().findItem(R.id.mLiveTracking).setVisible(false);

        binding.navigationView.setCheckedItem(selectedMenuItem.getItemId());

        // Each of the four commute flags shows or hides its drawer item: ID card, change location,
        // incident and payment. For example, with payments disabled the Payment item is hidden
        // even while PayNowFragment is attached and checked. Without stored settings, these items
        // keep their current visibility.
        PortalSettings settings = AppUtils.getPortalSettings(getApplicationContext());
        if (settings != null) {
            if (settings.getCommuteSettingViewModel().isParentAppIdCardRequestEnabled()) {
                binding.navigationView.getMenu().findItem(R.id.mIdCardRequest).setVisible(true);
            } else {
                binding.navigationView.getMenu().findItem(R.id.mIdCardRequest).setVisible(false);
            }

            if (settings.getCommuteSettingViewModel().isParentAppChangeLocationEnabled()) {
                binding.navigationView.getMenu().findItem(R.id.mChangeLocationRequest).setVisible(true);
            } else {
                binding.navigationView.getMenu().findItem(R.id.mChangeLocationRequest).setVisible(false);
            }

            if (settings.getCommuteSettingViewModel().isParentAppIncidentReportEnabled()) {
                binding.navigationView.getMenu().findItem(R.id.mIncident).setVisible(true);
            } else {
                binding.navigationView.getMenu().findItem(R.id.mIncident).setVisible(false);
            }

            if (settings.getCommuteSettingViewModel().isParentAppPaymentEnabled()) {
                binding.navigationView.getMenu().findItem(R.id.mPayment).setVisible(true);
            } else {
                binding.navigationView.getMenu().findItem(R.id.mPayment).setVisible(false);
            }
        }
    }

    /**
     * Order matters here. An open drawer is closed first, the dashboard finishes this activity
     * together with those below it in the task, and any other screen pops the back stack. Any
     * exception finishes the activity.
     */
    @Override
    public void onBackPressed() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            int backStackEntryCount = (fragmentManager.getBackStackEntryCount());
            Log.d("MainActivity", "BackStack entry count = " + backStackEntryCount);

            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else if (fragmentManager.findFragmentById(R.id.container) instanceof DashboardFragment) {
                finishAffinity();
            } else {
                super.onBackPressed();
                // Runs only when the stack had at least one entry before the pop; the fragment now
                // in the container is re-synced with the drawer, since a pop does not attach it
                // again.
                if (backStackEntryCount > 1 || backStackEntryCount == 1)
                    onAttachFragment(fragmentManager.findFragmentById(R.id.container));
            }
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (needsRecreate) {
            recreate();
            needsRecreate = true;
        }
        if (intentFilter == null)
            intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The layout is bound before the user check, so the splash hand-off below happens after
        // setContentView has run.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Without stored user info the splash screen takes over and the rest of the setup is
        // skipped.
        if (AppUtils.getUserInfo(this) == null) {
            startActivity(new Intent(this, SplashScreenActivity.class));
            finish();
            return;
        }
        // Only whether a token is stored reaches the log, because its value is replaced by a mask.
        String storedFcmToken = getSharedPreferences("APP_PREF", MODE_PRIVATE).getString("Access_Token", null);
        Log.d("FCMToken", "Token = " + (storedFcmToken != null ? "***" : null));
        // The view model is scoped to this activity. It receives the host, a spinner adapter built
        // on the list returned by getStudents, the user info and an authorized API service before
        // any observer is attached and before loadStudents runs.
        model = new ViewModelProvider(this).get(StudentListViewModel.class);
        model.setHostActivity(this);
        model.adapter = new ArrayAdapter<>(model.application.getApplicationContext(),
                android.R.layout.simple_spinner_item, model.getStudents());
        model.adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        model.userInfo = AppUtils.getUserInfo(model.application);
        model.service = RetrofitClass.GetRetrofitAuthorizeUrl(APIService.class, model.application);
        binding.setNavigationHandler(model);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        // Locale.US keeps the yyyy-MM-dd digits and separators the same whatever language the app
        // uses, for example a four-digit year, then a two-digit month and day.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        selectedDate = dateFormat.format(new Date());
        // The selected student, confirmations, fragment requests, error messages and loading state
        // each go to a handler tied to this activity's lifecycle.
        model.getSelectedStudent().observe(this, new StudentObserver(this));
        model.getConfirmed().observe(this, new ErrorObserver(this));
        model.getFragment().observe(this, new FragmentObserver(this));
        model.getErrorMessage().observe(this, this::onErrorMessage);
        model.getLoading().observe(this, new LoadingObserver(this));
        model.loadStudents();
        // intent must be assigned before the dashboard is shown, because showFragment copies its
        // extras into the dashboard's arguments.
        intent = getIntent();
        showFragment(new DashboardFragment());
        // The launch intent is routed like a later notification tap, except right after a language
        // change, when the activity is only being restarted, and when it is recreated from saved
        // state, where the launch intent was already handled.
        if (savedInstanceState == null && getIntent() != null && !languageChanged) {
            onNewIntent(getIntent());
        }

        toolbar = binding.toolbarBinding.toolbar;
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_dehaze);
        // setElevation exists from API 21 onward and takes pixels, so the toolbar gets an 8 px
        // shadow only there.
        if (Build.VERSION.SDK_INT >= 21)
            toolbar.setElevation(8);
        toolbar.setNavigationOnClickListener(new DrawerToggleListener(this));
        drawer = findViewById(R.id.drawerLayout);
        drawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
        // register the toggle as a drawer listener
        drawer.addDrawerListener(drawerToggle);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        // The header shows the stored display name and username, while the profile image follows
        // the selected student through ImageObserver.
        View headerView = binding.navigationView.getHeaderView(0);
        binding.navigationView.setNavigationItemSelectedListener(this);
        selectedMenuItem = binding.navigationView.getMenu().findItem(R.id.mHome);
        TextView tvDisplayName = headerView.findViewById(R.id.tvDisplayName);
        TextView tvEmailId = headerView.findViewById(R.id.tvClientEmailId);
        RoundedImageView mProfile = headerView.findViewById(R.id.imgProfile);
        model.getSelectedStudent().observe(this, new ImageObserver(this, mProfile));
        UserInfo userInfo = AppUtils.getUserInfo(getApplicationContext());
        if (userInfo != null) {
            tvDisplayName.setText(userInfo.getDisplayName());
            tvEmailId.setText(userInfo.getUsername());
        }
        TextView tvVersionName = binding.navigationView.findViewById(R.id.tvVersionName);
        tvVersionName.setText(getString(R.string.version).concat(" 6.3"));

        binding.navigationView.setCheckedItem(R.id.mHome);
        // The application is given this activity as its connection listener, and
        // onConnectivityChanged receives the reports.
        MyApplication.getInstance().setConnectionListener(this);
    }

    /**
     * Checks the extras in a fixed order: the notification-settings flag, the language flag, then
     * StudentID together with NotificationType. The intent is stored first so that showFragment
     * and onAttachFragment see its extras. Any exception is printed and leaves the screen
     * unchanged.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.intent = intent;
        try {
            if (intent.getBooleanExtra("isNotificationSetting", false)) {
                showFragment(new NotificationSettingFragment());
            } else if (intent.getBooleanExtra("isLanguageChanged", false)) {
                // Applies the saved locale, then finishes and starts getIntent(), the intent this
                // activity was launched with, instead of the one passed in here.
                languageChanged = true;
                needsRecreate = false;
                LocaleHelper.setLocaleWithResources(this, LocaleHelper.getSavedLanguage(this), getResources());
                Intent refresh = getIntent();
                finish();
                if (refresh != null)
                    startActivity(refresh);
            } else if (intent.getStringExtra("StudentID") != null && intent.getExtras().containsKey("NotificationType")) {
                // NotificationType arrives as a string and is parsed, so a non-numeric value
                // throws and is caught below. For example, "10" opens StudentIncidentsFragment and
                // "9" opens IdCardHomeFragment, while any type other than 0, 8, 9 or 10 selects
                // the student from StudentID.
                notificationType = Integer.parseInt(intent.getStringExtra("NotificationType"));
                Log.d("MainActivity", "OnNewIntent");
                Log.d("MainActivity", "isSummaryClicked = " + intent.getBooleanExtra("isSummaryClicked", false));
                Log.d("MainActivity", "StudentID = " + intent.getStringExtra("StudentID"));
                Log.d("MainActivity", "isTrack = " + intent.getBooleanExtra("isTrack", false));
                if (notificationType == 0) {
                    showFragment(new DashboardFragment());
                } else if (notificationType == 10) {
                    showFragment(new StudentIncidentsFragment());
                } else if (notificationType == 9) {
                    showFragment(new IdCardHomeFragment());
                } else if (notificationType == 8) {
                    showFragment(new ChangeLocationRequestsFragment());
                } else {
                    model.selectStudent(intent.getStringExtra("StudentID"));
                    String name = intent.getStringExtra("ConfirmButton");
                    // A ConfirmButton extra containing "Confirm" confirms that the student
                    // arrived; any other case switches the screen through navigateFromIntent.
                    if ((name != null && name.contains("Confirm")))
                        confirmStudentReached();
                    else
                        navigateFromIntent(intent);

                    NotificationManager notifyManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    try {
                        // Cancels the notification identified by childNotificationId, or ID 0 when
                        // that extra is missing.
                        notifyManager.cancel(intent.getIntExtra("childNotificationId", 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the view model's search query as the student ID and turns loading on first. Nothing
     * happens without a model or a query.
     */
    public final void confirmStudentReached() {
        if (model != null && model.getSearchQuery() != null) {
            model.getLoading().setValue(true);
            Log.d("StudentId", model.getSearchQuery());
            model.confirmStudentReached(model.getSearchQuery());
        }
    }

    /**
     * Keeps at most one back-stack entry per fragment class, named and tagged with the class name.
     * When such an entry exists, the stack pops back to it and leaves it on top, because flag 0 is
     * not inclusive. For example, with Dashboard, Attendance and Incidents stacked, showing
     * Attendance removes Incidents. The new instance and its arguments are then discarded, and
     * onAttachFragment is called by hand because nothing new attaches. Null input and any
     * exception do nothing.
     */
    public final void showFragment(Fragment fragment) {
        if (fragment != null)
            try {
                Bundle bundle = new Bundle();
                // Existing arguments are extended rather than replaced.
                if (fragment.getArguments() != null)
                    bundle = fragment.getArguments();
                bundle.putParcelable("Student", selectedStudent);
                bundle.putString("SelectedDate", selectedDate);
                // ReportID and RecordID both map to the ReportID argument, so when both are
                // present the key reached last by the loop wins. A StudentID extra also selects
                // that student in the view model.
                if (intent != null && intent.getExtras() != null) {
                    for (String key : intent.getExtras().keySet()) {
                        switch (key) {
                            case "ReportID":
                            case "RecordID":
                                bundle.putString("ReportID", intent.getStringExtra(key));
                                break;
                            case "NotificationType":
                                bundle.putString("NotificationType", intent.getStringExtra(key));
                                break;
                            case "StudentID":
                                bundle.putString("StudentID", intent.getStringExtra(key));
                                model.selectStudent(intent.getStringExtra(key));
                                break;
                        }
                    }
                }
                fragment.setArguments(bundle);
                String fragmentClassName = fragment.getClass().getName();
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (!fragmentManager.popBackStackImmediate(fragmentClassName, 0)) {
                    Fragment targetFragment = fragmentManager.findFragmentByTag(fragmentClassName);
                    if (targetFragment == null) {
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.container, fragment, fragmentClassName);
                        transaction.addToBackStack(fragmentClassName);
                        transaction.commit();
                        // The RecordID value has already been copied into the new screen's
                        // ReportID argument before the extra is blanked. The dashboard keeps it,
                        // so a screen shown after the dashboard can still receive it.
                        if (intent != null && !(fragment instanceof DashboardFragment))
                            intent.putExtra("RecordID", "");

                        Log.d("MainDashboardFragment", "Fragment Not Available = " + fragmentClassName);
                    } else {
                        onAttachFragment(fragmentManager.findFragmentByTag(fragmentClassName));
                        Log.d("MainDashboardFragment", "Fragment Available = " + fragmentClassName);
                    }
                } else {
                    onAttachFragment(fragmentManager.findFragmentByTag(fragmentClassName));
                    Log.d("MainDashboardFragment", "Fragment Available = " + fragmentClassName);
                }
            } catch (Exception ignored) {
            }
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * A null argument means the live tracking screen; any other value must be a Fragment, or the
     * cast throws and is printed.
     */
    @Override
    public void onDataLoaded(Object fragment) {
        try {
            Fragment shownFragment;
            if (fragment != null)
                shownFragment = ((Fragment) fragment);
            else
                shownFragment = new LiveTrackingFragment();
            showFragment(shownFragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With isLogin and no student yet, the list is loaded again. Otherwise, when a student is
     * selected, it is selected again by ID, except on the first call after onResume, which only
     * clears isResumed.
     */
    @Override
    public void onRefreshStudent(boolean isLogin) {
        try {
            if (isLogin && selectedStudent == null) {
                model.loadStudents();
            } else if (model != null) {
                if (selectedStudent == null)
                    return;
                if (!isResumed)
                    model.selectStudent(selectedStudent.getStudentID());
                else
                    isResumed = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the screen of the chosen drawer item, or the settings screen, the change-password
     * dialog or the logout confirmation, then closes the drawer. Only screens shown in the
     * container are reported as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean isScreen = true;
        if (id == R.id.mHome) {
            showFragment(new DashboardFragment());
        } else if (id == R.id.mAttendance) {
            showFragment(new AttendanceFragment());
        } else if (id == R.id.mLiveTracking) {
            showFragment(new LiveTrackingFragment());
        } else if (id == R.id.mService) {
            showFragment(new ServicesHomeFragment());
        } else if (id == R.id.mLeaveRequest) {
            showFragment(new StudentLeavesFragment());
        } else if (id == R.id.mIncident) {
            showFragment(new StudentIncidentsFragment());
        } else if (id == R.id.mPayment) {
            showFragment(new PayNowFragment());
        } else if (id == R.id.mIdCardRequest) {
            showFragment(new IdCardHomeFragment());
        } else if (id == R.id.mChangeLocationRequest) {
            showFragment(new ChangeLocationRequestsFragment());
        } else if (id == R.id.mSetting) {
            isScreen = false;
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (id == R.id.mChangePassword) {
            isScreen = false;
            changePasswordDialog = new ChangePasswordDialogFragment();
            changePasswordDialog.show(getSupportFragmentManager(), "ChangePassword");
        } else if (id == R.id.mLogout) {
            isScreen = false;
            new AlertDialog.Builder(this)
                    .setTitle(R.string.logout_dialog_title)
                    .setMessage(R.string.logout_dialog_message)
                    .setPositiveButton(R.string.logout_dialog_title, new LogoutClickListener(this))
                    .setNegativeButton(android.R.string.cancel, DismissListener.INSTANCE)
                    .show();
        }
        // The drawer closes for every item, including those that open only an activity or a
        // dialog.
        drawer.closeDrawer(GravityCompat.START);
        return isScreen;
    }

    /**
     * Shows a red bar while offline and a green one when the connection comes back; the first
     * report after start shows nothing when online.
     */
    @Override
    public void onConnectivityChanged(boolean isConnected) {
        // Sequence example starting from null: false shows the red bar, a second false shows
        // nothing, then true shows the green bar. A first report of true shows nothing, because
        // only an earlier false triggers the green bar.
        if (!isConnected && !Boolean.FALSE.equals(connected)) {
            showSnackbar(getString(R.string.internet_not_available), getResources().getColor(R.color.red), Snackbar.LENGTH_INDEFINITE);
        } else if (isConnected && Boolean.FALSE.equals(connected)) {
            showSnackbar(getString(R.string.good_internet_connected), getResources().getColor(R.color.green), Snackbar.LENGTH_LONG);
        }
        connected = isConnected;
    }

    /**
     * Shows a message of the student list view model (errors and confirmations) as a toast.
     */
    public void onErrorMessage(String message) {
        showToast(message);
    }

    @Override
    public View getSnackbarAnchor() {
        // Snackbars are anchored to the navigation view.
        return findViewById(R.id.navigation_view);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        // Paired with the registration in onResume, since unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(NetworkUtils.getReceiver());
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        LocaleHelper.getSavedLanguage(this);
        registerReceiver(NetworkUtils.getReceiver(), intentFilter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any progress dialog is dismissed once the activity is no longer visible.
        dismissProgressDialog();
    }

    /**
     * Acts only when the container holds a fragment, and matches class names as substrings of the
     * full name. isTrack opens live tracking unless it is already shown; in that case, as in every
     * other case, the dashboard is shown unless the current class name contains
     * MainDashboardFragment.
     */
    public final void navigateFromIntent(Intent intent) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null) {
            Fragment targetFragment;
            if (intent.getBooleanExtra("isTrack", false) && !fragment.getClass().getName().contains("LiveTrackingFragment")) {
                targetFragment = new LiveTrackingFragment();
            } else if (fragment.getClass().getName().contains("MainDashboardFragment")) {
                return;
            } else {
                targetFragment = new DashboardFragment();
            }
            showFragment(targetFragment);
        }
    }
}
