/*
 * Lists the leaves of the student chosen in the activity-scoped StudentListViewModel and opens
 * LeaveRequestFragment from the add button. Its own StudentLeavesViewModel is created in
 * onViewCreated. onActivityCreated then builds the list and adapter, binds them and registers the
 * message, list and student observers. The student observer triggers loadLeaves, and
 * LeaveListObserver filters the result into leaves.
 */
package app.leaves;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.StudentListViewModel;
import app.parent.ui.adapter.StudentLeaveAdapter;
import app.base.BaseFragment;
import app.databinding.LeaveListBindingBase;
import app.leaverequest.LeaveRequestFragment;

import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.modelClass.StudentLeave;
import com.oblavia.schooltrackingparent.R;

import java.util.ArrayList;
import java.util.List;
import androidx.databinding.DataBindingUtil;

public class StudentLeavesFragment extends BaseFragment implements View.OnClickListener {

    public LeaveListBindingBase binding;
    public Context context;
    public StudentLeavesViewModel viewModel;
    public List<StudentLeave> leaves;
    public Student student;
    public StudentListViewModel sharedViewModel;
    public StudentLeaveAdapter adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created anew each time the view is set up, before the adapter is built with it.
        leaves = new ArrayList<>();
        sharedViewModel = new ViewModelProvider(getActivity()).get(StudentListViewModel.class);
        adapter = new StudentLeaveAdapter(context, leaves);
        binding.addButton.setOnClickListener(StudentLeavesFragment.this);
        binding.setLeaveAdapter(adapter);
        adapter.notifyDataSetChanged();
        // viewModel is already set here, since onViewCreated runs before this method.
        binding.setListViewModel(viewModel);
        viewModel.errorMessage.observe(getViewLifecycleOwner(), new LeaveMessageObserver(this));
        viewModel.leaves.observe(getViewLifecycleOwner(), new LeaveListObserver(this));
        // Falls back to the Student argument; a later selected-student update replaces it.
        if (student == null && getArguments() != null) {
            student = getArguments().getParcelable("Student");
        }
        // Registered last, so the list observer and adapter exist before any load result arrives.
        sharedViewModel.getSelectedStudent().observe(getViewLifecycleOwner(), new LeaveStudentObserver(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.leave_home_fragment, container, false);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(StudentLeavesViewModel.class);
        // Needed before loadLeaves, which rejects a null owner.
        viewModel.owner = this;
    }

    @Override
    public View getSnackbarParent() {
        return binding.addButton;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        if (sharedViewModel != null) {
            // Any click opens the leave request screen through the shared fragment value.
            sharedViewModel.getFragment().setValue(new LeaveRequestFragment());
        }
    }

    @Override
    public void onDetach() {
        if (viewModel != null) {
            // Cancels an in-flight leave request so its callback doesn't reach a detached
            // fragment.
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
