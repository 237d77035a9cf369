package app.incident.report;

import com.oblavia.schoolparent.modelClass.FleetrootResponse;

/**
 * Delivers a report submission result into reportResult and dismisses progress. Requires
 * viewModel.fragment to be set.
 */
public class IncidentsCallback extends e.a.o.a_2 {
    public final ReportFormViewModel viewModel;

    public IncidentsCallback(ReportFormViewModel model) {
        super();
        viewModel = model;
    }

    @Override
    public void a(Throwable e) {
        // null makes ReportResponseObserver show the generic failure toast.
        viewModel.reportResult.i(null);
        viewModel.fragment.dismissProgress();
    }

    @Override
    public void c(Object o) {
        FleetrootResponse reportResult = (FleetrootResponse) o;
        viewModel.reportResult.i(reportResult);
        viewModel.fragment.dismissProgress();

    }
}
