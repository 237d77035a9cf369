package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblavia.schoolparent.modelClass.Invoices;

/**
 * Base for an invoice card; subclasses bind the invoice and paid flag into these views.
 */
public abstract class InvoiceBinding extends ViewDataBinding {
    public final TextView amountView;
    public final TextView balanceView;
    public final TextView dueDateView;
    public final TextView invoiceNoView;
    public final TextView issueDateView;
    public final Button payButton;
    public final TextView paidView;
    public final TextView remarksView;
    public final TextView statusView;
    public final TextView subtotalView;
    public final TextView taxView;
    public final TextView totalView;
    public Invoices invoice;
    public Boolean paid;

    public abstract void setInvoice(Invoices invoices);

    public abstract void setPaid(Boolean bool);

    /**
     * Parameter order fixes which bindings slot lands in which field; textView, textView2,
     * textView3 and textView4 are accepted but not stored.
     */
    public InvoiceBinding(Object bindingComponent, View root, int localFieldCount, Button payButton, TextView invoiceNoView, TextView textView, TextView issueDateView, TextView dueDateView, TextView amountView, TextView textView2, TextView subtotalView, TextView textView3, TextView taxView, TextView totalView, TextView balanceView, TextView paidView, TextView statusView, TextView textView4, TextView remarksView) {
        super(bindingComponent, root, localFieldCount);
        this.payButton = payButton;
        this.invoiceNoView = invoiceNoView;
        this.issueDateView = issueDateView;
        this.dueDateView = dueDateView;
        this.amountView = amountView;
        this.subtotalView = subtotalView;
        this.taxView = taxView;
        this.totalView = totalView;
        this.balanceView = balanceView;
        this.paidView = paidView;
        this.statusView = statusView;
        this.remarksView = remarksView;
    }
}
