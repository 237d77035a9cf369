package app.comparators;

import com.oblavia.schoolparent.modelClass.StudentLeave;

import java.util.Comparator;

import app.session.AppUtils;

/**
 * Orders leaves by LeaveFrom ("yyyy-MM-dd'T'HH:mm:ss"), the latest first, like the other lists of
 * the app. A date that does not parse counts as equal.
 */
public final class LeaveDateComparator implements Comparator<StudentLeave> {

    /**
     * Holds no state, so one shared instance serves every sort.
     */
    public static final LeaveDateComparator INSTANCE = new LeaveDateComparator();

    @Override
    public int compare(StudentLeave first, StudentLeave second) {
        // First before second here; swapping them, as SwipeReportTripComparator does, reverses the
        // order.
        return AppUtils.compareDates(first.getLeaveFrom(), second.getLeaveFrom(), "yyyy-MM-dd'T'HH:mm:ss");
    }
}
