package app.livetracking;

import androidx.lifecycle.Observer;

import com.oblavia.schoolparent.modelClass.TrackingDetail;

/**
 * Hands the latest tracking detail (from the arguments, or fetched for the selected student) to
 * the fragment, whose next poll follows that trip; a null value (failed fetch) clears it.
 */
public final class TrackingDetailObserver implements Observer {
    public final LiveTrackingFragment fragment;

    public TrackingDetailObserver(LiveTrackingFragment liveTrackingFragment) {
        this.fragment = liveTrackingFragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Casting null gives null, so a failed fetch clears the trip instead of throwing. Any
        // other type fails the cast.
        this.fragment.trackingDetail = (TrackingDetail) value;
    }
}
