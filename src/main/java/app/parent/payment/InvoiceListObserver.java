/*
 * Shows the invoices posted to invoicesLiveData for the selected student. The fragment's invoice
 * list is emptied and refilled with entries whose StudentID contains the selected student's ID. It
 * is then sorted by the invoices' natural order and handed to the adapter together with the
 * history flag, and the progress indicator is dismissed.
 */
package app.parent.payment;

import androidx.lifecycle.Observer;

import app.parent.ui.adapter.InvoiceAdapter;

import com.oblavia.schoolparent.modelClass.Invoices;

import java.util.Collections;
import java.util.List;

public final class InvoiceListObserver implements Observer {
    public final PayNowFragment fragment;

    public InvoiceListObserver(PayNowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PayNowFragment fragment = this.fragment;
        List list = (List) obj;
        // A null list, posted when the request fails, leaves the screen with no invoices rather
        // than the old ones.
        fragment.invoices.clear();
        if (list != null) {
            for (Invoices invoice : (List<Invoices>) list) {
                // selectedStudent is set by updateStudent before it starts the load that leads
                // here.
                if (invoice.getStudentID().contains(fragment.selectedStudent.getStudentID())) {
                    fragment.invoices.add(invoice);
                }
            }
        }
        InvoiceAdapter invoiceAdapter = fragment.adapter;
        List<Invoices> invoices = fragment.invoices;
        boolean showHistory = fragment.viewModel.showHistory;
        invoiceAdapter.invoices = invoices;
        invoiceAdapter.selected = showHistory;
        List adapterInvoices = invoiceAdapter.invoices;
        if (adapterInvoices != null) {
            // Sorting this list also reorders fragment.invoices, because both names refer to the
            // same object.
            Collections.sort(adapterInvoices);
        }
        invoiceAdapter.notifyDataSetChanged();
        fragment.binding.setFeeAdapter(fragment.adapter);
        fragment.dismissProgress();
    }
}
