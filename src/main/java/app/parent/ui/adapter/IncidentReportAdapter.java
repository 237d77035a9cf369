/*
 * Lists incident reports in data-bound rows, giving each row its report and a shared headerText as
 * the layout's reportNote variable. headerText comes from the constructor and can later be
 * replaced with setHeaderText. The report list is used directly and must not be null.
 */
package app.parent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IncidentReportBinding;

import com.oblavia.schoolparent.modelClass.ParentIncidentReport;
import com.oblavia.schooltrackingparent.R;

import java.util.List;

public class IncidentReportAdapter extends RecyclerView.Adapter<IncidentReportAdapter.IncidentReportViewHolder> {

    /**
     * Kept by reference. getItemCount reads its size without a null check, so it must be non-null
     * whenever the RecyclerView asks for a count.
     */
    public List<ParentIncidentReport> reports;
    public String headerText;

    public IncidentReportAdapter(List<ParentIncidentReport> reports, Context context, String headerText) {
        this.reports = reports;
        this.headerText = headerText;
    }

    /**
     * Rows show the new header once they are rebound.
     */
    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    @Override
    public IncidentReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IncidentReportBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.individual_incident_list, parent, false);
        return new IncidentReportViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(final IncidentReportViewHolder holder, final int position) {

        final ParentIncidentReport report = reports.get(position);
        holder.binding.setReport(report);
        // Every row gets the same note string. Only the report varies per position.
        holder.binding.setReportNote(headerText);
    }

    @Override
    public int getItemCount() {
        // Precondition: reports is non-null. Here a null list throws, where the sibling adapters
        // would show zero rows.
        return reports.size();
    }

    public class IncidentReportViewHolder extends RecyclerView.ViewHolder {

        public IncidentReportBinding binding;

        public IncidentReportViewHolder(IncidentReportBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

    }
}
