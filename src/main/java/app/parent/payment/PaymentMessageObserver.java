/*
 * Shows a toast for each string resource ID posted to PaymentViewModel.messageLiveData, such as
 * the no-internet or select-student message.
 */
package app.parent.payment;

import androidx.lifecycle.Observer;

public final class PaymentMessageObserver implements Observer {
    public final PayNowFragment fragment;

    public PaymentMessageObserver(PayNowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PayNowFragment fragment = this.fragment;
        fragment.showToast(fragment.getString(((Integer) obj).intValue()));
    }
}
