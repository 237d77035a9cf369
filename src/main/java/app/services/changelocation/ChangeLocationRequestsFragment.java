/*
 * Lists a parent's change-location requests for the student selected in an activity-wide
 * StudentListViewModel. onViewCreated wires three LiveData observers: a selected student triggers
 * selectStudent, which asks ChangeLocationViewModel to fetch requests; the fetched list passes
 * through ChangeLocationsObserver into the locations list behind the adapter; and message ids
 * become toasts. The create button publishes a ChangeLocationDetailFragment through the shared
 * view model. An optional ReportID argument switches the first load to the history type.
 */
package app.services.changelocation;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;

import app.viewmodel.StudentListViewModel;
import app.parent.ui.adapter.ChangeLocationAdapter;
import app.session.AppUtils;
import app.base.BaseFragment;
import app.databinding.ChangeLocationRequestsBindingBase;

import com.oblavia.schoolparent.modelClass.ChangeLocation;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.R;

import java.util.ArrayList;
import java.util.List;
import androidx.databinding.DataBindingUtil;

public class ChangeLocationRequestsFragment extends BaseFragment implements View.OnClickListener {
    public ChangeLocationRequestsBindingBase binding;
    public StudentListViewModel sharedViewModel;
    public ChangeLocationAdapter adapter;
    public ChangeLocationViewModel requestsViewModel;
    public Student selectedStudent;
    public String reportId;
    /**
     * Created once and handed to the adapter, so observers refill it in place; replacing the list
     * after the adapter is built would detach it from the adapter.
     */
    public List<ChangeLocation> locations;

    public ChangeLocationRequestsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_location_requestes, container, false);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        binding.createRequestButton.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        // nonEmptyOrNull is given null as its fallback, so reportId stays null unless the argument
        // holds usable text.
        if (args != null && args.containsKey("ReportID"))
            reportId = AppUtils.nonEmptyOrNull(args.getString("ReportID"), null);

        locations = new ArrayList<>();
        // Scoped to the activity, so the selected student and the getFragment navigation are
        // shared with sibling fragments.
        sharedViewModel = new ViewModelProvider(getActivity()).get(StudentListViewModel.class);

        // The adapter receives reportId as it is now; clearing the field later in selectStudent
        // does not change the value the adapter was given.
        adapter = new ChangeLocationAdapter(locations, getContext(), reportId);

        requestsViewModel = new ViewModelProvider(this).get(ChangeLocationViewModel.class);
        requestsViewModel.message.observe(getViewLifecycleOwner(), new ErrorMessageObserver(this));

        // The view model calls showProgress, dismissProgress and showSnackbar on this fragment, so
        // this must be set before any load. The student observer below, which starts loads, is
        // registered after it.
        requestsViewModel.baseFragment = this;
        requestsViewModel.locations.observe(getViewLifecycleOwner(), new ChangeLocationsObserver(this));

        binding.setViewModel(requestsViewModel);

        sharedViewModel.getSelectedStudent().observe(getViewLifecycleOwner(), new StudentObserver(this));
    }

    @Override
    public View getSnackbarParent() {
        // Snackbars shown through the BaseFragment helpers use the create button as their parent
        // view.
        return binding.createRequestButton;
    }

    @Override
    public void onClick(View v) {
        // Does nothing before onViewCreated has set sharedViewModel. Otherwise the new fragment is
        // published on the shared getFragment LiveData for whatever observes it.
        if (sharedViewModel != null)
            sharedViewModel.getFragment().setValue(new ChangeLocationDetailFragment());
    }

    /**
     * A report id makes the next load read the history.
     */
    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public ChangeLocationAdapter getAdapter() {
        return adapter;
    }

    public Student getSelectedStudent() {
        return selectedStudent;
    }

    /**
     * Called by StudentObserver on every change of the shared selected student, including a change
     * to null.
     */
    public void selectStudent(Student student, String tab/*unused*/) {
        this.selectedStudent = student;
        binding.setStudent(student);
        if (requestsViewModel != null) {
            if (student != null) {
                // Example: when the screen opens with ReportID set, the first selection loads
                // GetByParentHistory and every later selection loads GetByParent.
                String type = reportId == null ? "GetByParent" : "GetByParentHistory";
                requestsViewModel.loadChangeRequests(student, type);
            } else
                showSnackbar(getString(R.string.please_select_student), Color.RED, Snackbar.LENGTH_INDEFINITE);

            // Clearing reportId here makes the history load one-shot, even when the student was
            // null and nothing was loaded.
            if (reportId != null)
                reportId = null;
        }
    }
}
