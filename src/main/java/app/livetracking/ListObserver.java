/*
 * Bridges one RxJava Single result to the caller's LiveData: success casts the value to List and
 * sets it, error sets null, and both call dismissProgress on the view model's fragment.
 */
package app.livetracking;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

// Publishes the loaded list (or null on failure) and ends the loading state either way.
public class ListObserver extends DisposableSingleObserver {
    public final LiveTrackingViewModel trackingViewModel;
    public final MutableLiveData callback;

    public ListObserver(LiveTrackingViewModel trackingViewModel, MutableLiveData callback) {

        this.trackingViewModel = trackingViewModel;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        List response = (List) o;
        // MutableLiveData.setValue must run on the main thread, so the Single has to deliver its
        // result there.
        callback.setValue(response);
        trackingViewModel.fragment.dismissProgress();
    }

    @Override
    public void onError(Throwable e) {

        trackingViewModel.fragment.dismissProgress();
        callback.setValue(null);
    }
}
