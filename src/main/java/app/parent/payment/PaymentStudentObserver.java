/*
 * Passes each change of the activity-wide selected student, possibly null, to
 * PayNowFragment.updateStudent, which loads that student's invoices.
 */
package app.parent.payment;

import androidx.lifecycle.Observer;

import com.oblavia.schoolparent.modelClass.Student;

public final class PaymentStudentObserver implements Observer {
    public final PayNowFragment fragment;

    public PaymentStudentObserver(PayNowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        fragment.updateStudent((Student) obj, null);
    }
}
