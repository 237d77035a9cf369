/*
 * Screen that loads and saves a student's notification settings. updateStudent runs from
 * onViewCreated and on every selected-student change, and fetches that student's settings;
 * NotificationDetailCallback posts them to detailLiveData and NotificationDetailObserver fills the
 * adapter. Tapping the action button posts the adapter's chosen type IDs together with the loaded
 * settings, and NotificationUpdateCallback and NotificationResultObserver report the reply. The
 * view model is the shared state: it holds this fragment as its host, its LiveData and the request
 * disposables, which onDetach clears.
 */
package app.parent.notification;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.base.NetworkUtils;
import app.databinding.StudentSelectionBinding;
import app.parent.ui.adapter.NotificationSettingAdapter;
import app.session.AppUtils;
import app.viewmodel.StudentListViewModel;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.modelClass.StudentNotificationDetail;
import com.oblavia.schoolparent.modelClass.UserInfo;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;
import com.oblavia.schooltrackingparent.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NotificationSettingFragment extends BaseFragment implements View.OnClickListener {
    public StudentSelectionBinding binding;
    public NotificationSettingViewModel viewModel;

    public NotificationSettingAdapter adapter;
    public Student student;
    /**
     * Last detail delivered by NotificationDetailObserver; null when the fetch failed or returned
     * nothing.
     */
    public StudentNotificationDetail notificationDetail;
    /**
     * Created once in onCreate, handed to each adapter, and refilled in place by
     * NotificationDetailObserver.
     */
    public List<Integer> selectedTypes;

    @Override
    public void onClick(View view) {
        // Each failed precondition ends differently: no network gives a toast, no student gives a
        // red snackbar, and no detail in the adapter yet does nothing at all.
        if (NetworkUtils.isNetworkAvailable()) {
            if (student != null) {
                if (adapter != null && adapter.notificationDetail != null) {
                    UserInfo userInfo = AppUtils.getUserInfo(getContext());
                    // The request body combines the selected student's client, school and student
                    // IDs, the type IDs currently picked in the adapter and the settings list from
                    // the loaded detail.
                    StudentNotificationDetail saveDetail = new StudentNotificationDetail();
                    saveDetail.setClientID(userInfo.getClientID());
                    saveDetail.setSchoolID(student.getSchool().getSchoolID());
                    saveDetail.setStudentID(student.getStudentID());
                    saveDetail.setNotificationTypeList(adapter.typeIds);
                    saveDetail.setNotificationSettingList(adapter.notificationDetail.getNotificationSettingList());
                    NotificationSettingViewModel model = viewModel;
                    // Any exception while building or subscribing the request is caught and
                    // dropped, so in that case the save simply does not start.
                    try {
                        new Gson().toJson(saveDetail);
                        if (model.application != null) {
                            model.fragment.showProgress();
                        }
                        // A fresh authorized service is built for each save and also stored on the
                        // view model.
                        APIService service = model.apiService = RetrofitClass.GetRetrofitAuthorizeUrl(APIService.class, model.application);
                        Single<FleetrootResponse> observable = service.postEnableDisableNotifications(saveDetail)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                        NotificationUpdateCallback callback = new NotificationUpdateCallback(model);
                        observable.subscribe(callback);
                        // Added to disposables so onDetach or onCleared can cancel an unfinished
                        // save before its callback runs.
                        model.disposables.add(callback);
                    } catch (Exception ignored) {
                    }
                }
            } else showSnackbar(getString(R.string.select_student), Color.RED, Snackbar.LENGTH_LONG);
        } else showToast(getString(R.string.internet_not_available));
    }

    @Override
    public View getSnackbarParent() {
        return binding.btnAction;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onViewCreated so the list lives as long as the fragment;
        // each view creation hands this same list to its new adapter.
        selectedTypes = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.notification_setting_fragment, container, false);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnAction.setOnClickListener(this);
        // A new adapter is built on every view creation, and it shares the fragment-lifetime
        // selectedTypes list.
        adapter = new NotificationSettingAdapter(selectedTypes, getContext());
        binding.setAdapter(adapter);
        // Scoped to the fragment, so the same view model, with its LiveData and their last values,
        // survives view recreation.
        viewModel = new ViewModelProvider(this).get(NotificationSettingViewModel.class);
        viewModel.messageLiveData.observe(getViewLifecycleOwner(), new NotificationMessageObserver(this));
        // The selected student lives in an activity-scoped view model that PayNowFragment also
        // observes; each change reruns updateStudent through StudentChangeObserver.
        new ViewModelProvider(getActivity()).get(StudentListViewModel.class).getSelectedStudent().observe(getViewLifecycleOwner(), new StudentChangeObserver(this));
        // Must be set before updateStudent or onClick run, because they and both request callbacks
        // reach showProgress and dismissProgress through this reference.
        viewModel.fragment = this;
        // Created only when missing. The view model outlives the view, and keeping the existing
        // LiveData lets the new observer receive the last detail again instead of starting empty.
        if (viewModel.detailLiveData == null) {
            viewModel.detailLiveData = new MutableLiveData<>();
        }
        viewModel.detailLiveData.observe(getViewLifecycleOwner(), new NotificationDetailObserver(this));
        if (viewModel.responseLiveData == null) {
            viewModel.responseLiveData = new MutableLiveData<>();
        }
        // The retained save reply is redelivered to this new observer too;
        // NotificationResultObserver's saving flag keeps it from being toasted twice.
        viewModel.responseLiveData.observe(getViewLifecycleOwner(), new NotificationResultObserver(this));
        binding.setViewModel(viewModel);
        // The argument is read only when no student is set yet, so a student chosen later is not
        // overwritten on view recreation.
        if (student == null && getArguments() != null)
            student = getArguments().getParcelable("Student");
        // Starts the first fetch directly; with the network up and no student, it shows the
        // select-student snackbar instead.
        updateStudent(student, null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels pending requests so no callback runs after the fragment leaves its activity;
        // clear, unlike dispose, keeps the composite usable if the fragment is attached again.
        if (viewModel != null) viewModel.disposables.clear();
    }

    /**
     * The outcome depends on the state. With no view model yet, only the binding is updated. With
     * no network, the screen is disabled. A null student shows an indefinite red snackbar.
     * Otherwise a request goes out, and its result arrives through NotificationDetailCallback.
     */
    public void updateStudent(Student student, String schoolID) {
        this.student = student;
        binding.setStudent(student);
        if (viewModel != null) {
            if (NetworkUtils.isNetworkAvailable()) {
                if (student != null) {
                    NotificationSettingViewModel model = viewModel;
                    model.student = student;
                    if (NetworkUtils.isNetworkAvailable()) {
                        try {
                            BaseFragment host = model.fragment;
                            if (host.getContext() != null) {
                                host.showProgress();
                            }
                            // The host fragment's params map is cleared before it is refilled, so
                            // keys from an earlier request never carry over.
                            HashMap<String, String> params = model.fragment.params;
                            params.clear();
                            params.put("ClientID", AppUtils.getUserInfo(model.application).getClientID());
                            Student current = model.student;
                            // empty GUID when the student has no school
                            params.put("SchoolID",
                                    current != null && current.getSchool() != null ? model.student.getSchool().getSchoolID()
                                    : "00000000-0000-0000-0000-000000000000");
                            params.put("StudentID", model.student.getStudentID());
                            APIService service = model.apiService = RetrofitClass.GetRetrofitAuthorizeUrl(APIService.class, model.application);
                            // The three IDs go to the server as a single JSON object string built
                            // by Gson from the map.
                            Single<StudentNotificationDetail> observable = service.getNotificationSetting(new Gson().toJson(params))
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                            NotificationDetailCallback callback = new NotificationDetailCallback(model);
                            observable.subscribe(callback);
                            model.disposables.add(callback);
                        } catch (Exception ignored) {
                        }
                    } else model.messageLiveData.setValue(R.string.internet_not_available);
                } else showSnackbar(getString(R.string.please_select_student), Color.RED, Snackbar.LENGTH_INDEFINITE);
            } else viewModel.getEnabled().setValue(false);
        }
    }

    @Override
    public void onStop() {
        // Dismissed here so the progress indicator from an unfinished request does not stay up
        // while the screen is stopped.
        dismissProgress();
        super.onStop();
    }
}
