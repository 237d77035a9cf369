/*
 * Lists transportation alerts in data-bound rows. Each row gets its alert object, and separately
 * the alert's description is shown as localized plain text. The Context given to the constructor
 * is used for that localization. The alert list must be non-null.
 */
package app.parent.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.session.AppUtils;
import app.databinding.TransportationAlertBinding;

import com.oblavia.schoolparent.modelClass.TransportationAlert;
import com.oblavia.schooltrackingparent.R;

import java.util.List;

public class TransportationAlertAdapter extends RecyclerView.Adapter<TransportationAlertAdapter.TransportationAlertViewHolder> {

    public List<TransportationAlert> alerts;

    /**
     * Kept from the constructor and passed to AppUtils.localizeText on every bind.
     */
    public Context context;

    public TransportationAlertAdapter(List<TransportationAlert> alerts, Context context) {
        this.alerts = alerts;
        this.context = context;
    }

    @Override
    public TransportationAlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TransportationAlertBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.individual_attendance_description, parent, false);
        return new TransportationAlertViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(final TransportationAlertViewHolder holder, final int position) {

        final TransportationAlert alert = alerts.get(position);
        holder.binding.setTransportationAlert(alert);
        // The description is parsed as HTML so that markup is dropped, turned into a plain String,
        // then passed through AppUtils.localizeText before being put straight on the label.
        holder.binding.tripsStatusLabel.setText(AppUtils.localizeText(String.valueOf(Html.fromHtml(alert.getDescription())), context));
    }

    @Override
    public int getItemCount() {
        // alerts must be non-null, because its size is read without a check.
        return alerts.size();
    }

    public class TransportationAlertViewHolder extends RecyclerView.ViewHolder {

        public TransportationAlertBinding binding;

        public TransportationAlertViewHolder(TransportationAlertBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

    }
}
