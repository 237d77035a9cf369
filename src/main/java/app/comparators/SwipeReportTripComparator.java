package app.comparators;

import com.oblavia.schoolparent.modelClass.StudentSwipeReport;

import java.util.Comparator;

import app.session.AppUtils;

/**
 * Orders swipe reports by their trip's ExpectedStartOn ("yyyy-MM-dd'T'HH:mm:ss"), the earliest
 * first, so the day's trips read in the order they run. A time that does not parse counts as
 * equal.
 */
public final class SwipeReportTripComparator implements Comparator<StudentSwipeReport> {

    /**
     * Holds no state, so one shared instance serves every sort.
     */
    public static final SwipeReportTripComparator INSTANCE = new SwipeReportTripComparator();

    @Override
    public int compare(StudentSwipeReport first, StudentSwipeReport second) {
        // The arguments are swapped relative to LeaveDateComparator, which reverses its order.
        // Every report must have a trip, since getTrip() is read without a check.
        return AppUtils.compareDates(second.getTrip().getExpectedStartOn(), first.getTrip().getExpectedStartOn(), "yyyy-MM-dd'T'HH:mm:ss");
    }
}
