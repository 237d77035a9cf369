/*
 * Abstract binding base for an invoice layout. It keeps twelve of the sixteen views passed in and
 * declares the invoice and paid variables, whose setters are left abstract for a subclass. The
 * parameters textView through textView4 are accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblavia.schoolparent.modelClass.Invoices;

public abstract class InvoiceBinding extends ViewDataBinding {
    public final TextView endOnView;
    public final TextView invoiceOnView;
    public final TextView dueOnOrRefCaption;
    public final TextView invoiceAmountView;
    public final TextView dueOnOrRefView;
    public final Button payButton;
    public final TextView schoolNameView;
    public final TextView studentInfoView;
    public final TextView startOnView;
    public final TextView descriptionOrNoteView;
    public final TextView paymentMethodView;
    public final TextView invoiceNumberView;
    /**
     * Neither variable is read or written in this class; the abstract setters below are declared
     * for changing them.
     */
    public Invoices invoice;
    public Boolean paid;

    public abstract void setInvoice(Invoices invoices);

    public abstract void setPaid(Boolean bool);

    /**
     * The view parameters follow the layout's slot order, which differs from the field order, so a
     * subclass's super call must match this signature position by position.
     */
    public InvoiceBinding(Object bindingComponent, View root, int localFieldCount, Button payButton, TextView invoiceAmountView, TextView textView, TextView dueOnOrRefView, TextView dueOnOrRefCaption, TextView endOnView, TextView textView2, TextView descriptionOrNoteView, TextView textView3, TextView paymentMethodView, TextView invoiceNumberView, TextView invoiceOnView, TextView schoolNameView, TextView startOnView, TextView textView4, TextView studentInfoView) {
        super(bindingComponent, root, localFieldCount);
        this.payButton = payButton;
        this.invoiceAmountView = invoiceAmountView;
        this.dueOnOrRefView = dueOnOrRefView;
        this.dueOnOrRefCaption = dueOnOrRefCaption;
        this.endOnView = endOnView;
        this.descriptionOrNoteView = descriptionOrNoteView;
        this.paymentMethodView = paymentMethodView;
        this.invoiceNumberView = invoiceNumberView;
        this.invoiceOnView = invoiceOnView;
        this.schoolNameView = schoolNameView;
        this.startOnView = startOnView;
        this.studentInfoView = studentInfoView;
    }
}
