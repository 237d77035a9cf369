/*
 * Radio-group listener that writes the chosen trip type into the report form's view model and then
 * recomputes whether the form can be submitted.
 */
package app.ui.listeners;

import android.widget.RadioGroup;

import app.databinding.ReportIncidentBindingImpl;
import app.incident.report.ReportFormViewModel;

import com.oblavia.schooltrackingparent.R;

import java.util.Objects;

public final class TripTypeListener implements RadioGroup.OnCheckedChangeListener {

    public interface ReportFormHost {}

    public final ReportFormHost host;

    public TripTypeListener(ReportFormHost host, int position) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The host is cast to the generated ReportIncidentBindingImpl to reach its view model;
        // while no view model is bound, the change is ignored.
        ReportFormViewModel viewModel = ((ReportIncidentBindingImpl) host).mViewModel;
        if (viewModel != null) {
            Objects.requireNonNull(viewModel);
            // The rbPickup button maps to 1, and any other checked id maps to 2, including -1 when
            // nothing is checked.
            viewModel.report.setTripType(group.getCheckedRadioButtonId() == R.id.rbPickup ? 1 : 2);
            viewModel.updateSubmitEnabled();
        }
    }
}
