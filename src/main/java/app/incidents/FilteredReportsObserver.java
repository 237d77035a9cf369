/*
 * Refills StudentIncidentsFragment's report list whenever the view model's reports value changes.
 * It keeps only reports whose student text contains the selected student's first name, then
 * refreshes the adapter, rebinds it and sets a boolean flag on the binding.
 */
package app.incidents;

import androidx.lifecycle.Observer;

import com.oblavia.schoolparent.modelClass.ParentIncidentReport;

import java.util.List;

public final class FilteredReportsObserver implements Observer {
    public final StudentIncidentsFragment fragment;

    @Override
    public final void onChanged(Object value) {
        StudentIncidentsFragment fragment = this.fragment;
        List list = (List) value;
        // Emptied first on every update, so a null or empty value always leaves the list empty.
        fragment.reports.clear();
        if (list != null && list.size() != 0) {
            for (ParentIncidentReport report : (List<ParentIncidentReport>) list) {
                // This is a case-insensitive substring match, so the first name "Al" also keeps
                // "Alan" and "Sal". fragment.student must already be set when a non-empty update
                // arrives.
                if (report.getStudent() != null && report.getStudent().toLowerCase().contains(fragment.student.getFirstName().toLowerCase())) {
                    fragment.reports.add(report);
                }
            }
            fragment.adapter.notifyDataSetChanged();
            fragment.binding.setRequestAdapter(fragment.adapter);
            fragment.binding.setBusy(Boolean.TRUE);
        } else {
            fragment.adapter.notifyDataSetChanged();
            fragment.reports.clear();
            fragment.binding.setBusy(Boolean.FALSE);
            fragment.binding.setRequestAdapter(fragment.adapter);
        }
    }

    public FilteredReportsObserver(StudentIncidentsFragment fragment) {
        this.fragment = fragment;
    }
}
