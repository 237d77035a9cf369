/*
 * Hosts the ID card request screen: it binds an IdCardViewModel to the inflated layout, observes
 * messages, submission results and the activity-wide selected student, and opens the request
 * dialog from the create button. The view model is obtained in onViewCreated and given a
 * back-reference to this fragment, which it uses to show and hide progress, so that link must
 * exist before any fetch or submit runs. An optional "ReportID" argument switches the first load
 * to the history endpoint. Detaching drops the shared dialog instance and cancels the view model's
 * pending calls.
 */
package app.idcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.session.AppUtils;
import com.google.android.material.snackbar.Snackbar;

import app.viewmodel.StudentListViewModel;
import app.parent.ui.adapter.IdCardRequestAdapter;
import app.base.BaseFragment;
import app.databinding.IdCardRequestsBindingBase;
import app.dialog.IdCardRequestDialogFragment;

import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.R;

public class IdCardHomeFragment extends BaseFragment implements View.OnClickListener {
    public IdCardViewModel viewModel;
    public Student student;
    public String reportId;
    public IdCardRequestsBindingBase binding;
    /**
     * The last dialog shown; IdCardRequestObserver dismisses it when a submission result arrives.
     */
    public IdCardRequestDialogFragment dialog;

    @Override
    public View getSnackbarParent() {
        return binding.requestList;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_idcard_home, viewGroup, false);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so this rebinds the view model already obtained there.
        binding.setViewModel(viewModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewModelProvider is scoped to this fragment. The observers below are tied to the
        // view lifecycle and stop with the view.
        viewModel = new ViewModelProvider(this).get(IdCardViewModel.class);
        viewModel.messageLiveData.observe(getViewLifecycleOwner(), new IdCardMessageObserver(this));
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("ReportID")) {
            reportId = AppUtils.nonEmptyOrNull(arguments.getString("ReportID"), null);
        }
        // A report id sets historyLiveData to false, which makes selectStudent below choose the
        // history endpoint. For example, ReportID "R1" with a student gives refresh(student,
        // "GetHistoryByParent").
        if (reportId != null) {
            viewModel.historyLiveData.setValue(false);
        }
        // The view model calls showProgress and dismissProgress on this reference, so it is set
        // before selectStudent triggers refresh.
        viewModel.fragment = this;
        viewModel.reportId = reportId;
        // The adapter header shows the report id, or null when there is none.
        IdCardRequestAdapter adapter = viewModel.adapter;
        if (adapter != null) {
            adapter.headerText = reportId;
        }
        binding.createRequestButton.setOnClickListener(this);
        // The argument student is read only if none is set yet; the selected-student observer
        // registered next may later replace it.
        if (student == null && getArguments() != null) {
            student = getArguments().getParcelable("Student");
        }
        new ViewModelProvider(getActivity()).get(StudentListViewModel.class).getSelectedStudent().observe(getViewLifecycleOwner(), new IdCardStudentObserver(this));
        viewModel.responseLiveData.observe(getViewLifecycleOwner(), new IdCardRequestObserver(this));
        // Loads cards for the argument student right away; with no student it only records null.
        selectStudent(student, null);
        binding.setStudent(student);
        binding.setViewModel(viewModel);
    }

    public void selectStudent(Student student, String searchQuery) {
        this.student = student;
        // Before onViewCreated has created the view model, only the student field is stored.
        if (viewModel != null) {
            binding.setStudent(student);
            // Uses history only when historyLiveData is false and a report id exists. For example,
            // history false with reportId "R1" gives GetHistoryByParent; anything else gives
            // GetAllByParent. getValue() is non-null because the view model's constructor sets it
            // to true.
            viewModel.refresh(student, !viewModel.historyLiveData.getValue() && reportId != null ? "GetHistoryByParent" : "GetAllByParent");
        }
    }

    /**
     * A report id switches the next load to the history endpoint.
     */
    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public IdCardViewModel getViewModel() {
        return viewModel;
    }

    public Student getStudent() {
        return student;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fbCreateRequest) {
            // Without a view model or a student, a red snackbar asks for a student and no dialog
            // opens.
            if (viewModel == null || student == null) {
                showSnackbar(getString(R.string.select_student), ContextCompat.getColor(requireContext(), R.color.red), Snackbar.LENGTH_LONG);
                return;
            }
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Any dialog already shown under the same tag is removed in the same transaction as
            // the new show.
            Fragment existingDialog = getChildFragmentManager().findFragmentByTag("NewIdCardDialog");
            if (existingDialog != null) {
                fragmentTransaction.remove(existingDialog);
            }
            // Adding to the back stack lets Back pop this dialog transaction.
            fragmentTransaction.addToBackStack(null);
            // One dialog instance is shared; reuse it with the current student
            IdCardRequestDialogFragment instance = IdCardRequestDialogFragment.instance;
            if (instance == null) {
                // The static instance is dropped when this fragment detaches; until then its
                // student and view model are refreshed on every open.
                IdCardRequestDialogFragment.instance = new IdCardRequestDialogFragment(student, viewModel);
            } else {
                instance.viewModel = viewModel;
                instance.student = student;
            }
            dialog = IdCardRequestDialogFragment.instance;
            dialog.show(fragmentTransaction, "NewIdCardDialog");
        }
    }

    @Override
    public void onDetach() {
        IdCardRequestDialogFragment.instance = null;
        if (viewModel != null) {
            // clear() cancels in-flight fetch and submit calls so their callbacks don't reach this
            // fragment after it detaches, and it keeps the container usable for later additions.
            viewModel.disposables.clear();
        }
        super.onDetach();
    }

    @Override
    public void onStop() {
        // Hides any progress indicator left by an unfinished call when the screen stops.
        dismissProgress();
        super.onStop();
    }
}
