/*
 * Publishes the outcome of an incident submission to the view model's reportResult and hides the
 * progress indicator. viewModel.fragment must already be set, because both callbacks dereference
 * it.
 */
package app.incident.report;

import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import io.reactivex.observers.DisposableSingleObserver;

public class ReportSubmitCallback extends DisposableSingleObserver {
    public final ReportFormViewModel viewModel;

    public ReportSubmitCallback(ReportFormViewModel model) {
        super();
        viewModel = model;
    }

    @Override
    public void onError(Throwable e) {
        viewModel.reportResult.setValue(null);
        viewModel.fragment.dismissProgress();
    }

    @Override
    public void onSuccess(Object o) {
        FleetrootResponse reportResult = (FleetrootResponse) o;
        viewModel.reportResult.setValue(reportResult);
        viewModel.fragment.dismissProgress();

    }
}
