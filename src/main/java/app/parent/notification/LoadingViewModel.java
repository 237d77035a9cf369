package app.parent.notification;

import android.app.Application;

import b.p.p;

import app.base.BaseFragment;

import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.modelClass.StudentNotificationDetail;
import com.oblavia.schoolparent.retrofitService.APIService;

public class LoadingViewModel extends b.p.a_2 {
    public Student student;
    public e.a.k.a_2 disposables = new e.a.k.a_2();
    public Application application;
    public APIService apiService;
    public p<Boolean> enabledLiveData;
    public p<StudentNotificationDetail> detailLiveData;
    public p<FleetrootResponse> responseLiveData;
    public BaseFragment fragment;
    public p<Integer> messageLiveData;
    public boolean saving;

    public LoadingViewModel(Application application) {
        super(application);
        this.application = application;
        messageLiveData = new p<>();
        saving = false;
    }

    public p<Boolean> getEnabled() {
        if (enabledLiveData == null) {
            enabledLiveData = new p<>();
        }
        return enabledLiveData;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.c();
        disposables.d();
    }
}
