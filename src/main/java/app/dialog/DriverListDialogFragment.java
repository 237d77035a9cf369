package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.RecyclerListBinding;
import app.parent.ui.adapter.DriverAdapter;
import app.session.AppUtils;

import com.oblavia.schoolparent.modelClass.Driver;
import com.oblavia.schooltrackingparent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a trip's helpers (driver and attendants). A helper's call icon dials the number; the
 * WhatsApp icon opens a chat with it.
 */
public class DriverListDialogFragment extends DialogFragment implements View.OnClickListener {

    public RecyclerListBinding binding;
    public List<Driver> drivers;

    public DriverListDialogFragment() {
    }

    /**
     * The list goes into the arguments, so the dialog survives being recreated.
     */
    public DriverListDialogFragment(List<Driver> drivers) {
        Bundle args = new Bundle();
        // The list is copied because putParcelableArrayList needs an ArrayList. A null list throws
        // here.
        args.putParcelableArrayList("Drivers", new ArrayList<>(drivers));
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_helper_list, container, false);
        // Missing arguments give an empty list, not null, so the adapter always gets a list.
        drivers = getArguments() != null ? getArguments().<Driver>getParcelableArrayList("Drivers") : null;
        if (drivers == null)
            drivers = new ArrayList<>();
        binding.rvList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvList.setAdapter(new DriverAdapter(drivers, this));
        binding.executePendingBindings();
        return binding.getRoot();
    }

    /**
     * DriverAdapter puts the helper's mobile number in the tag of the icon tapped.
     */
    @Override
    public void onClick(View view) {
        // The tag must be a String or null; any other type throws ClassCastException. An empty or
        // missing number does nothing.
        String mobileNo = (String) view.getTag();
        if (TextUtils.isEmpty(mobileNo))
            return;
        // Any view other than the WhatsApp icon is treated as the call icon.
        if (view.getId() == R.id.ivWhatsapp) {
            AppUtils.openWhatsAppChat(requireContext(), mobileNo);
        } else {
            // ACTION_DIAL only fills in the dialer and does not place the call, so no call
            // permission is needed.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobileNo)));
        }
    }
}
