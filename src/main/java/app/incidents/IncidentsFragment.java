/*
 * Shows the incident reports for the student selected in the activity-wide StudentListViewModel,
 * always requesting the history filter. The lifecycle methods build state in order: onAttach keeps
 * the context, onCreate makes the report list, onCreateView inflates the binding, onViewCreated
 * hides the create and history buttons, and onActivityCreated wires the view models, adapter and
 * observers. The observers write into the public fields directly.
 */
package app.incidents;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.StudentListViewModel;
import app.parent.ui.adapter.IncidentReportAdapter;
import app.base.BaseFragment;
import app.databinding.RequestListBindingBase;

import com.oblavia.schoolparent.modelClass.ParentIncidentReport;
import com.oblavia.schooltrackingparent.R;

import java.util.ArrayList;
import java.util.List;
import androidx.databinding.DataBindingUtil;

public class IncidentsFragment extends BaseFragment {
    
    public RequestListBindingBase binding;
    public IncidentsViewModel viewModel;
    public IncidentReportAdapter adapter;
    public List<ParentIncidentReport> reports;
    public Context context;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(IncidentsViewModel.class);
        // Must be set before the student observer fires, because loadIncidents rejects a null
        // owner.
        viewModel.owner = this;
        // Scoped to the activity, so the selected student is shared with other screens.
        StudentListViewModel sharedViewModel = new ViewModelProvider(getActivity()).get(StudentListViewModel.class);
        sharedViewModel.getSelectedStudent().observe(getViewLifecycleOwner(), new StudentSelectedObserver(this));
        adapter = new IncidentReportAdapter(reports, context, null);
        binding.setRequestAdapter(adapter);
        adapter.notifyDataSetChanged();
        // LiveData delivers values only once the view lifecycle is started, which is after the
        // adapter above exists.
        viewModel.reports.observe(getViewLifecycleOwner(), new IncidentReportsObserver(this));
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reports = new ArrayList<>();
    }

    @Override
    public void onDetach() {
        if (viewModel != null) {
            // Disposing pending requests stops their callbacks from touching a fragment that is
            // gone.
            viewModel.disposables.clear();
        }
        super.onDetach();
    }

    @Override
    public void onStop() {
        // Keeps the progress indicator from outliving the visible fragment.
        dismissProgress();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.fbCreateRequest.setVisibility(View.INVISIBLE);
        binding.btnHistory.setVisibility(View.GONE);
    }

}
