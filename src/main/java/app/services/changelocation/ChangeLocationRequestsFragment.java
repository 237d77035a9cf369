package app.services.changelocation;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.p.y;

import app.viewmodel.StudentListViewModel;
import app.parent.ui.adapter.ChangeLocationAdapter;
import app.base.BaseFragment;
import app.databinding.StudentDetailsBinding;

import com.oblavia.schoolparent.modelClass.ChangeLocation;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the selected student's location change requests; the add button opens the detail form.
 */
public class ChangeLocationRequestsFragment extends BaseFragment implements View.OnClickListener {
    public StudentDetailsBinding binding;
    public StudentListViewModel sharedViewModel;
    public ChangeLocationAdapter adapter;
    public ChangeLocationViewModel requestsViewModel;
    public Student selectedStudent;
    public String reportId;
    public List<ChangeLocation> locations;

    public ChangeLocationRequestsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (StudentDetailsBinding) b.j.e_2.c(inflater, R.layout.fragment_change_location_requestes, container, false);
        binding.q(this);
        binding.e();
        binding.addButton.setOnClickListener(this);
        return binding.k;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        // The ReportID argument switches the first load to the history query.
        if (args != null && args.containsKey("ReportID"))
            reportId = c.d.a.c.a_2.G(args.getString("ReportID"), null);

        // Must exist before the adapter and observers are made, because both share this list.
        locations = new ArrayList<>();
        sharedViewModel = new y(getActivity()).a(StudentListViewModel.class);

        adapter = new ChangeLocationAdapter(locations, getContext(), reportId);

        // Scoped to this fragment, unlike the shared activity view model.
        requestsViewModel = new y(this).a(ChangeLocationViewModel.class);
        requestsViewModel.message.e(getViewLifecycleOwner(), new ErrorMessageObserver(this));

        // Set before any load runs, because the view model calls back into it for progress and
        // errors.
        requestsViewModel.baseFragment = this;
        requestsViewModel.locations.e(getViewLifecycleOwner(), new ChangeLocationsObserver(this));

        binding.setViewModel(requestsViewModel);

        // Registered last, since the first student value it delivers at once starts a load that
        // needs the parts above.
        sharedViewModel.getSelectedStudent().e(getViewLifecycleOwner(), new StudentObserver(this));
    }

    @Override
    public View getSnackbarParent() {
        return binding.addButton;
    }

    @Override
    public void onClick(View v) {
        if (sharedViewModel != null)
            sharedViewModel.getFragment().i(new ChangeLocationDetailFragment());
    }

    /**
     * Loads requests for the student; a null student prompts for a selection instead.
     */
    public void onStudentSelected(Student student, String tab/*unused*/) {
        this.selectedStudent = student;
        binding.setStudent(student);
        if (requestsViewModel != null) {
            if (student != null) {
                // Only the first load after opening with a ReportID uses history; later loads use
                // the normal query.
                String type = reportId == null ? "GetByParent" : "GetByParentHistory";
                requestsViewModel.loadChangeRequests(student, type);
            } else
                showSnackbar(getString(R.string.please_select_student), Color.RED, -2); // -2: shown until dismissed

            // Cleared after use so later student changes load current requests.
            if (reportId != null)
                reportId = null;
        }
    }
}
