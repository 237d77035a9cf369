/*
 * Receives the reply to an invoice payment. It posts the reply, or null on failure, to
 * paymentResultLiveData for PaymentResultObserver, and dismisses the progress indicator.
 */
package app.parent.payment;

import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import io.reactivex.observers.DisposableSingleObserver;

public class PaymentCallback extends DisposableSingleObserver {
    public final PaymentViewModel viewModel;

    public PaymentCallback(PaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object obj) {
        FleetrootResponse response = (FleetrootResponse) obj;
        viewModel.paymentResultLiveData.setValue(response);
        viewModel.fragment.dismissProgress();
    }

    @Override
    public void onError(Throwable error) {
        viewModel.paymentResultLiveData.setValue(null);
        // A failure shows the error's own message here, because PaymentResultObserver shows
        // nothing for a null reply.
        viewModel.fragment.showToast(error.getMessage());
        viewModel.fragment.dismissProgress();
    }
}
