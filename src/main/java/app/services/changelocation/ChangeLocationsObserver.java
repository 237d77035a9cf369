/*
 * Refreshes the requests screen whenever the view model's locations LiveData changes. It keeps
 * only the requests for the fragment's selected student, sorts them, and redraws them through the
 * fragment's adapter.
 */
package app.services.changelocation;

import androidx.lifecycle.Observer;

import com.oblavia.schoolparent.modelClass.ChangeLocation;

import java.util.Collections;
import java.util.List;

public final class ChangeLocationsObserver implements Observer {
    public final ChangeLocationRequestsFragment fragment;

    @Override
    public final void onChanged(Object o) {
        ChangeLocationRequestsFragment fragment = ChangeLocationsObserver.this.fragment;
        List requestList = (List) o;

        // The list is cleared in place because the adapter holds this same list; a null list
        // leaves the screen empty.
        fragment.locations.clear();
        if (requestList != null)
            for (Object listItem : requestList) {
                ChangeLocation request = (ChangeLocation) listItem;
                // The IDs must be equal; selectedStudent must not be null here.
                if (request.getStudent().getStudentID().equals(fragment.selectedStudent.getStudentID()))
                    fragment.locations.add(request);
            }
        // Uses ChangeLocation's natural ordering, so ChangeLocation must implement Comparable for
        // this call to succeed.
        Collections.sort(fragment.locations);
        fragment.adapter.notifyDataSetChanged();
        // Rebinding passes the refreshed adapter to the layout's data binding.
        fragment.binding.setAdapter(fragment.adapter);
    }

    public ChangeLocationsObserver(ChangeLocationRequestsFragment fragment) {
        this.fragment = fragment;
    }
}
