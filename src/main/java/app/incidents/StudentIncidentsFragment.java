package app.incidents;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.p.y;

import com.common.core.util.AppUtils;
import com.google.android.material.snackbar.Snackbar;
import app.viewmodel.StudentListViewModel;
import app.parent.ui.adapter.IncidentReportAdapter;
import app.base.BaseFragment;
import app.databinding.RequestListBindingBase;
import com.tracker.app.ui.incidents.create.CreateRequestFragment;

import com.oblavia.schoolparent.modelClass.ParentIncidentReport;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.R;

import java.util.ArrayList;
import java.util.List;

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
            reportId=AppUtils.valueOrDefault(args.getString("ReportID"),null);
        }
        viewModel = new y(this).a(IncidentsViewModel.class);
        viewModel.owner = this;
        sharedViewModel = new y(getActivity()).a(StudentListViewModel.class);
        sharedViewModel.getSelectedStudent().e(getViewLifecycleOwner(), new StudentObserver(this));
        adapter = new IncidentReportAdapter(reports, context, reportId);
        binding.setRequestAdapter(adapter);
        binding.setViewModel(viewModel);
        adapter.notifyDataSetChanged();
        viewModel.errorMessage.e(getViewLifecycleOwner(), new MessageObserver(this));
        viewModel.reports.e(getViewLifecycleOwner(), new FilteredReportsObserver(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (RequestListBindingBase) b.j.e_2.c(inflater, R.layout.incidents_home_fragment, container, false);
        binding.q(this);
        binding.e();
        return binding.k;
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
        if (sharedViewModel != null) {
            if (view.getId() == R.id.fbCreateRequest) {
                sharedViewModel.getFragment().i(new CreateRequestFragment());
            } else {
                sharedViewModel.getFragment().i(new IncidentsFragment());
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
            viewModel.onCleared();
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
        binding.fbCreateRequest.setOnClickListener(StudentIncidentsFragment.this);
        binding.btnHistory.setOnClickListener(StudentIncidentsFragment.this);
    }

    public void onStudentSelected(Student student, String filter) {
        this.student = student;
        binding.setStudent(student);
        if (viewModel != null) {
            if (student != null) {
                viewModel.requestIncidents(student, reportId == null ? "GetByParent" : "GetByParentHistory");
            } else {
                showSnackbar(getString(R.string.select_student), Color.RED, Snackbar.LENGTH_INDEFINITE);
            }
        }
    }

}
