/*
 * Turns the submission result into user feedback and closes the form when the report succeeds.
 */
package app.incident.report;

import androidx.lifecycle.Observer;

import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schooltrackingparent.R;

import java.util.Objects;

/**
 * Shows the outcome of an incident report. ReportSubmitCallback posts null on a network error, which
 * leads to the generic failure toast.
 */
public final class ReportResponseObserver implements Observer<FleetrootResponse>{
    public final ReportIncidentFragment fragment;

    public ReportResponseObserver(ReportIncidentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(FleetrootResponse reportResult) {

        ReportIncidentFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // A valid response shows the success toast and pops the back stack, which leaves this
        // form.
        if(reportResult != null && reportResult.isValid()){
            fragment.showToast(fragment.getString(R.string.incident_reported_successfully));
            fragment.getParentFragmentManager().popBackStack();
        } else {
            if(reportResult != null && reportResult.getResponseCodes() != null){
                // Each response code gets its own toast, with the text resolved by
                // FleetrootResponse.getWarmingMessageByCode.
                for (Integer code : reportResult.getResponseCodes()) {
                    fragment.showToast(FleetrootResponse.getWarmingMessageByCode(code, fragment.getContext()));

                }
            } else {
                // Also reached when a non-null response carries no code list.
                fragment.showToast(fragment.getString(R.string.failed_to_register_incident));
            }
        }
    }
}
