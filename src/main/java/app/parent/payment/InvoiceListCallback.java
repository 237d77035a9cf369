package app.parent.payment;

import com.oblavia.schoolparent.modelClass.Invoices;

import java.util.List;

public class InvoiceListCallback extends e.a.o.a_2 {
    public final PaymentViewModel viewModel;

    public InvoiceListCallback(PaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void c(Object obj) {
        List<Invoices> response = (List<Invoices>) obj;
        viewModel.invoicesLiveData.i(response);
        viewModel.fragment.dismissProgress();
    }

    @Override
    public void a(Throwable error) {
        viewModel.fragment.dismissProgress();
        viewModel.invoicesLiveData.i(null);
    }
}
