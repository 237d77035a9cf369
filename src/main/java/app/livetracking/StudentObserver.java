/*
 * Reacts to the student picked in the shared StudentListViewModel. Once the fragment has its view
 * model, it clears the map and, for a non-null student, stores the student and starts
 * fetchTrackingDetails.
 */
package app.livetracking;

import androidx.lifecycle.Observer;

import com.google.android.gms.maps.GoogleMap;

import com.oblavia.schoolparent.modelClass.Student;

public final class StudentObserver implements Observer {
    public final LiveTrackingFragment fragment;

    public StudentObserver(LiveTrackingFragment liveTrackingFragment) {
        this.fragment = liveTrackingFragment;
    }

    @Override
    public final void onChanged(Object value) {
        LiveTrackingFragment liveTrackingFragment = this.fragment;
        Student student = (Student) value;
        if (liveTrackingFragment.viewModel != null) {
            GoogleMap map = liveTrackingFragment.map;
            if (map != null) {
                // Clearing drops every marker. busMarker still refers to the old bus marker, which
                // GpsRecordObserver removes again before adding a new one.
                map.clear();
            }
            if (student != null) {
                LiveTrackingViewModel viewModel = liveTrackingFragment.viewModel;
                try {
                    viewModel.student = student;
                    viewModel.fetchTrackingDetails();
                } catch (Exception ignored) {
                    // a failed refresh is handled as a failed request: the progress goes and the
                    // previous student's tracking detail is cleared
                    liveTrackingFragment.dismissProgress();
                    viewModel.trackingDetailLiveData.setValue(null);
                }
            }
        }
    }
}
