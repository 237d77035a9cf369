package app.idcard;

import androidx.lifecycle.Observer;

import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schooltrackingparent.R;

import java.util.Iterator;

/**
 * Handles the ID card submission result; resultShown keeps a response from being shown more than
 * once.
 */
public final class IdCardRequestObserver implements Observer {
    public final IdCardHomeFragment fragment;

    public IdCardRequestObserver(IdCardHomeFragment idcardHomeFragment) {
        this.fragment = idcardHomeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        IdCardHomeFragment idcardHomeFragment = this.fragment;
        FleetrootResponse fleetrootResponse = (FleetrootResponse) obj;
        // resultShown is reset to false after a successful card fetch or a new submission, so a
        // result shown once is not shown again; a null result leaves it unset for the message.
        if (!idcardHomeFragment.viewModel.resultShown) {
            if (idcardHomeFragment.dialog != null) {
                // The request dialog is closed before any message is shown.
                idcardHomeFragment.dialog.dismiss();
            }
            if (fleetrootResponse != null && fleetrootResponse.isValid()) {
                // After a valid request the list is reloaded from the all-requests endpoint.
                idcardHomeFragment.viewModel.refresh(idcardHomeFragment.student, "GetAllByParent");
                idcardHomeFragment.showToast(idcardHomeFragment.getString(R.string.new_id_card_rquest_success));
            } else if (fleetrootResponse != null && fleetrootResponse.getResponseCodes() != null) {
                Iterator<Integer> it = fleetrootResponse.getResponseCodes().iterator();
                while (it.hasNext()) {
                    int intValue = it.next().intValue();
                    // Code 2 means a card is already requested for this student.
                    if (intValue == 2) {
                        idcardHomeFragment.showToast(idcardHomeFragment.getString(R.string.already_requested_to_id_card));
                    } else {
                        idcardHomeFragment.showToast(FleetrootResponse.getWarmingMessageByCode(intValue, idcardHomeFragment.getContext()));
                    }
                }
            } else if (fleetrootResponse != null) {
                // A non-null response that is invalid and has no codes gets a generic failure
                // toast.
                idcardHomeFragment.showToast(idcardHomeFragment.getString(R.string.unable_to_request_id_card));
            }
            idcardHomeFragment.viewModel.resultShown = fleetrootResponse != null;
            return;
        }
        idcardHomeFragment.viewModel.resultShown = true;
    }
}
