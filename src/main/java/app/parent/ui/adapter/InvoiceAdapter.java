/*
 * Lists invoices in data-bound rows and forwards taps on each row's pay button to an ItemListener,
 * together with that row's adapter position. One shared selected flag is bound as every row's paid
 * variable. The invoice list may be null and then counts as zero rows.
 */
package app.parent.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ItemListener;
import app.databinding.InvoiceBinding;

import com.oblavia.schoolparent.modelClass.Invoices;
import com.oblavia.schooltrackingparent.R;

import java.util.List;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.InvoiceViewHolder> {

    public List<Invoices> invoices;
    /**
     * A single flag for the whole list, so all rows show the same paid state. After changing it,
     * the caller must notify the adapter before bound rows reflect the change.
     */
    public boolean selected;
    /**
     * Assigned by the caller after construction. While it is null, pay button taps are ignored.
     */
    public ItemListener clickListener;

    public InvoiceAdapter(List<Invoices> invoices, Context context, String headerText) {
        this.invoices = invoices;
    }

    @Override
    public InvoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        InvoiceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.individual_invoice, parent, false);
        return new InvoiceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final InvoiceViewHolder holder, final int position) {

        holder.binding.setInvoice(invoices.get(position));
        // selected is read at bind time, so rows bound before and after a change can disagree
        // until they are all rebound.
        holder.binding.setPaid(selected);
    }

    @Override
    public int getItemCount() {
        return invoices != null ? invoices.size() : 0;
    }

    public class InvoiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public InvoiceBinding binding;

        public InvoiceViewHolder(InvoiceBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            binding.payButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position comes from getAdapterPosition at tap time, so it indexes the current
            // invoice list, not the list as it was when the row was bound.
            if (clickListener != null)
                clickListener.onItemClick(v, this.getAdapterPosition());
        }
    }
}
