/*
 * Ends one helpers request for a DashboardViewModel, and the LiveData passed in lets the screen
 * tell a failure (null) from an empty list.
 */
package app.dashboard;

import androidx.lifecycle.MutableLiveData;

import com.oblavia.schoolparent.modelClass.Driver;

import java.util.List;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Publishes the loaded helpers (or null on failure) and ends the shared loading state either way.
 */
public class HelpersObserver extends DisposableSingleObserver<List<Driver>> {
    public final DashboardViewModel viewModel;
    public final MutableLiveData<List<Driver>> callback;

    public HelpersObserver(DashboardViewModel viewModel, MutableLiveData<List<Driver>> callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<Driver> drivers) {
        // LiveData.setValue must run on the main thread, so the observed request has to deliver
        // there, and viewModel.state must already be set.
        viewModel.state.getLoading().setValue(Boolean.FALSE);
        callback.setValue(drivers);
    }

    @Override
    public void onError(Throwable e) {
        viewModel.state.getLoading().setValue(Boolean.FALSE);
        callback.setValue(null);
    }
}
