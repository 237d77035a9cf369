/*
 * Reports a payment reply posted to paymentResultLiveData and refreshes the invoice list. While
 * paymentDone is false, which onItemClick sets before each payment, it toasts success for a valid
 * reply or one message per response code otherwise. It then marks the result shown and reloads the
 * selected student's invoices.
 */
package app.parent.payment;

import androidx.lifecycle.Observer;

import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schooltrackingparent.R;

public final class PaymentResultObserver implements Observer {
    public final PayNowFragment fragment;

    public PaymentResultObserver(PayNowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PayNowFragment fragment = this.fragment;
        FleetrootResponse fleetrootResponse = (FleetrootResponse) obj;
        PaymentViewModel paymentViewModel = fragment.viewModel;
        // report the result once, then reload the invoices
        if (paymentViewModel.paymentDone == false) {
            if (fleetrootResponse != null && fleetrootResponse.isValid()) {
                fragment.showToast(fragment.getString(R.string.payment_sucessfully_done));
            } else if (fleetrootResponse != null && fleetrootResponse.getResponseCodes() != null) {
                for (Integer intValue : fleetrootResponse.getResponseCodes()) {
                    fragment.showToast(FleetrootResponse.getWarmingMessageByCode(intValue, fragment.getContext()));
                }
            }
            paymentViewModel.paymentDone = true;
            fragment.updateStudent(fragment.selectedStudent, null);
        } else {
            // A redelivered value, such as the retained reply handed to a new view's observer,
            // neither toasts nor reloads.
            paymentViewModel.paymentDone = true;
        }
    }
}
