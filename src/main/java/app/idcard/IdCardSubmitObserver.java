/*
 * Receives the result of an ID card submission on the main thread, hides progress and hands the
 * response to responseLiveData, where the fragment's result observer shows it.
 */
package app.idcard;

import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schooltrackingparent.R;

import io.reactivex.observers.DisposableSingleObserver;

public class IdCardSubmitObserver extends DisposableSingleObserver {
    public final IdCardViewModel viewModel;

    public IdCardSubmitObserver(IdCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable th) {
        viewModel.fragment.dismissProgress();
        // A null response dismisses the dialog without a toast and leaves resultShown false, so
        // the message posted next is shown.
        viewModel.responseLiveData.setValue(null);
        viewModel.messageLiveData.setValue(R.string.something_went_wrong);
    }

    @Override
    public void onSuccess(Object obj) {
        FleetrootResponse fleetrootResponse = (FleetrootResponse) obj;
        viewModel.fragment.dismissProgress();
        viewModel.responseLiveData.setValue(fleetrootResponse);
        viewModel.adapter.notifyDataSetChanged();
    }
}
