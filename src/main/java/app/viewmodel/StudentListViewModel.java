package app.viewmodel;

import android.app.Application;
import android.util.Log;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import b.p.a_2;
import b.p.p;

import c.d.c.k_2;

import app.base.NetworkUtils;
import app.callback.DataCallback;

import com.oblavia.schoolparent.helper.SchoolParentBaseActivity;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.modelClass.UserInfo;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;
import com.oblavia.schooltrackingparent.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StudentListViewModel extends a_2 implements DataCallback  {

    public List<Student> students;
    public e.a.k.a_2 disposables = new e.a.k.a_2();
    public Application application;

    public p<Student> selectedStudent;
    public p<String> errorMessage;
    public p<Boolean> confirmed;
    public p<Boolean> loading;
    public p<Fragment> fragment;
    public p<ArrayAdapter> adapterLiveData;

    public String searchQuery;
    public boolean studentFound;
    public UserInfo userInfo;
    public ArrayAdapter<Student> adapter;
    public APIService service;
    public SchoolParentBaseActivity activity;
    public int defaultNavigationId = R.id.navigation_dashboard;

    public StudentListViewModel(Application application) {
        super(application);

        this.application = application;
        userInfo = c.d.a.c.a_2.A(application);
        students = new ArrayList<>();
        disposables = new e.a.k.a_2();
        service = RetrofitClass.GetRetrofitAuthorizeUrl(APIService.class, application);

        adapter = new ArrayAdapter<>
                (application.getApplicationContext(), android.R.layout.simple_spinner_item, students);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        adapterLiveData = new p<>();
    }

    public void loadStudents() {
        if (NetworkUtils.isConnected()) {
            getLoading().i(true);
            HashMap<String, String> params = new HashMap<>();
            params.put("ClientID", userInfo.getClientID());
            params.put("ParentID", userInfo.getParentID());
            String jsonParams = new k_2().g(params);
            Log.d("Student", "" + jsonParams);
            disposables.c();
            disposables.b(service.getStudentsList(jsonParams)
                    .d(e.a.q.a_2.a)
                    .a(e.a.j.a.a_2.a())
                    .e(new StudentsObserver(this)));
        } else {
            getSelectedStudent().i(null);
        }
    }

    public p<Boolean> getLoading() {
        if (loading == null) {
            loading = new p<>();
        }
        return loading;
    }

    public p<Boolean> getConfirmed() {
        if (confirmed == null) {
            confirmed = new p<>();
        }
        return confirmed;
    }

    public p<Fragment> getFragment() {
        if (fragment == null) {
            fragment = new p<>();
        }
        return fragment;
    }

    public p<Student> getSelectedStudent() {
        if (selectedStudent == null) {
            selectedStudent = new p<>();
        }
        return selectedStudent;
    }

    public p<String> getErrorMessage() {
        if (errorMessage  == null){
            errorMessage  = new p<>();
        }
        return errorMessage ;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.d();
    }

    public void selectStudent(String query) {
        searchQuery = query;
        if (students == null || students.size() == 0 || query == null) {
            loadStudents();
            return;
        }

        //Select student from the existing spinner
        for (Student student : students) {
            if (student.getStudentID().contains(query)) {
                studentFound = true;
                getSelectedStudent().i(student);
                break;
            } else studentFound = false;
        }
        //Student not found in the list, select first student
        if (!studentFound) {
            getSelectedStudent().i(students.get(0));
        }

    }

    @Override
    public void onDataLoaded(Object object) {
        try {
            Student student = (Student) object;
            getSelectedStudent().i(student);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
