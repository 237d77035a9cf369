/*
 * Shows a student's monthly attendance on a calendar, with present, absent and holiday counts,
 * plus the transportation alerts for a tapped day. In onViewCreated it links itself to a
 * fragment-scoped view model, observes the activity-wide selected student, and wires the calendar
 * listener and the two arrow buttons. Summary and alert results come back through live data to
 * SummaryObserver and AlertListObserver. Month changes reload the summary, day taps load that
 * day's alerts, and updateAlerts switches between the alert list and the empty card.
 */
package app.attendance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.StudentListViewModel;
import app.parent.ui.adapter.TransportationAlertAdapter;
import app.base.BaseFragment;
import app.databinding.CalendarBindingBase;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.modelClass.TransportationAlert;
import com.oblavia.schooltrackingparent.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AttendanceFragment extends BaseFragment implements View.OnClickListener
{
    public CalendarBindingBase binding;
    public Context context;
    public List<Event> dayEvents;
    public AttendanceViewModel viewModel;
    public Student selectedStudent;
    public Date today;
    public static final int INITIAL_FILTER = 0;

    public List<TransportationAlert> alerts;
    public TransportationAlertAdapter alertAdapter;

    /**
     * Locale.US keeps this numeric pattern parseable whatever the device language; SummaryObserver
     * parses attendance dates with it.
     */
    public SimpleDateFormat mFormatMonthSlash = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    public SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());

    @Override
    public View getSnackbarParent() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_attendance, container, false);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        today = new Date();
        // The view model is scoped to this fragment, while the student view model below is scoped
        // to the activity and so is shared with other screens. The back-reference lets the view
        // model show progress, fill this fragment's params map and raise toasts.
        this.viewModel = new ViewModelProvider(this).get(AttendanceViewModel.class);
        this.viewModel.view = this;

        // retrieve the shared selected student
        ViewModelProvider provider = new ViewModelProvider(getActivity());
        StudentListViewModel studentListViewModel = provider
                .get(StudentListViewModel.class);
        // Live data delivers only once the view lifecycle is started, so the first student arrives
        // after the live data fields below have been created.
        studentListViewModel
                .getSelectedStudent()
                .observe(getViewLifecycleOwner(), new StudentObserver(this));

        // initialize the list that holds the transportation alerts
        this.alerts = new ArrayList();
        // context was set in onAttach, which runs before this callback.
        this.alertAdapter = new TransportationAlertAdapter(this.alerts, this.context);
        binding.setAttendanceAdapter(alertAdapter);
        // Called with the still empty list, so the screen starts with the no-response card shown
        // and the trip card hidden.
        updateAlerts(alerts);
        // events shown on the calendar
        dayEvents = new ArrayList<>();
        // get the selected student
        if (selectedStudent == null && getArguments() != null) {
            selectedStudent = getArguments().getParcelable("Student");
        }
        binding.calendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                // a tapped day loads that day's transportation alerts
                viewModel.loadDailySwipes(dateClicked);
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                // a new month reloads the summary of the shown month
                binding.monthLabel.setText(monthFormat.format(firstDayOfNewMonth));
                // Without a student nothing is loaded; only the label changes.
                if (selectedStudent != null) {
                    viewModel.loadMonthlySummary(selectedStudent, firstDayOfNewMonth);
                }
            }
        });

        binding.ivLeft.setOnClickListener(this);
        binding.ivRight.setOnClickListener(this);

        // initialize the summary live data
        if (viewModel.summaryLiveData == null) {
            viewModel.summaryLiveData = new MutableLiveData<>();
        }
        viewModel.summaryLiveData.observe(getViewLifecycleOwner(),
                new SummaryObserver(this));

        binding.monthLabel.setText(monthFormat.format(today));
        // initialize the alerts live data
        if (viewModel.alertsLiveData == null) {
            viewModel.alertsLiveData = new MutableLiveData<>();
        }
        viewModel.alertsLiveData.observe(getViewLifecycleOwner(),
                new AlertListObserver(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivLeft: {
                // move the calendar one month back
                CompactCalendarView calendarView = binding.calendarView;
                calendarView.scrollLeft();
                break;
            }
            case R.id.ivRight: {
                // move the calendar one month forward
                CompactCalendarView calendarView = binding.calendarView;
                calendarView.scrollRight();
                break;
            }
        }
        // Runs for either button, reading the month the calendar now shows.
        binding.monthLabel.setText(monthFormat.format(binding.calendarView.getFirstDayOfCurrentMonth()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (viewModel != null) {
            // Only the requests in flight are cancelled: the view model outlives a rotation and the
            // next fragment adds its loads to the same container.
            viewModel.disposables.clear();
        }
    }

    @Override
    public void onStop() {
        // Any progress shown by a pending load is dismissed when the fragment stops.
        dismissProgress();
        super.onStop();
    }

    /**
     * Refills, in place rather than replacing it, the list field that was handed to the adapter,
     * then notifies the adapter. A non-empty list shows the trip card; an empty one clears the
     * alerts and shows the no-response card. The view model sends a non-null list on both success
     * and failure.
     */
    public final void updateAlerts(List<TransportationAlert> alerts) {
        if (alerts.size() != 0) {

            this.alerts.clear();
            this.alerts.addAll(alerts);
            alertAdapter.notifyDataSetChanged();
            binding.tripDetailsCard.setVisibility(View.VISIBLE);
            binding.noResponseCard.setVisibility(View.GONE);
        } else {
            this.alerts.clear();
            alertAdapter.notifyDataSetChanged();
            binding.tripDetailsCard.setVisibility(View.GONE);
            binding.noResponseCard.setVisibility(View.VISIBLE);
        }
    }


}
