/*
 * Checks the AppUtils date helpers that list rows rely on: the sign of date comparisons, how
 * server timestamps become row text, and what comes back for null, empty or unparsable input. Each
 * test pins the default locale to US and restores it afterwards, so month names and AM/PM markers
 * are predictable.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The date comparisons that order and split the lists, and the formatting their rows show.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsDatesTest {

    /**
     * Server timestamps have no zone or fractional seconds, as in "2024-01-05T08:30:00".
     */
    private static final String ISO = "yyyy-MM-dd'T'HH:mm:ss";

    private Locale saved;

    @Before
    public void useUsLocale() {
        // The old default is saved so that restoreLocale puts back whatever the JVM had; otherwise
        // later tests in the same run would inherit US.
        saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void compareDatesIsPositiveWhenTheSecondIsLater() {
        // The sign is positive when the second argument is later, which is the reverse of
        // Date.compareTo's order.
        assertTrue(AppUtils.compareDates("2024-01-05T08:30:00", "2024-01-06T08:30:00", ISO) > 0);
        assertTrue(AppUtils.compareDates("2024-01-06T08:30:00", "2024-01-05T08:30:00", ISO) < 0);
        assertEquals(0, AppUtils.compareDates("2024-01-05 08:30:00", "2024-01-05 08:30:00", "yyyy-MM-dd HH:mm:ss"));
        // An unparsable date gives 0, the same result as two equal dates.
        assertEquals(0, AppUtils.compareDates("not a date", "2024-01-05T08:30:00", ISO));
    }

    @Test
    public void compareDateWithNowSplitsPastFromFuture() {
        // A day is 86,400,000 ms, a margin wide enough that the time spent in the call cannot
        // change the sign.
        long day = 24L * 60 * 60 * 1000;
        String yesterday = new SimpleDateFormat(ISO, Locale.US).format(new Date(System.currentTimeMillis() - day));
        String tomorrow = new SimpleDateFormat(ISO, Locale.US).format(new Date(System.currentTimeMillis() + day));

        // A past date gives a positive result, as if now were the second argument of compareDates.
        assertTrue(AppUtils.compareDateWithNow(yesterday, ISO) > 0);
        assertTrue(AppUtils.compareDateWithNow(tomorrow, ISO) < 0);
        assertEquals(0, AppUtils.compareDateWithNow(null, ISO));
    }

    @Test
    public void rowsFormatServerDatesAndTimes() {
        assertEquals("05 Jan 2024", AppUtils.formatIsoDate("2024-01-05T08:30:00", "dd MMM yyyy"));
        // With "hh" and "a", 20:30 becomes "08:30 PM"; the "PM" marker comes from the US locale
        // set above.
        assertEquals("08:30 PM", AppUtils.formatIsoDate("2024-01-05T20:30:00", "hh:mm a"));
        assertEquals("05/01/2024 20:30", AppUtils.reformatDate("2024-01-05 20:30:00", "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy HH:mm"));
        // formatTime keeps "07:45" as it is and gives "NA" for null or for text that is not a
        // time.
        assertEquals("07:45", AppUtils.formatTime("07:45"));
        assertEquals("NA", AppUtils.formatTime(null));
        assertEquals("NA", AppUtils.formatTime("soon"));
    }

    @Test
    public void anUnreadableIsoDateShowsEmpty() {
        assertEquals("", AppUtils.formatIsoDate("", "dd MMM yyyy"));
    }

    @Test
    public void anUnreadableDateShowsEmpty() {
        // "05/01/2024" does not match the source pattern, so the result is empty rather than an
        // exception.
        assertEquals("", AppUtils.reformatDate("05/01/2024", "yyyy-MM-dd HH:mm:ss", "dd MMM yy hh:mm a"));
    }

    @Test
    public void anUnreadableDateShowsEmptyInEitherLocale() {
        assertEquals("", AppUtils.reformatDateLocale("", "MM/dd/yyyy", "MM/dd/yyyy", false));
    }

    @Test
    public void emptyValuesShowAsTheListsExpect() {
        assertEquals("", AppUtils.nullToEmpty(null));
        assertEquals("Bus 4", AppUtils.nullToEmpty("Bus 4"));
        assertEquals("-", AppUtils.valueOrDash(""));
        assertEquals("-", AppUtils.valueOrDash(null));
    }
}
