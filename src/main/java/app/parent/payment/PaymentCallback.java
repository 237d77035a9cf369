package app.parent.payment;

import com.oblavia.schoolparent.modelClass.FleetrootResponse;

public class PaymentCallback extends e.a.o.a_2 {
    public final PaymentViewModel viewModel;

    public PaymentCallback(PaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void c(Object obj) {
        FleetrootResponse response = (FleetrootResponse) obj;
        viewModel.paymentResultLiveData.i(response);
        viewModel.fragment.dismissProgress();
    }

    @Override
    public void a(Throwable error) {
        viewModel.paymentResultLiveData.i(null);
        viewModel.fragment.showToast(error.getMessage());
        viewModel.fragment.dismissProgress();
    }
}
