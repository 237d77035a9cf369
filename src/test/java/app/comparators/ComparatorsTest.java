/*
 * Checks the two list orders on StudentLeave and StudentSwipeReport objects that Gson builds from
 * JSON shaped like the server's: leaves by LeaveFrom, latest first, and reports by the trip's
 * ExpectedStartOn, earliest first. It also checks that LeaveDateComparator and
 * SwipeReportTripComparator return 0 when one side's date string doesn't parse.
 */
package app.comparators;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.oblavia.schoolparent.modelClass.StudentLeave;
import com.oblavia.schoolparent.modelClass.StudentSwipeReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The orders of the leave list and of the day's trips, on models read from server JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class ComparatorsTest {

    private final Gson gson = new Gson();

    private StudentLeave leave(String from) {
        // LeaveReason gets the same string, but the assertions read back only LeaveFrom.
        return gson.fromJson("{\"LeaveFrom\":\"" + from + "\",\"LeaveReason\":\"" + from + "\"}", StudentLeave.class);
    }

    private StudentSwipeReport report(String start) {
        // TripID is set to the start time, so each test can read the sorted order back through
        // getTripID.
        return gson.fromJson("{\"Trip\":{\"TripID\":\"" + start + "\",\"ExpectedStartOn\":\"" + start + "\"}}", StudentSwipeReport.class);
    }

    @Test
    public void leavesSortLatestFirst() {
        List<StudentLeave> leaves = new ArrayList<>(Arrays.asList(
                leave("2024-03-02T00:00:00"), leave("2024-05-10T00:00:00"), leave("2024-03-02T09:00:00")));

        Collections.sort(leaves, StudentLeave.sortDate);

        assertEquals("2024-05-10T00:00:00", leaves.get(0).getLeaveFrom());
        // On the same day 09:00 ranks above 00:00, so the time of day is compared as well as the
        // date.
        assertEquals("2024-03-02T09:00:00", leaves.get(1).getLeaveFrom());
        assertEquals("2024-03-02T00:00:00", leaves.get(2).getLeaveFrom());
    }

    @Test
    public void swipeReportsSortByTripStartEarliestFirst() {
        List<StudentSwipeReport> reports = new ArrayList<>(Arrays.asList(
                report("2024-03-02T14:30:00"), report("2024-03-02T07:15:00"), report("2024-03-02T11:00:00")));

        Collections.sort(reports, StudentSwipeReport.sortAsc);

        assertEquals("2024-03-02T07:15:00", reports.get(0).getTrip().getTripID());
        assertEquals("2024-03-02T11:00:00", reports.get(1).getTrip().getTripID());
        assertEquals("2024-03-02T14:30:00", reports.get(2).getTrip().getTripID());
    }

    @Test
    public void unreadableDatesCountAsEqual() {
        // "soon" has no date to parse, so the pair compares as 0.
        assertEquals(0, LeaveDateComparator.INSTANCE.compare(leave("soon"), leave("2024-03-02T00:00:00")));
        // "07:15" lacks the date part even though its time matches, and it still compares as 0.
        assertEquals(0, SwipeReportTripComparator.INSTANCE.compare(report("07:15"), report("2024-03-02T07:15:00")));
    }
}
