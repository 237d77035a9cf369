/*
 * Dialog click listener that starts the server-side logout through the activity's
 * StudentListViewModel. It raises the loading flag, builds the request map from the stored user
 * info, and subscribes a validity observer from app.viewmodel to the service call. That observer
 * handles the result.
 */
package app.main;

import android.content.DialogInterface;

import app.session.AppUtils;
import app.viewmodel.FleetrootValidityObserver;
import app.viewmodel.StudentListViewModel;

import com.oblavia.schoolparent.main.MainActivity;
import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schoolparent.modelClass.UserInfo;

import java.util.HashMap;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class LogoutClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public LogoutClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        StudentListViewModel studentListViewModel = activity.model;
        // Loading is raised before the request so the progress UI appears while the call is in
        // flight.
        studentListViewModel.getLoading().setValue(Boolean.TRUE);
        HashMap<String, String> statusMap = new HashMap<>();
        statusMap.clear();
        // User details come from the stored session, read through the view model's application
        // context.
        UserInfo userInfo = AppUtils.getUserInfo(studentListViewModel.application);
        statusMap.put("clientID", userInfo.getClientID());
        statusMap.put("parentID", userInfo.getParentID());
        // The "email" field carries the stored username.
        statusMap.put("email", userInfo.getUsername());
        // The request runs on the io scheduler and results are observed on the main thread.
        Single<FleetrootResponse> observable = studentListViewModel.service.logoutApplication(statusMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        FleetrootValidityObserver observer = new FleetrootValidityObserver(studentListViewModel);
        observable.subscribe(observer);
        // The subscription is kept in the view model's disposables together with its other
        // subscriptions.
        studentListViewModel.disposables.add(observer);
    }
}
