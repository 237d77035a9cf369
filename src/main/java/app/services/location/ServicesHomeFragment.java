/*
 * Shows the services menu and opens the chosen service screen. Each menu row's click goes to
 * onClick, which picks a fragment by view id and publishes it on the activity-scoped
 * StudentListViewModel's getFragment LiveData. ChangeLocationRequestsFragment uses the same route
 * for its create button.
 */
package app.services.location;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.StudentListViewModel;
import app.base.BaseFragment;
import app.databinding.ContentSectionsBinding;
import app.idcard.IdCardHomeFragment;
import app.incidents.StudentIncidentsFragment;
import app.leaves.StudentLeavesFragment;
import app.parent.notification.NotificationSettingFragment;
import app.parent.payment.PayNowFragment;

import com.oblavia.schooltrackingparent.R;
import androidx.databinding.DataBindingUtil;

public class ServicesHomeFragment extends BaseFragment implements View.OnClickListener {
    public ContentSectionsBinding binding;
    public StudentListViewModel viewModel;

    public ServicesHomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.services_home_fragment, container, false);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public View getSnackbarParent() {
        // This screen gives no snackbar parent, so the snackbar helpers receive null here.
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The activity scope shares this view model with the other screens that publish fragments
        // through it.
        viewModel = new ViewModelProvider(getActivity()).get(StudentListViewModel.class);

        // Listeners are attached here rather than in onCreateView, so the rows respond only once
        // the activity has been created.
        binding.leaveLayout.setOnClickListener(this);
        binding.incidentsLayout.setOnClickListener(this);
        binding.notificationSettingLayout.setOnClickListener(this);
        binding.payNowLayout.setOnClickListener(this);
        binding.newIdCardLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The default is StudentLeavesFragment, so a click from a view whose id matches no case
        // opens the leaves screen.
        BaseFragment homeFragment = new StudentLeavesFragment();
        switch (v.getId()) {
            case R.id.llLeave:
                homeFragment = new StudentLeavesFragment();
                break;
            case R.id.llIncidents:
                homeFragment = new StudentIncidentsFragment();
                break;
            case R.id.llNewIdCard:
                homeFragment = new IdCardHomeFragment();
                break;
            case R.id.llNotificationSetting:
                homeFragment = new NotificationSettingFragment();
                break;
            case R.id.llPayNow:
                homeFragment = new PayNowFragment();
                break;
        }
        // If viewModel is null, the click opens nothing.
        if (viewModel != null)
            viewModel.getFragment().setValue(homeFragment);
    }
}
