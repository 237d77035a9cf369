/*
 * Hosts the bottom navigation and swaps child fragments into nav_host_fragment. createFragment
 * maps a tab id to a fragment and records that id in the activity-scoped StudentListViewModel as
 * defaultNavigationId. showFragment then either pops back to an instance tagged with the
 * fragment's class name or commits the new one. On first display it opens the message tab when the
 * arguments carry NotificationType "0", and otherwise the remembered tab. The view model's loading
 * flag drives the shared progress dialog, and the options menu forwards refresh and notification
 * actions.
 */
package app.main;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.StudentListViewModel;
import app.attendance.AttendanceFragment;
import app.base.BaseFragment;
import app.callback.DataCallback;
import app.home.HomeFragment;
import app.notifications.NotificationsFragment;
import app.databinding.BottomNavBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblavia.schooltrackingparent.R;

public class DashboardFragment extends BaseFragment implements BottomNavigationView.OnNavigationItemSelectedListener {


    public BottomNavBinding binding;
    /**
     * Set in onAttach only when the host context implements DataCallback; otherwise it stays null
     * and the notifications action does nothing.
     */
    public DataCallback dashboardListener;
    public StudentListViewModel viewModel;
    public BottomNavigationView bottomNavigation;




    @Override
    public View getSnackbarParent() {
        // Returning null means showSnackbar here can never create a new snackbar.
        return null;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.main_dashboard_fragment, container, false);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not a DataCallback throws ClassCastException, which is ignored.
            dashboardListener = (DataCallback) context;
        } catch (Exception ignored) {

        }
    }


    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onViewCreated, so viewModel is already set when
        // createFragment writes to it below.
        bottomNavigation = binding.bottomNavigation;
        bottomNavigation.setOnNavigationItemSelectedListener(this);
        try {

            // The type is stored as a string: "0" selects the message tab and any other number
            // falls back to the remembered tab. A non-numeric value throws NumberFormatException,
            // which is caught, and no fragment is shown.
            if(getArguments() != null && getArguments().containsKey("NotificationType")){
                int type = Integer.parseInt(getArguments().getString("NotificationType", "-1"));
                if (type == 0){
                    // Setting the selected item runs the listener registered just above, which
                    // goes through onNavigationItemSelected to showFragment.
                    selectMessageTab();
                }else{
                    showFragment(createFragment(viewModel.defaultNavigationId));
                }
            }else {
                showFragment(createFragment(viewModel.defaultNavigationId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Intentionally does not save the fragment state
    }


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {

        // Clearing first drops items the activity or other fragments added before this menu is
        // inflated.
        menu.clear();
        inflater.inflate(R.menu.menu_notifications,menu);
        MenuItem item = menu.findItem(R.id.item_notifications);
        item.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // The notifications fragment is handed to the host through the callback, not shown in this
        // fragment's child container.
        if(item.getItemId() == R.id.item_notifications){
            if(dashboardListener != null)
                dashboardListener.onDataLoaded(new NotificationsFragment());
        }
        if (item.getItemId() == R.id.menuRefresh){
            if (viewModel != null) {
                // Reloading toggles the loading flag, which ProgressDialogObserver turns into
                // showing and hiding the progress dialog.
                viewModel.loadStudents();
            }
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shared with the activity, so the students and the remembered tab are the ones every
        // screen uses.
        viewModel = new ViewModelProvider(requireActivity()).get(StudentListViewModel.class);
        // Bound to the view lifecycle, so the observer stops when this fragment's view is
        // destroyed.
        viewModel.getLoading().observe(getViewLifecycleOwner(), new ProgressDialogObserver(this));
    }

    public void selectMessageTab() {
        try {
            if (binding != null) {
                binding.bottomNavigation.setSelectedItemId(R.id.navigation_message);
                // Remembering the id makes a later showing of this fragment open the message tab.
                viewModel.defaultNavigationId = R.id.navigation_message;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean showFragment(Fragment fragment) {
        try {
            // Each child receives this fragment's arguments, including any NotificationType entry.
            fragment.setArguments(getArguments());
            // The class name serves as both back-stack name and tag, so there is at most one entry
            // per fragment class. An example is HomeFragment under its fully qualified name.
            String title = fragment.getClass().getName();
            FragmentManager fragmentManager = getChildFragmentManager();
            // With flag 0, entries above the named one are popped and it stays on top. For
            // example, with the stack [Dashboard, Home, Attendance], choosing Home pops
            // Attendance. The call returns false when no entry has that name.
            boolean fragmentPopped = fragmentManager.popBackStackImmediate(title, 0);
            // The fragment passed in is committed only when neither the pop nor the tag lookup
            // found an existing one; otherwise it is discarded.
            if (!fragmentPopped && fragmentManager.findFragmentByTag(title) == null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.replace(R.id.nav_host_fragment, fragment, title);
                ft.addToBackStack(title);
                ft.commit();
                Log.d("MainDashboardFragment", "Fragment Not Available = "+title);
                return true;
            }
            // The existing instance is passed to onAttachFragment, which here only calls the
            // superclass.
            onAttachFragment(fragmentManager.findFragmentByTag(title));
            Log.d("MainDashboardFragment", "Fragment Available = "+title);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only after an exception; a false result tells the navigation view not to mark
        // the item as selected.
        return false;

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return showFragment(createFragment(item.getItemId()));
    }

    public final Fragment createFragment(int navigationItemId) {
        Fragment fragment;

        // Only the message and attendance ids are matched. Any other id gets the DashboardFragment
        // from app.dashboard, a different class that shares this one's simple name.
        switch (navigationItemId) {
            case R.id.navigation_message: {
                fragment = new HomeFragment();
                break;
            }
            case R.id.navigation_attendance: {
                fragment = new AttendanceFragment();
                break;
            }
            default:fragment = new app.dashboard.DashboardFragment();
        }
        // Stored even in the default case, so the remembered tab is exactly the id passed in.
        viewModel.defaultNavigationId = navigationItemId;
        return fragment;
    }
}
