package app.main;

import android.content.DialogInterface;

import app.viewmodel.FleetrootValidityObserver;
import app.viewmodel.StudentListViewModel;

import com.oblavia.schoolparent.main.MainActivity;
import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schoolparent.modelClass.UserInfo;

import java.util.HashMap;

public final class LogoutClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public LogoutClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        StudentListViewModel studentListViewModel = activity.viewModel;
        // Loading is switched on before the request; the observer must switch it off.
        studentListViewModel.getLoading().i(Boolean.TRUE);
        HashMap<String, String> statusMap = new HashMap<>();
        statusMap.clear();
        UserInfo userInfo = c.d.a.c.a_2.A(studentListViewModel.application);
        // The logout request identifies the user by client ID, parent ID and username stored as
        // "email".
        statusMap.put("clientID", userInfo.getClientID());
        statusMap.put("parentID", userInfo.getParentID());
        statusMap.put("email", userInfo.getUsername());
        e.a.k.a_2 compositeDisposable = studentListViewModel.disposables;
        // The request runs on the scheduler from e.a.q.a_2 and results are observed on the one
        // from e.a.j.a.a_2.
        e.a.h_2<FleetrootResponse> observable = studentListViewModel.service.logoutApplication(statusMap).d(e.a.q.a_2.a).a(e.a.j.a.a_2.a());
        FleetrootValidityObserver observer = new FleetrootValidityObserver(studentListViewModel);
        observable.b(observer);
        // Added to the view model's disposables so the request can be cancelled along with it.
        compositeDisposable.b(observer);
    }
}
