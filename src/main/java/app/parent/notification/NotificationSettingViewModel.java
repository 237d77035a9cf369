/*
 * Holds the notification-setting screen's state across view recreation. It keeps the current
 * student, the host fragment, the LiveData carrying fetch results, save replies and message IDs,
 * and the disposables of in-flight requests. The fragment creates detailLiveData and
 * responseLiveData itself and sets the fragment field, and the request callbacks use that field to
 * manage the progress indicator.
 */
package app.parent.notification;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseFragment;

import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.modelClass.StudentNotificationDetail;
import com.oblavia.schoolparent.retrofitService.APIService;

import io.reactivex.disposables.CompositeDisposable;

public class NotificationSettingViewModel extends AndroidViewModel {
    public Student student;
    public CompositeDisposable disposables = new CompositeDisposable();
    public Application application;
    public APIService apiService;
    public MutableLiveData<Boolean> enabledLiveData;
    public MutableLiveData<StudentNotificationDetail> detailLiveData;
    public MutableLiveData<FleetrootResponse> responseLiveData;
    public BaseFragment fragment;
    public MutableLiveData<Integer> messageLiveData;
    /**
     * False from the constructor and after each save reply; NotificationResultObserver shows a
     * reply only while this is false, and then sets it.
     */
    public boolean saving;

    public NotificationSettingViewModel(Application application) {
        super(application);
        this.application = application;
        messageLiveData = new MutableLiveData<>();
        saving = false;
    }

    /**
     * Created on first access, so every caller gets the same instance without the constructor
     * building it.
     */
    public MutableLiveData<Boolean> getEnabled() {
        if (enabledLiveData == null) {
            enabledLiveData = new MutableLiveData<>();
        }
        return enabledLiveData;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
        // Disposed after clearing, so a request added after the view model is cleared is cancelled
        // at once instead of being kept.
        disposables.dispose();
    }
}
