package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.databinding.TripScheduleBinding;

import com.oblavia.schoolparent.modelClass.StudentTripScheduleDetail;
import com.oblavia.schooltrackingparent.R;

/**
 * Shows one trip's schedule: its pick-up and drop-off stops with their times, the vehicle, the
 * trip name and the driver. The trip type (1 pick-up, 2 drop-off) sets the heading.
 */
public class TripScheduleDialogFragment extends DialogFragment {

    public TripScheduleBinding binding;

    public TripScheduleDialogFragment() {
    }

    /**
     * The details go into the arguments, so the dialog survives being recreated.
     */
    public TripScheduleDialogFragment(StudentTripScheduleDetail detail, int tripType) {
        Bundle args = new Bundle();
        args.putParcelable("TripScheduleDetail", detail);
        // Expected to be 1 for pick-up or 2 for drop-off.
        args.putInt("TripType", tripType);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_trip_schduled_details, container, false);
        // With no arguments, both variables stay unset when the first pass runs.
        if (getArguments() != null) {
            binding.setTripScheduleDetail(getArguments().<StudentTripScheduleDetail>getParcelable("TripScheduleDetail"));
            // getInt returns 0 when the key is absent, which is neither trip type.
            binding.setTripType(getArguments().getInt("TripType"));
        }
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
