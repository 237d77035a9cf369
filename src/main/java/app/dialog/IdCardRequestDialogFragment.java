package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.NewIdCardRequestBindingBase;
import app.idcard.IdCardViewModel;

import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.R;

/**
 * Bottom sheet for a new ID card request: the note typed here goes to the view model, and its save
 * button checks for an earlier request and sends the new one (see NewIdCardRequestBinding). The ID card
 * screen keeps one shared instance and closes it when the result arrives.
 */
public class IdCardRequestDialogFragment extends BottomSheetDialogFragment {
    /**
     * Set and cleared by the ID card screen, not by this class.
     */
    public static IdCardRequestDialogFragment instance;

    public IdCardViewModel viewModel;
    public Student student;
    public NewIdCardRequestBindingBase binding;

    /**
     * The no-argument constructor leaves student and viewModel null, and they are bound as null.
     */
    public IdCardRequestDialogFragment() {
    }

    public IdCardRequestDialogFragment(Student student, IdCardViewModel viewModel) {
        this.student = student;
        this.viewModel = viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_new_idcard_request, container, false);
        binding.setViewModel(viewModel);
        binding.setStudent(student);
        // The lifecycle owner lets LiveData in the view model update the bound views while the
        // sheet is started.
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
