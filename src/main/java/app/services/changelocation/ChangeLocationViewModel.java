package app.services.changelocation;

import android.app.Application;

import b.p.a_2;
import b.p.p;

import app.base.BaseFragment;
import app.base.NetworkUtils;
import app.callback.ResponseCallback;

import com.oblavia.schoolparent.modelClass.ChangeLocation;
import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.modelClass.UserInfo;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;
import com.oblavia.schooltrackingparent.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Loads and submits location change requests; results come back through LiveData.
 */
public class ChangeLocationViewModel extends a_2 {
    public p<List<ChangeLocation>> locations;
    public p<Boolean> loading;
    public p<FleetrootResponse> responseLiveData;
    public p<Integer> message;
    public Student student;
    public Application application;
    public BaseFragment baseFragment;
    public UserInfo userInfo;
    public e.a.k.a_2 disposables = new e.a.k.a_2();
    public APIService apiService;

    public ChangeLocationViewModel(Application application) {
        super(application);
        this.application = application;
        userInfo = c.d.a.c.a_2.A(application);
        locations = new p<>();
        loading = new p<>();
        responseLiveData = new p<>();
        apiService = RetrofitClass.GetRetrofitAuthorizeUrl(APIService.class, application);
        // Starts true so the list shows a loading state before the first fetch.
        loading.i(true);
        message = new p<>();
    }

    public void loadChangeRequests(Student student, String type) {
        try {
            this.student = student;
            // History queries do not show the loading state.
            loading.i(!type.contains("History"));
            if (NetworkUtils.isNetworkAvailable()) {
                if (student != null)
                    fetchChangeRequests(type, null);
            } else
                message.i(R.string.internet_not_available);
        } catch (Exception ignore) {
        }
    }

    /**
     * The callback may be null; on error it receives null.
     */
    public final void fetchChangeRequests(String type, ResponseCallback<List<ChangeLocation>> callback) {
        if (application != null)
            baseFragment.showProgress();
        e.a.k.a_2 disposables = this.disposables;
        // Runs on a background thread and delivers results on the main thread.
        e.a.h_2<List<ChangeLocation>> observable =
                apiService.getChangeLocationRequests(type, c.d.a.c.a_2.A(application).getParentID())
                        .d(e.a.q.a_2.a)
                        .a(e.a.j.a.a_2.a());
        e.a.o.a_2 observer = new e.a.o.a_2() {
            @Override
            public void a(Throwable t) {
                baseFragment.showSnackbar(t.getMessage(), -65536, 0);
                baseFragment.dismissProgress();

                // Posting null clears the list observers display.
                ChangeLocationViewModel.this.locations.i(null);
                if (callback != null)
                    callback.onResponse(null);
            }

            @Override
            public void c(Object o) {
                List<ChangeLocation> requestList = (List<ChangeLocation>) o;
                ChangeLocationViewModel.this.locations.i(requestList);

                baseFragment.dismissProgress();
                if (callback != null) {
                    callback.onResponse(requestList);
                }
            }
        };
        observable.b(observer);
        // Tracked so onCleared can stop any delivery to a closed screen.
        disposables.b(observer);
    }

    public void submitChangeRequest(ChangeLocation request) {
        // Both timestamps use the US locale so the digits stay ASCII, for example
        // 2024-01-05T09:30:00.
        request.setRequestOn(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
        request.setCreatedOn(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
        request.setClientID(userInfo.getClientID());
        if (application != null)
            baseFragment.showProgress();
        e.a.k.a_2 disposables = this.disposables;
        e.a.h_2<FleetrootResponse> response = apiService.createChangeLocationRequest(request)
                .d(e.a.q.a_2.a)
                .a(e.a.j.a.a_2.a());
        e.a.o.a_2 observer = new e.a.o.a_2() {
            @Override
            public void a(Throwable t) {
                baseFragment.dismissProgress();
                responseLiveData.i(null);
                // A network error posts both a null response and a generic message.
                message.i(R.string.something_went_wrong);
            }

            @Override
            public void c(Object o) {
                FleetrootResponse response = (FleetrootResponse) o;
                baseFragment.dismissProgress();
                responseLiveData.i(response);
            }
        };
        response.b(observer);
        disposables.b(observer);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Clears the subscriptions, then disposes of the container.
        disposables.c();
        disposables.d();
    }
}
