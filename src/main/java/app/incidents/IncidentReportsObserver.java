/*
 * Applies the same first-name filter as FilteredReportsObserver, but for IncidentsFragment. Each
 * reports update empties the fragment's list, refills it with matching reports and notifies the
 * adapter. The binding's busy flag is set true only when the update was non-empty.
 */
package app.incidents;

import androidx.lifecycle.Observer;

import com.oblavia.schoolparent.modelClass.ParentIncidentReport;

import java.util.List;

public final class IncidentReportsObserver implements Observer {
    public final IncidentsFragment fragment;

    @Override
    public final void onChanged(Object value) {
        IncidentsFragment fragment = this.fragment;
        List list = (List) value;
        fragment.reports.clear();
        if (list != null && list.size() != 0) {
            for (ParentIncidentReport report : (List<ParentIncidentReport>) list) {
                if (report.getStudent() != null && report.getStudent().toLowerCase().contains(fragment.student.getFirstName().toLowerCase())) {
                    fragment.reports.add(report);
                }
            }
            fragment.adapter.notifyDataSetChanged();
            fragment.binding.setBusy(Boolean.TRUE);
        } else {
            // A null value, which the view model posts after a failed request, also ends here with
            // an empty list.
            fragment.binding.setBusy(Boolean.FALSE);
            fragment.reports.clear();
            fragment.adapter.notifyDataSetChanged();
        }
    }

    public IncidentReportsObserver(IncidentsFragment fragment) {
        this.fragment = fragment;
    }
}
