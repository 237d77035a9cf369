/*
 * Receives the invoice-history list that PaymentViewModel.loadInvoices requests in history mode.
 * It posts the list, or null on failure, to invoicesLiveData for InvoiceListObserver, and then
 * dismisses the progress indicator.
 */
package app.parent.payment;

import com.oblavia.schoolparent.modelClass.Invoices;

import java.util.List;
import io.reactivex.observers.DisposableSingleObserver;

public class InvoiceHistoryCallback extends DisposableSingleObserver {
    public final PaymentViewModel viewModel;

    public InvoiceHistoryCallback(PaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object obj) {
        List<Invoices> response = (List<Invoices>) obj;
        viewModel.invoicesLiveData.setValue(response);
        viewModel.fragment.dismissProgress();
    }

    @Override
    public void onError(Throwable error) {
        viewModel.invoicesLiveData.setValue(null);
        viewModel.fragment.dismissProgress();
    }
}
