/*
 * Reacts to the server's reply to a submitted change-location request on the detail fragment. A
 * valid reply confirms with a toast and pops the back stack; otherwise each response code is
 * turned into a toast.
 */
package app.services.changelocation;

import androidx.lifecycle.Observer;

import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schooltrackingparent.R;

public final class FleetResponseObserver implements Observer {
    public final ChangeLocationDetailFragment fragment;

    @Override
    public final void onChanged(Object o) {
        ChangeLocationDetailFragment fragment = FleetResponseObserver.this.fragment;
        FleetrootResponse rootResponse = (FleetrootResponse) o;

        if (rootResponse != null && rootResponse.isValid()) {
            fragment.showToast(fragment.getString(R.string.change_location_request_reported_successfully));
            // The user is taken back to the previous screen only after a valid reply.
            fragment.getParentFragmentManager().popBackStack();
        } else if (rootResponse != null && rootResponse.getResponseCodes() != null) {
            // Shows one toast per code: code 2 uses already_requested_to_change_location and every
            // other code takes its text from getWarmingMessageByCode. A null reply, or one with no
            // codes, shows unable_request_change_location instead.
            for (int code : rootResponse.getResponseCodes()) {
                String error = (code == 2) ?
                        fragment.getString(R.string.already_requested_to_change_location) :
                        FleetrootResponse.getWarmingMessageByCode(code, fragment.getContext());

                fragment.showToast(error);
            }
        } else {
            fragment.showToast(fragment.getString(R.string.unable_request_change_location));
        }
    }

    public FleetResponseObserver(ChangeLocationDetailFragment fragment) {
        this.fragment = fragment;
    }
}
