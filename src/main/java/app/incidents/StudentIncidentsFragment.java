/*
 * Lists the selected student's incident reports and links to reporting a new incident or to the
 * history screen. The optional ReportID argument goes to the adapter and also switches loads to
 * the history filter. Selection changes from the activity-scoped StudentListViewModel reach
 * selectStudent through StudentObserver, which asks IncidentsViewModel for reports.
 * FilteredReportsObserver and MessageObserver then update the list and show errors.
 */
package app.incidents;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.session.AppUtils;
import com.google.android.material.snackbar.Snackbar;
import app.viewmodel.StudentListViewModel;
import app.parent.ui.adapter.IncidentReportAdapter;
import app.base.BaseFragment;
import app.databinding.RequestListBindingBase;
import app.incident.report.ReportIncidentFragment;

import com.oblavia.schoolparent.modelClass.ParentIncidentReport;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.R;

import java.util.ArrayList;
import java.util.List;
import androidx.databinding.DataBindingUtil;

public class StudentIncidentsFragment extends BaseFragment implements View.OnClickListener {

    public RequestListBindingBase binding;
    public IncidentsViewModel viewModel;
    public Student student;
    public IncidentReportAdapter adapter;
    public List<ParentIncidentReport> reports;
    public Context context;
    public StudentListViewModel sharedViewModel;
    public String reportId;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args=getArguments();
        if (args!=null&&args.containsKey("ReportID")){
            // Read before the adapter is built and before the first load, since both depend on it.
            reportId=AppUtils.nonEmptyOrNull(args.getString("ReportID"),null);
        }
        viewModel = new ViewModelProvider(this).get(IncidentsViewModel.class);
        // Set before the observers are registered, because loadIncidents requires an owner.
        viewModel.owner = this;
        sharedViewModel = new ViewModelProvider(getActivity()).get(StudentListViewModel.class);
        sharedViewModel.getSelectedStudent().observe(getViewLifecycleOwner(), new StudentObserver(this));
        adapter = new IncidentReportAdapter(reports, context, reportId);
        binding.setRequestAdapter(adapter);
        binding.setViewModel(viewModel);
        adapter.notifyDataSetChanged();
        viewModel.errorMessage.observe(getViewLifecycleOwner(), new MessageObserver(this));
        // Reports are filtered again on the client by the student's first name.
        viewModel.reports.observe(getViewLifecycleOwner(), new FilteredReportsObserver(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.incidents_home_fragment, container, false);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public View getSnackbarParent() {
        return binding.fbCreateRequest;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // Screen changes go through the shared view model's fragment value. The create button
        // opens ReportIncidentFragment, and any other click, which here means the history button,
        // opens IncidentsFragment. Nothing happens before onActivityCreated sets sharedViewModel.
        if (sharedViewModel != null) {
            if (view.getId() == R.id.fbCreateRequest) {
                sharedViewModel.getFragment().setValue(new ReportIncidentFragment());
            } else {
                sharedViewModel.getFragment().setValue(new IncidentsFragment());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reports = new ArrayList<>();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (viewModel != null) {
            // Cancels pending report requests so their callbacks don't run against a detached
            // fragment.
            viewModel.disposables.clear();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissProgress();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both buttons route to onClick, which tells them apart by view id.
        binding.fbCreateRequest.setOnClickListener(StudentIncidentsFragment.this);
        binding.btnHistory.setOnClickListener(StudentIncidentsFragment.this);
    }

    /**
     * A report id makes the next load read the history.
     */
    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    /**
     * Returns the adapter built in onActivityCreated; it is null before then.
     */
    public IncidentReportAdapter getAdapter() {
        return adapter;
    }

    public Student getStudent() {
        return student;
    }

    public void selectStudent(Student student, String filter) {
        this.student = student;
        // The binding shows the new student even when no load follows.
        binding.setStudent(student);
        if (viewModel != null) {
            if (student != null) {
                // With no report id the call uses "GetByParent" and loading becomes true; with a
                // report id it uses "GetByParentHistory" and loading becomes false.
                viewModel.requestIncidents(student, reportId == null ? "GetByParent" : "GetByParentHistory");
            } else {
                // Indefinite, so it stays until it is dismissed or replaced.
                showSnackbar(getString(R.string.select_student), Color.RED, Snackbar.LENGTH_INDEFINITE);
            }
        }
    }

}
