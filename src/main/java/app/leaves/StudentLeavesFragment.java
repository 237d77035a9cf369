package app.leaves;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.p.y;

import app.viewmodel.StudentListViewModel;
import app.parent.ui.adapter.StudentLeaveAdapter;
import app.base.BaseFragment;
import app.databinding.StudentDetailBinding;
import app.leaverequest.LeaveRequestFragment;

import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.modelClass.StudentLeave;
import com.oblavia.schooltrackingparent.R;

import java.util.ArrayList;
import java.util.List;

public class StudentLeavesFragment extends BaseFragment implements View.OnClickListener {

    public StudentDetailBinding binding;
    public Context context;
    public StudentLeavesViewModel viewModel;
    public List<StudentLeave> leaves;
    public Student student;
    public StudentListViewModel sharedViewModel;
    public StudentLeaveAdapter adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        leaves = new ArrayList<>();
        sharedViewModel = new y(getActivity()).a(StudentListViewModel.class);
        adapter = new StudentLeaveAdapter(context, leaves);
        binding.addButton.setOnClickListener(StudentLeavesFragment.this);
        binding.setDetailViewModel(adapter);
        adapter.notifyDataSetChanged();
        binding.setListViewModel(viewModel);
        viewModel.errorMessage.e(getViewLifecycleOwner(), new LeaveMessageObserver(this));
        viewModel.leaves.e(getViewLifecycleOwner(), new LeaveListObserver(this));
        if (student == null && getArguments() != null) {
            student = getArguments().getParcelable("Student");
        }
        sharedViewModel.getSelectedStudent().e(getViewLifecycleOwner(), new LeaveStudentObserver(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (StudentDetailBinding) b.j.e_2.c(inflater, R.layout.leave_home_fragment, container, false);
        binding.e();
        binding.q(this);
        return binding.k;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new y(this).a(StudentLeavesViewModel.class);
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
            sharedViewModel.getFragment().i(new LeaveRequestFragment());
        }
    }

    @Override
    public void onDetach() {
        if (viewModel != null) {
            viewModel.onCleared();
        }
        super.onDetach();
    }


    @Override
    public void onStop() {
        dismissProgress();
        super.onStop();
    }

}
