/*
 * Decides whether a new change-location request duplicates an earlier one for the view model's
 * current student, using the list delivered by fetchChangeRequests. onResponse walks the earlier
 * requests for that student and compares trip types. It then calls submitChangeRequest or posts
 * already_requested_to_change_location as a message.
 */
package app.services.changelocation;

import com.oblavia.schoolparent.modelClass.ChangeLocation;
import com.oblavia.schooltrackingparent.R;

import app.callback.ResponseCallback;

import java.util.List;

public class DuplicateRequestCheck implements ResponseCallback {
    public final ChangeLocationViewModel viewModel;
    public final ChangeLocation newRequest;

    public DuplicateRequestCheck(ChangeLocationViewModel viewModel, ChangeLocation newRequest) {
        this.viewModel = viewModel;
        this.newRequest = newRequest;
    }

    @Override
    public void onResponse(Object r) {
        // Submission is blocked only when both flags end up true.
        boolean isPickupExists = false, isDropDuplicate = false;
        List<ChangeLocation> requestList = (List<ChangeLocation>) r;
        if (requestList != null) {
            for (ChangeLocation previousRequest : requestList) {
                // A new request of trip type 3 is blocked by an earlier type 3, or by an earlier
                // type 1 together with an earlier type 2. Example: earlier types 1 and 2 set both
                // flags and block it; an earlier type 1 alone sets one flag, so the request is
                // submitted.
                if (newRequest.getTripType() == 3 &&
                        previousRequest.getStudent().getStudentID().equals(viewModel.student.getStudentID())) {
                    if (previousRequest.getStudent().getStudentID().equals(viewModel.student.getStudentID()) &&
                            previousRequest.getTripType() == 3) {
                        isPickupExists = true;
                        isDropDuplicate = true;
                        break;
                    } else if (previousRequest.getStudent().getStudentID().equals(viewModel.student.getStudentID()) &&
                            previousRequest.getTripType() == 1) {
                        isPickupExists = true;
                    } else if (previousRequest.getStudent().getStudentID().equals(viewModel.student.getStudentID()) &&
                            previousRequest.getTripType() == 2) {
                        isDropDuplicate = true;
                    }
                    if (isPickupExists && isDropDuplicate)
                        break;
                } else if (previousRequest.getStudent().getStudentID().equals(viewModel.student.getStudentID()) &&
                        (previousRequest.getTripType() == 3 || previousRequest.getTripType() == newRequest.getTripType())) {
                    // A new request of any other trip type is blocked by an earlier request for
                    // the same student of type 3 or of the same type. For example, a new type 1 is
                    // blocked by an earlier 1 or 3 but not by a 2.
                    isPickupExists = true;
                    isDropDuplicate = true;
                    break;
                }
            }
        }
        // A null list, or a list with no earlier requests for this student, submits the request.
        // viewModel.student must be non-null whenever the list has entries.
        if (!isPickupExists || !isDropDuplicate)
            viewModel.submitChangeRequest(newRequest);
        else {
            viewModel.message.setValue(R.string.already_requested_to_change_location);
        }
    }
}
