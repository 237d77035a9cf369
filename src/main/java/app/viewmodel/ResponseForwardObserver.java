/*
 * Forwards a single FleetrootResponse into a live data supplied by the caller, so each request has
 * its own result holder. Loading is cleared on both paths, and a failure shows up as a posted null
 * instead of an error message.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.oblavia.schoolparent.modelClass.FleetrootResponse;

import io.reactivex.observers.DisposableSingleObserver;

public class ResponseForwardObserver extends DisposableSingleObserver<FleetrootResponse> {

    public final StudentListViewModel viewModel;
    public final MutableLiveData<FleetrootResponse> result;

    public ResponseForwardObserver(StudentListViewModel viewModel, MutableLiveData<FleetrootResponse> result) {

        this.viewModel = viewModel;
        this.result = result;
    }

    @Override
    public void onSuccess(FleetrootResponse fleetrootResponse) {
        viewModel.getLoading().setValue(false);
        result.postValue(fleetrootResponse);
    }

    @Override
    public void onError(Throwable e) {
        viewModel.getLoading().setValue(false);
        result.postValue(null);
    }
}
