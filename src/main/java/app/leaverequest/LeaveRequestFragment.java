/*
 * Shows the leave request form. It binds a LeaveRequestViewModel, keeps the selected student in
 * step with the activity-wide selection, and shows toasts for messages and submission results. The
 * view model is created in onActivityCreated and given this fragment for progress and for the date
 * picker's activity, so those features need that step to have run. onClick handles the today and
 * tomorrow views, setting both leave dates to one day and mirroring it in the two date views.
 */
package app.leaverequest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.StudentListViewModel;
import app.base.BaseFragment;
import app.databinding.LeaveRequestBindingBase;

import com.oblavia.schooltrackingparent.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LeaveRequestFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Display format in the device locale; it is created in onActivityCreated, so it is null until
     * then.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Captured once when the fragment is built, so it doesn't advance if the screen stays open
     * past midnight.
     */
    public Date today = new Date();
    public LeaveRequestBindingBase binding;
    public LeaveRequestViewModel viewModel;

    @Override
    public View getSnackbarParent() {
        return binding.btnSubmit;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.leave_request_create_fragment, viewGroup, false);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(LeaveRequestViewModel.class);
        viewModel.fragment = this;
        binding.setViewModel(viewModel);
        binding.tvType.setOnClickListener(this);
        binding.tvStudentName.setOnClickListener(this);
        new ViewModelProvider(getActivity()).get(StudentListViewModel.class).getSelectedStudent().observe(getViewLifecycleOwner(), new LeaveStudentObserver(this));
        dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        binding.tvDate.setText(dateFormat.format(today));
        binding.tvStatus.setText(dateFormat.format(today));
        viewModel.messageLiveData.observe(getViewLifecycleOwner(), new StringResObserver(this));
        viewModel.responseLiveData.observe(getViewLifecycleOwner(), new LeaveSubmitObserver(this));
    }

    /**
     * Mode 1 sets both leave dates to today and any other mode to tomorrow, in the view model's US
     * MM/dd/yyyy format. It then refreshes the submit state and highlights tvType for mode 1 or
     * tvStudentName for mode 2.
     */
    public final void selectDayShortcut(int mode) {
        if (mode == 1) {
            viewModel.leaveRequest.setLeaveFrom(viewModel.dateFormat.format(new Date()));
            viewModel.leaveRequest.setLeaveTo(viewModel.dateFormat.format(new Date()));
        } else {
            Calendar calendar = Calendar.getInstance();
            // Adding one DATE rolls the month and year over; for example, 31 Dec becomes 1 Jan of
            // the next year.
            calendar.add(Calendar.DATE, 1);
            viewModel.leaveRequest.setLeaveFrom(viewModel.dateFormat.format(calendar.getTime()));
            viewModel.leaveRequest.setLeaveTo(viewModel.dateFormat.format(calendar.getTime()));
        }
        viewModel.updateSubmitState();
        binding.tvType.setTextColor(getResources().getColor(mode == 1 ? R.color.toolbar_blue : R.color.gray_400));
        binding.tvStudentName.setTextColor(getResources().getColor(mode == 2 ? R.color.toolbar_blue : R.color.gray_400));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvToday) {
            binding.tvDate.setText(dateFormat.format(today));
            binding.tvStatus.setText(dateFormat.format(today));
            // The views show the captured today, while selectDayShortcut uses a fresh Date, so the
            // two can differ after midnight.
            selectDayShortcut(1);
        } else if (view.getId() == R.id.tvTomorrow) {
            selectDayShortcut(2);
            Calendar calendar = Calendar.getInstance();
            // The same one-day step as in selectDayShortcut.
            calendar.add(Calendar.DATE, 1);
            binding.tvDate.setText(dateFormat.format(calendar.getTime()));
            binding.tvStatus.setText(dateFormat.format(calendar.getTime()));
        }
    }

    @Override
    public void onDetach() {
        if (viewModel != null) {
            // Cancels pending calls so their results don't arrive at a detached fragment.
            viewModel.disposables.clear();
        }
        super.onDetach();
    }

    @Override
    public void onStop() {
        dismissProgress();
        super.onStop();
    }
}
