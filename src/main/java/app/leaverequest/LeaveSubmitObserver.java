/*
 * Turns a leave submission response into feedback on the form. Success clears the date and reason
 * views, confirms and leaves the screen. A rejection shows one toast per response code, or the
 * response's warning text when it carries no codes. A null response, posted after a failed call,
 * shows nothing here.
 */
package app.leaverequest;

import androidx.lifecycle.Observer;

import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schooltrackingparent.R;

import java.util.List;

public final class LeaveSubmitObserver implements Observer {
    public final LeaveRequestFragment fragment;

    public LeaveSubmitObserver(LeaveRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        FleetrootResponse fleetrootResponse = (FleetrootResponse) obj;
        if (fleetrootResponse != null) {
            // On success the form fields are cleared and the screen is popped off the back stack
            // after the toast.
            if (fleetrootResponse.isValid()) {
                this.fragment.binding.tvStatus.setText("");
                this.fragment.binding.tvDate.setText("");
                this.fragment.binding.etReason.setText("");
                this.fragment.showToast(this.fragment.getString(R.string.leave_request_successfully_submitted));
                this.fragment.getParentFragmentManager().popBackStack();
                return;
            }
            List<Integer> responseCodes = fleetrootResponse.getResponseCodes();
            if (responseCodes != null) {
                for (Integer num : responseCodes) {
                    // Code 2 has its own already-applied text;
                    // FleetrootResponse.getWarmingMessageByCode turns any other code into a
                    // message.
                    if (num == 2) {
                        this.fragment.showToast(this.fragment.getString(R.string.leave_already_aplied));
                    } else {
                        this.fragment.showToast(FleetrootResponse.getWarmingMessageByCode(num.intValue(), this.fragment.getContext()));
                    }
                }
                return;
            }
            this.fragment.showToast(fleetrootResponse.WarningMessage);
        }
    }
}
