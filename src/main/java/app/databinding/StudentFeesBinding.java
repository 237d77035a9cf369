/*
 * Base type for the fee screen binding. It keeps the pay button, the fee list and the total label,
 * plus the three variables that the concrete binding reads in its bind pass and writes in its
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.parent.ui.adapter.InvoiceAdapter;
import app.parent.payment.PaymentViewModel;
import com.oblavia.schoolparent.modelClass.Student;

public abstract class StudentFeesBinding extends ViewDataBinding {
    public final Button btnPayNow;
    public final RecyclerView rvFees;
    public final TextView tvTotal;
    /**
     * Set only through the abstract setters below, which in the concrete binding also mark the
     * matching dirty bit.
     */
    public Student mStudent;
    public InvoiceAdapter mFeeAdapter;
    public PaymentViewModel mViewModel;

    public abstract void setFeeAdapter(InvoiceAdapter invoiceAdapter);

    public abstract void setStudent(Student student);

    public abstract void setViewModel(PaymentViewModel paymentViewModel);

    public StudentFeesBinding(Object obj, View view, int i, Button button, ImageView imageView, RecyclerView recyclerView, LinearLayout linearLayout, CardView cardView, TextView textView, TextView textView2) {
        // The int is the number of observed local fields passed on to ViewDataBinding; the fee
        // binding passes 1.
        super(obj, view, i);
        this.btnPayNow = button;
        this.rvFees = recyclerView;
        this.tvTotal = textView;
    }
}
