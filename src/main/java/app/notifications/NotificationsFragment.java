/*
 * Loads and lists a parent's notifications for one chosen day. onViewCreated starts on today and
 * wires the date icon, the retry notice, the all-students box and the selected-student observer.
 * The date picker, the retry tap, the box and each student change all lead to loadNotifications.
 * loadNotifications posts the user, student and date as JSON. NotificationsObserver gets the
 * answer on the main thread and hands it to showNotifications, which refills the list shared with
 * the adapter. selectedDate, the notifications list and the disposables are the state these calls
 * share.
 */
package app.notifications;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;
import app.base.NetworkUtils;
import app.callback.DateCallback;
import app.databinding.DateSelectionBindingBase;
import app.dialog.DatePickerFragment;
import app.session.AppUtils;
import app.viewmodel.StudentListViewModel;

import com.google.gson.Gson;
import com.oblavia.schoolparent.modelClass.Notification_new;
import com.oblavia.schoolparent.modelClass.UserInfo;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;
import com.oblavia.schooltrackingparent.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The parent's notifications of one day, for the selected student or, with "all students"
 * checked, for every child. The date header opens a date picker.
 */
public class NotificationsFragment extends BaseFragment implements View.OnClickListener, DateCallback, CompoundButton.OnCheckedChangeListener {
    public DateSelectionBindingBase binding;
    /**
     * The day shown, as "yyyy-MM-dd" (Locale.US, so the request always has ASCII digits).
     */
    public String selectedDate;
    public DatePickerFragment datePicker;
    public CheckBox allStudentsBox;
    public List<Notification_new> notifications = new ArrayList<>();
    public NotificationAdapter adapter;
    /**
     * Holds at most the one request in flight, because loadNotifications clears it before adding a
     * new one.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View getSnackbarParent() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, container, false);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The format and locale match the ones updateDateLabels and the picker use, so
        // selectedDate always parses back.
        selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        updateDateLabels();
        binding.layoutDateSelection.dateIcon.setOnClickListener(this);
        // a tap anywhere on the offline notice retries
        binding.internetLoss.setOnClickListener(this);
        allStudentsBox = view.findViewById(R.id.cbAllStudents);
        allStudentsBox.setOnCheckedChangeListener(this);
        adapter = new NotificationAdapter(notifications);
        binding.rvList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvList.setAdapter(adapter);
        new ViewModelProvider(requireActivity()).get(StudentListViewModel.class)
                .getSelectedStudent().observe(getViewLifecycleOwner(), new StudentObserver(this));
    }

    @Override
    public void onDestroyView() {
        // Disposes a pending request so its observer cannot touch the binding after the view is
        // gone.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        // Hides the progress indicator if the screen stops while a request is still running.
        dismissProgress();
        super.onStop();
    }

    /**
     * DatePickerFragment reports the chosen date ("yyyy-MM-dd") through this method.
     */
    @Override
    public void onDateSelected(String date) {
        selectedDate = date;
        updateDateLabels();
        loadNotifications();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.internetLoss) {
            loadNotifications();
        } else if (view.getId() == R.id.ivDate) {
            // Dismisses a picker still showing, so repeated taps leave only one open.
            if (datePicker != null) {
                datePicker.dismiss();
            }
            datePicker = new DatePickerFragment();
            datePicker.show(getParentFragmentManager(), "datePicker");
            // Setting the listener after show still works, because the picker reports a date only
            // after the user picks one.
            datePicker.listener = this;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Either state of the box triggers a reload. loadNotifications reads the box itself to
        // choose the StudentID.
        loadNotifications();
    }

    public final void updateDateLabels() {
        try {
            // selectedDate is parsed in Locale.US, the locale it was written in. The labels are
            // then formatted in the device locale, for example "MMM yyyy" for the header and "EEEE
            // dd" for the day line.
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(selectedDate);
            binding.layoutDateSelection.yearText.setText(new SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(date));
            binding.layoutDateSelection.dateText.setText(new SimpleDateFormat("EEEE dd", Locale.getDefault()).format(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the notifications of selectedDate: for every child when "all students" is checked
     * or no student is selected (an empty StudentID), else for the selected one. Offline, the
     * retry layout replaces the list.
     */
    public final void loadNotifications() {
        // Offline, the method returns before showing progress or sending anything. A tap on the
        // notice calls it again.
        if (!NetworkUtils.isNetworkAvailable()) {
            binding.rlContent.setVisibility(View.GONE);
            binding.internetLoss.setVisibility(View.VISIBLE);
            return;
        }
        binding.rlContent.setVisibility(View.VISIBLE);
        binding.internetLoss.setVisibility(View.GONE);
        UserInfo userInfo = AppUtils.getUserInfo(requireContext());
        // Clearing first keeps keys from an earlier call out of the new request.
        params.clear();
        params.put("UserID", userInfo.getParentID());
        // When the box is checked, the StudentID is "" even if a student is selected. When the box
        // is unchecked and no student is selected, it is "" as well.
        params.put("StudentID", allStudentsBox.isChecked() || student == null ? "" : student.getStudentID());
        params.put("Date", selectedDate);
        // The whole map goes to the API as one JSON string.
        String jsonString = new Gson().toJson(params);
        Log.d("Notifications", "Fetch Notifications para = " + jsonString);
        showProgress();
        // Disposes any earlier request before adding the new one. A slower, older answer then
        // cannot overwrite the list for the new date or student.
        disposables.clear();
        disposables.add(RetrofitClass.GetRetrofitAuthorizeUrl(APIService.class, requireContext()).getNotifications(jsonString)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new NotificationsObserver(this)));
    }

    /**
     * Shows the list, or the "no notifications" text when it is empty or could not be loaded.
     */
    public final void showNotifications(List<Notification_new> list) {
        // Progress is dismissed on both success and failure, because NotificationsObserver routes
        // both here.
        dismissProgress();
        notifications.clear();
        // A null list, as the error path passes, leaves the list empty, so the "no notifications"
        // text shows.
        if (list != null) {
            notifications.addAll(list);
        }
        adapter.notifyDataSetChanged();
        binding.tvNoBroadcasts.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
