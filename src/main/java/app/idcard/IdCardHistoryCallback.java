/*
 * Decides, once the selected student's cards have been fetched, whether a new ID card request may
 * be sent. A fetched card for the same student blocks it with a message; otherwise the view model
 * submits.
 */
package app.idcard;

import com.oblavia.schoolparent.modelClass.NewIDCard;
import com.oblavia.schooltrackingparent.R;

import app.callback.ResponseCallback;

import java.util.Iterator;
import java.util.List;

public class IdCardHistoryCallback implements ResponseCallback<List<NewIDCard>> {

    public final IdCardViewModel viewModel;

    public IdCardHistoryCallback(IdCardViewModel idCardViewModel) {
        viewModel = idCardViewModel;
    }

    @Override
    public void onResponse(List<NewIDCard> list) {
        // A null list, which fetchCards passes after a failed call, skips the check and still
        // submits.
        if (list != null) {
            boolean containsStudent = false;
            Iterator<NewIDCard> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                NewIDCard newIDCard = it.next();
                // Assumes viewModel.student is set; matching is exact, as in the fetch
                // filter.
                if (newIDCard.getStudentID() != null && newIDCard.getStudentID().equals(this.viewModel.student.getStudentID())) {
                    containsStudent = true;
                    break;
                }
            }
            // A match posts the string resource through messageLiveData and returns without
            // submitting. An empty list falls through to submitRequest.
            if (containsStudent) {
                viewModel.messageLiveData.setValue(R.string.already_requested_to_id_card);
                return;
            }
        }
        viewModel.submitRequest();
    }
}
