package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;
import app.databinding.BroadcastListBindingBase;
import app.notification.db.NotificationDbHelper;
import app.viewmodel.StudentListViewModel;

import com.oblavia.schoolparent.modelClass.Broadcast;
import com.oblavia.schooltrackingparent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages tab: the broadcast messages stored on this device (FirebaseBackgroundDataReceiver
 * writes them) for the selected student, newest first.
 */
public class HomeFragment extends BaseFragment {
    public BroadcastListBindingBase binding;
    /**
     * The same list instance is handed to the adapter, so it is only cleared and refilled, never
     * reassigned.
     */
    public List<Broadcast> broadcasts = new ArrayList<>();
    public BroadcastAdapter adapter;

    @Override
    public View getSnackbarParent() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created here, before onResume calls loadBroadcasts, which needs it.
        adapter = new BroadcastAdapter(broadcasts);
        binding.broadcastList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.broadcastList.setAdapter(adapter);
        // The view model is scoped to the activity, so the selected student is shared with the
        // other tabs.
        new ViewModelProvider(requireActivity()).get(StudentListViewModel.class)
                .getSelectedStudent().observe(getViewLifecycleOwner(), new StudentObserver(this));
    }

    /**
     * Messages may have arrived while another screen was shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs after onViewCreated, so both binding and adapter exist.
        loadBroadcasts();
    }

    /**
     * Reads the stored messages of the selected student (all of them when none is selected).
     */
    public final void loadBroadcasts() {
        broadcasts.clear();
        broadcasts.addAll(new NotificationDbHelper(requireContext()).getBroadcasts(student != null ? student.getStudentID() : null));
        // The whole list is replaced, so every row is redrawn.
        adapter.notifyDataSetChanged();
        // noMessageLayout is the "no messages" layout, broadcastList the message list
        binding.noMessageLayout.setVisibility(broadcasts.isEmpty() ? View.VISIBLE : View.GONE);
        binding.broadcastList.setVisibility(broadcasts.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
