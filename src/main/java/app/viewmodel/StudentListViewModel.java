/*
 * Holds the parent's student list and the selected student. The constructor reads the stored user,
 * builds an authorized API service and a spinner adapter backed by the same students list, so
 * refilling that list and notifying the adapter updates the spinner. loadStudents fetches the list
 * and StudentsObserver fills it, then resolves the last query through selectStudent. The other
 * calls confirm a student's arrival or change the password, and each reports through lazily
 * created live data.
 */
package app.viewmodel;

import android.app.Application;
import android.util.Log;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import app.base.NetworkUtils;
import app.callback.DataCallback;
import app.session.AppUtils;

import com.oblavia.schoolparent.helper.SchoolParentBaseActivity;
import com.oblavia.schoolparent.modelClass.ChangePassword;
import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.modelClass.UserInfo;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;
import com.oblavia.schooltrackingparent.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class StudentListViewModel extends AndroidViewModel implements DataCallback  {

    /**
     * Shared with the adapter, and StudentsObserver refills it in place; assigning a new list
     * would leave the adapter showing the old one.
     */
    public List<Student> students;
    public CompositeDisposable disposables = new CompositeDisposable();
    public Application application;

    public MutableLiveData<Student> selectedStudent;
    public MutableLiveData<String> errorMessage;
    public MutableLiveData<Boolean> confirmed;
    public MutableLiveData<Boolean> loading;
    public MutableLiveData<Fragment> fragment;
    public MutableLiveData<ArrayAdapter> adapterLiveData;

    public String searchQuery;
    /**
     * Result of the last search in selectStudent; it only means something right after that loop.
     */
    public boolean studentFound;
    public UserInfo userInfo;
    public ArrayAdapter<Student> adapter;
    public APIService service;
    public SchoolParentBaseActivity activity;
    public int defaultNavigationId = R.id.navigation_dashboard;

    public StudentListViewModel(Application application) {
        super(application);

        this.application = application;
        userInfo = AppUtils.getUserInfo(application);
        students = new ArrayList<>();
        disposables = new CompositeDisposable();
        service = RetrofitClass.GetRetrofitAuthorizeUrl(APIService.class, application);

        adapter = new ArrayAdapter<>
                (application.getApplicationContext(), android.R.layout.simple_spinner_item, students);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        adapterLiveData = new MutableLiveData<>();
    }

    public void loadStudents() {
        // Without a connection no request is made, and observers of the selection receive null.
        if (NetworkUtils.isConnected()) {
            getLoading().setValue(true);
            HashMap<String, String> params = new HashMap<>();
            params.put("ClientID", userInfo.getClientID());
            params.put("ParentID", userInfo.getParentID());
            String jsonParams = new Gson().toJson(params);
            Log.d("Student", "" + jsonParams);
            // Clearing disposes every subscription still pending in this view model, including
            // password-change and confirmation calls, before the new list request is added.
            disposables.clear();
            disposables.add(service.getStudentsList(jsonParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new StudentsObserver(this)));
        } else {
            getSelectedStudent().setValue(null);
        }
    }

    /**
     * Each live data getter creates its holder on first call, so reading a field directly before
     * that can give null.
     */
    public MutableLiveData<Boolean> getLoading() {
        if (loading == null) {
            loading = new MutableLiveData<>();
        }
        return loading;
    }

    public MutableLiveData<Boolean> getConfirmed() {
        if (confirmed == null) {
            confirmed = new MutableLiveData<>();
        }
        return confirmed;
    }

    public MutableLiveData<Fragment> getFragment() {
        if (fragment == null) {
            fragment = new MutableLiveData<>();
        }
        return fragment;
    }

    public MutableLiveData<Student> getSelectedStudent() {
        if (selectedStudent == null) {
            selectedStudent = new MutableLiveData<>();
        }
        return selectedStudent;
    }

    public MutableLiveData<String> getErrorMessage() {
        if (errorMessage  == null){
            errorMessage  = new MutableLiveData<>();
        }
        return errorMessage ;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposing also cancels any request still running, so no observer writes to this view
        // model after it is cleared.
        disposables.dispose();
    }

    public void selectStudent(String query) {
        searchQuery = query;
        // A null query also starts a load; when it finishes, StudentsObserver finds searchQuery
        // null and selects the first student.
        if (students == null || students.size() == 0 || query == null) {
            // A load in flight selects the asked student when it arrives; starting another would
            // cancel it.
            if (getLoading().getValue() != Boolean.TRUE)
                loadStudents();
            return;
        }

        //Select student from the existing spinner
        for (Student student : students) {
            // Matching uses contains, so the first id that includes the query wins: with ids 123
            // and 12 in that order, query 12 selects 123.
            if (student.getStudentID().contains(query)) {
                studentFound = true;
                getSelectedStudent().setValue(student);
                break;
            } else studentFound = false;
        }
        //Student not found in the list, select first student
        if (!studentFound) {
            // The list is non-empty here, because the empty case returned earlier.
            getSelectedStudent().setValue(students.get(0));
        }

    }

    public List<Student> getStudents() {
        return students;
    }

    /**
     * The student id asked for last; selectStudent stores it.
     */
    public String getSearchQuery() {
        return searchQuery;
    }

    /**
     * Keeps the host activity, which opens the student picker from the toolbar.
     */
    public void setHostActivity(SchoolParentBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Sends the change-password form; the answer arrives in the returned live data, null on
     * failure.
     */
    public MutableLiveData<FleetrootResponse> changePassword(ChangePassword changePassword) {
        getLoading().setValue(true);
        // A new holder per call, so an observer of one request never sees another request's
        // answer.
        MutableLiveData<FleetrootResponse> result = new MutableLiveData<>();
        disposables.add(service.changePassword(changePassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseForwardObserver(this, result)));
        return result;
    }

    /**
     * Tells the server that the parent confirms the student has reached them.
     */
    public void confirmStudentReached(String studentId) {
        // Unlike the other requests this does not set loading to true, though ConfirmationObserver
        // still sets it to false.
        HashMap<String, String> params = new HashMap<>();
        params.put("ClientID", userInfo.getClientID());
        params.put("ParentID", userInfo.getParentID());
        params.put("StudentID", studentId);
        disposables.add(service.confirmStudentReached(new Gson().toJson(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ConfirmationObserver(this)));
    }

    @Override
    public void onDataLoaded(Object object) {
        try {
            Student student = (Student) object;
            getSelectedStudent().setValue(student);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
