package app.incidents;

import b.p.q;

import com.oblavia.schoolparent.modelClass.ParentIncidentReport;

import java.util.List;

public final class IncidentReportsObserver implements q {
    public final IncidentsFragment fragment;

    @Override
    public final void onChanged(Object value) {
        IncidentsFragment fragment = this.fragment;
        List list = (List) value;
        fragment.reports.clear();
        if (list != null && list.size() != 0) {
            for (ParentIncidentReport report : (List<ParentIncidentReport>) list) {
                if (report.getStudent() != null) {
                    // a report that names a student ends in a NullPointerException
                    report.getStudent().toLowerCase();
                    throw null;
                }
            }
            fragment.adapter.notifyDataSetChanged();
            fragment.binding.setBusy(Boolean.TRUE);
        } else {
            fragment.binding.setBusy(Boolean.FALSE);
            fragment.reports.clear();
            fragment.adapter.notifyDataSetChanged();
        }
    }

    public IncidentReportsObserver(IncidentsFragment fragment) {
        this.fragment = fragment;
    }
}
