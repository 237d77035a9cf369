package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.callback.DataCallback;

import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the children given in the "StudentList" argument; the one tapped goes to the listener,
 * which selects it for every screen.
 */
public class StudentSelectDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

    /**
     * One dialog is shared by every tap on the toolbar.
     */
    public static StudentSelectDialogFragment instance;
    /**
     * When this is null, a tap only closes the list.
     */
    public DataCallback listener;
    public List<Student> students;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing arguments give an empty list. ArrayAdapter shows each Student by its toString.
        students = getArguments() != null ? getArguments().<Student>getParcelableArrayList("StudentList") : null;
        if (students == null)
            students = new ArrayList<>();
        ArrayAdapter<Student> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, students);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.select_student)
                .setAdapter(adapter, this)
                .create();
    }

    /**
     * The list closes itself after a tap.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row's position. The adapter was built on this same list, so it
        // indexes students directly.
        if (listener != null)
            listener.onDataLoaded(students.get(which));
    }
}
