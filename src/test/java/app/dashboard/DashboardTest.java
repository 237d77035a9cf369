/*
 * Drives MainActivity's overview tab with Robolectric after a stored login, against the
 * request-recording server object of AppTest. open builds the activity and polls until the inner
 * overview fragment has a list adapter. The tests then read row texts, dialogs, started intents
 * and the server's request log. holderAt, pickDate, online, overview and calls are static so other
 * test classes can reuse them. The fields main and overview must be filled, by open or by the test
 * itself, before row is used.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.AppTest;
import app.dialog.DriverListDialogFragment;
import app.dialog.TripScheduleDialogFragment;
import app.livetracking.LiveTrackingFragment;
import app.notifications.NotificationsFragment;
import app.parent.ui.adapter.DriverAdapter;

import com.oblavia.schoolparent.main.MainActivity;
import com.oblavia.schoolparent.modelClass.StudentSwipeReport;
import com.oblavia.schoolparent.modelClass.TrackingDetail;
import com.oblavia.schooltrackingparent.R;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The overview tab (the first tab after a stored login) and the notifications list it opens. */
public class DashboardTest extends AppTest {

    /**
     * Student ids from the server's data: AISHA has trips today and OMAR has none.
     */
    static final String AISHA = "c1d2e3f4-a5b6-4c7d-8e9f-0a1b2c3d4e5f";
    static final String OMAR = "d2e3f4a5-b6c7-4d8e-9f0a-1b2c3d4e5f60";

    /**
     * Set by open, or directly by a test that keeps the ActivityController; row and the assertions
     * read them.
     */
    MainActivity main;
    DashboardFragment overview;

    /** MainActivity with a stored login, waiting until the overview shows the selected child's trips. */
    void open() {
        main = openMain();
        // The assignment inside the condition keeps the last lookup, so overview is non-null once
        // the wait ends; a set adapter marks that the trips were bound.
        waitUntil(() -> (overview = overview(main)) != null && overview.binding.recyclerView.getAdapter() != null);
    }

    static MainActivity openMain() {
        // storeLogin must run before the activity is built, because setup runs onCreate through
        // onResume at once.
        storeLogin();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static DashboardFragment overview(MainActivity main) {
        // The overview sits in a host fragment tagged with app.main.DashboardFragment's class
        // name, and carries this package's DashboardFragment name as its tag in the host's child
        // manager. The method returns null while either one is missing or the host isn't added,
        // which lets waitUntil poll it.
        Fragment host = main.getSupportFragmentManager().findFragmentByTag(app.main.DashboardFragment.class.getName());
        return host == null || !host.isAdded() ? null
                : (DashboardFragment) host.getChildFragmentManager().findFragmentByTag(DashboardFragment.class.getName());
    }

    /** Lays the list out in a tall window and returns the row at the position, its bindings run. */
    static RecyclerView.ViewHolder holderAt(RecyclerView list, int position) {
        // An exact width of 720 and a height of up to 4000 give the list room to bind several
        // rows; without a layout pass findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        // Runs the posted main-looper work so the bindings queued by the layout finish before the
        // row is read.
        idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    List<String> row(int position) {
        return visibleTexts(holderAt(overview.binding.recyclerView, position).itemView);
    }

    static <T extends DialogFragment> T shown(FragmentManager fm, String tag) {
        // Waits for the dialog itself and not just the fragment, since getDialog stays null until
        // the fragment has created its dialog.
        waitUntil(() -> fm.findFragmentByTag(tag) != null && ((DialogFragment) fm.findFragmentByTag(tag)).getDialog() != null);
        // The cast is unchecked: the type the caller expects must match the fragment under that
        // tag, or a ClassCastException follows where the result is used.
        return (T) fm.findFragmentByTag(tag);
    }

    /** Sets the date in the open date picker and taps OK. */
    static void pickDate(FragmentManager fm, LocalDate date) {
        DatePickerDialog picker = (DatePickerDialog) shown(fm, "datePicker").getDialog();
        // DatePicker months are zero-based, so March (3) is set as 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // Only the OK click delivers the chosen date to the listener; updateDate alone just moves
        // the picker.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static void online(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The last two arguments mark the network as available, and as connected only when
        // connected is true, so the app's check otherwise sees a disconnected Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, connected));
    }

    static long calls(String path) {
        // Matches on the end of each entry because logged requests carry a method prefix, as in
        // "GET api/NewIDCard/GetAllByParent".
        return server.requests().stream().filter(r -> r.endsWith(path)).count();
    }

    @Test
    public void todaysTripsShowTheRunningTripAndOneRowPerTrip() {
        open();
        // Today the afternoon trip is running, so the banner names it, and both of the child's
        // trips are listed.
        assertEquals(View.VISIBLE, overview.binding.statusBanner.getVisibility());
        assertEquals("Afternoon Drop Route A trip is running", overview.binding.statusText.getText().toString());
        assertEquals(2, overview.binding.recyclerView.getAdapter().getItemCount());
        // swiped in and out: the actual times and stops
        assertEquals(List.of("Morning Pickup Route A", "Pick up", "07:12", "Palm Street Stop", "Drop off", "07:48", "Green Valley School", "Contact", "More"), row(0));
        // boarded, not yet dropped: the actual boarding, the expected drop-off
        List<String> drop = row(1);
        // Uses containsAll rather than equality because the row may show more texts than these;
        // the message prints the whole row on failure.
        assertTrue(drop.toString(), drop.containsAll(List.of("Afternoon Drop Route A", "14:33", "Green Valley School", "15:10", "Palm Street Stop")));
        assertEquals(View.GONE, overview.binding.updateBanner.getVisibility());

        // a child without trips today: the no-trip state
        main.model.selectStudent(OMAR);
        // Selecting another child reloads the screen: the no-trip text replaces the details, and
        // there is no trip to track.
        waitUntil(() -> overview.binding.noTripLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, overview.binding.tripDetailsLayout.getVisibility());
        assertEquals(main.getString(R.string.trip_details_not_avaibable), overview.binding.noTripLayout.getText().toString());
        assertEquals(View.GONE, overview.binding.trackButton.getVisibility());
    }

    @Test
    public void anotherDateShowsThatDatesTrips() throws Exception {
        open();
        // Yesterday has no running trip, which is why the banner is later awaited as GONE.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        overview.binding.dateSelection.dateIcon.performClick();
        pickDate(overview.getParentFragmentManager(), yesterday);
        // LocalDate.toString gives ISO yyyy-MM-dd, parsed back into a Date so the expected headers
        // can be formatted in the default locale.
        java.util.Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(yesterday.toString());
        assertEquals(new SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(day), overview.binding.dateSelection.yearText.getText().toString());
        assertEquals(new SimpleDateFormat("EEEE dd", Locale.getDefault()).format(day), overview.binding.dateSelection.dateText.getText().toString());
        waitUntil(() -> overview.binding.statusBanner.getVisibility() == View.GONE);
        assertEquals(2, overview.binding.recyclerView.getAdapter().getItemCount());
        // Yesterday's drop-off row shows 15:14, where today's row shows the expected 15:10.
        assertTrue(row(1).containsAll(List.of("Afternoon Drop Route A", "15:14")));
    }

    @Test
    public void helpersListNameAndNumberAndCallOrChat() {
        open();
        // The Contact link of the first row opens the helpers of that trip.
        holderAt(overview.binding.recyclerView, 0).itemView.findViewById(R.id.tvContact).performClick();
        DriverListDialogFragment dialog = shown(overview.getParentFragmentManager(), "HelperDialogNew");
        assertEquals(2, dialog.binding.rvList.getAdapter().getItemCount());
        // Position 1 is the second of the two helpers.
        DriverAdapter.DriverViewHolder meena = (DriverAdapter.DriverViewHolder) holderAt(dialog.binding.rvList, 1);
        assertEquals(List.of("Meena Das", "+971507654321"), visibleTexts(meena.itemView));

        // The binding names may not match the views: if callIcon holds the view whose id is
        // ivWhatsapp the two icons are swapped, so the test picks the dial button by its id.
        boolean leftIsChat = meena.binding.callIcon.getId() == R.id.ivWhatsapp;
        (leftIsChat ? meena.binding.whatsappIcon : meena.binding.callIcon).performClick();
        // Robolectric records started activities, and the call button must start ACTION_DIAL with
        // a tel: URI for the number.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+971507654321", dial.getDataString());
        // WhatsApp installed: the chat with the number opens
        Intent chat = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=+971507654321")).setPackage("com.whatsapp");
        ResolveInfo whatsApp = new ResolveInfo();
        whatsApp.activityInfo = new ActivityInfo();
        whatsApp.activityInfo.packageName = "com.whatsapp";
        whatsApp.activityInfo.name = "com.whatsapp.Conversation";
        // Registering a ResolveInfo for this exact intent makes the package manager report the
        // chat app as installed.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(chat, whatsApp);
        (leftIsChat ? meena.binding.callIcon : meena.binding.whatsappIcon).performClick();
        // Only the URIs are compared: the started intent must carry the same phone link.
        assertEquals(chat.getDataString(), shadowOf(main).getNextStartedActivity().getDataString());

        // the pick-up contact lists the pick-up trip's helpers; the drop-off one names the drop-off trip
        dialog.dismiss();
        // The banner's pick-up contact button opens the same dialog tag; the wait for binding
        // means the new dialog's view exists.
        overview.binding.pickUpContactButton.performClick();
        waitUntil(() -> overview.getParentFragmentManager().findFragmentByTag("HelperDialogNew") instanceof DriverListDialogFragment
                && ((DriverListDialogFragment) overview.getParentFragmentManager().findFragmentByTag("HelperDialogNew")).binding != null);
        // The pick-up trip has two helpers.
        assertEquals(2, ((DriverListDialogFragment) overview.getParentFragmentManager().findFragmentByTag("HelperDialogNew")).drivers.size());
        // The banner action's tag holds the running drop-off trip's id, the same id the tracking
        // screen receives in the test below.
        assertEquals("0a4d5e6f-7b8c-4d9e-8f0a-1b2c3d4e5f02", overview.binding.statusBannerAction.getTag());
    }

    @Test
    public void noHelpersSaysSo() {
        // Empties the server's helper list before open, so the helpers request returns none.
        server.stored("helpers").clear();
        open();
        holderAt(overview.binding.recyclerView, 1).itemView.findViewById(R.id.tvContact).performClick();
        // A toast is shown instead of an empty dialog.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(main.getString(R.string.no_helpers_available), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreShowsTheTripsSchedule() {
        open();
        holderAt(overview.binding.recyclerView, 0).itemView.findViewById(R.id.tvMore).performClick();
        TripScheduleDialogFragment dialog = shown(overview.getParentFragmentManager(), "TripScheduleDialog");
        List<String> texts = visibleTexts(dialog.requireView());
        // heading from the trip type, then the stops with their times, the bus, the trip and the driver
        assertEquals(List.of("Pick up", "Palm Street Stop", "07:10", "Green Valley School", "07:45"), texts.subList(0, 5));
        // The remaining texts only need to contain these, in any order.
        assertTrue(texts.containsAll(List.of("Bus 7", "Morning Pickup Route A", "Ravi Kumar")));
    }

    @Test
    public void trackOpensLiveTrackingWithTheRunningTripAndRefreshReloadsTheChildren() {
        open();
        // The count is taken before the refresh, so the earlier load doesn't count toward the
        // expected one-call increase.
        long before = calls("api/Parent/GetStudents");
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Fires the toolbar's refresh item as a tap would.
        toolbar.getMenu().performIdentifierAction(R.id.menuRefresh, 0);
        waitUntil(() -> calls("api/Parent/GetStudents") == before + 1);

        overview.binding.trackButton.performClick();
        // Runs the fragment transaction that the tap commits.
        idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(String.valueOf(shown), shown instanceof LiveTrackingFragment);
        // The tracking screen gets both parcelables in its arguments, under these keys.
        TrackingDetail detail = shown.requireArguments().getParcelable("TrackingDetails");
        StudentSwipeReport report = shown.requireArguments().getParcelable("StudentSwipeReport");
        // Both point at the running afternoon trip, together with the bus device's IMEI and the
        // selected child.
        assertEquals("0a4d5e6f-7b8c-4d9e-8f0a-1b2c3d4e5f02", detail.getTripId().toString());
        assertEquals("356938035643809", detail.getImeiNo());
        assertEquals(AISHA, detail.getStudentID());
        assertEquals("0a4d5e6f-7b8c-4d9e-8f0a-1b2c3d4e5f02", report.getTrip().getTripID());
    }

    @Test
    public void theBadgeCountsUnseenNotificationsAndTheBellOpensThem() {
        open();
        // The count comes from a separate request, so it is polled; contentEquals compares the
        // CharSequence text.
        waitUntil(() -> overview.notificationCountView != null && "3".contentEquals(overview.notificationCountView.getText()));
        assertEquals(View.VISIBLE, overview.notificationCountView.getVisibility());
        overview.notificationLayout.performClick();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NotificationsFragment);
    }

    @Test
    public void noUnseenNotificationsHidesTheBadge() {
        // Marks every stored notification seen before open, so the unseen count is zero.
        server.stored("notifications").forEach(n -> n.addProperty("IsSeen", true));
        open();
        // Waits until the count call has returned exactly once and 0 is shown, so GONE is checked
        // after the answer and not before it.
        waitUntil(() -> calls("api/Notification/GetUnseenCount") == 1 && "0".contentEquals(overview.notificationCountView.getText()));
        assertEquals(View.GONE, overview.notificationCountView.getVisibility());
    }

    @Test
    public void aNewerVersionShowsTheUpdateBanner() {
        // A server version above the installed one shows the banner.
        server.setAppVersion("6.4");
        open();
        waitUntil(() -> overview.binding.updateBanner.getVisibility() == View.VISIBLE);
        overview.binding.updateButton.performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName() + "&hl=en", store.getDataString());
        // Later only hides the banner.
        overview.binding.laterButton.performClick();
        assertEquals(View.GONE, overview.binding.updateBanner.getVisibility());
    }

    @Test
    public void offlineShowsRetryAndRetryReloadsOnceOnline() {
        open();
        // Goes offline after the first load, so only the next date change finds no network.
        online(false);
        overview.binding.dateSelection.dateIcon.performClick();
        pickDate(overview.getParentFragmentManager(), LocalDate.now().minusDays(1));
        // Without a network the date change shows the retry layout in place of the content.
        assertEquals(View.VISIBLE, overview.binding.retryLayout.getVisibility());
        assertEquals(View.GONE, overview.binding.contentLayout.getVisibility());
        // The count is taken before the retry, so exactly one new request shows that the retry
        // reloaded.
        long before = calls("api/Trip/GetSwipeReports");
        online(true);
        overview.binding.retryLayout.findViewById(R.id.tvRetry).performClick();
        waitUntil(() -> calls("api/Trip/GetSwipeReports") == before + 1 && overview.binding.statusBanner.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, overview.binding.contentLayout.getVisibility());
        assertEquals(2, overview.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aNewerVersionWithATwoDigitPartShowsTheUpdateBanner() {
        // Same as the 6.4 case but with a two-digit part, which comparing the version as one
        // decimal or as text would order differently.
        server.setAppVersion("6.10");
        open();
        waitUntil(() -> overview.binding.updateBanner.getVisibility() == View.VISIBLE);
    }

    @Test
    public void backFromAnotherScreenTheTripsMatchTheDateShown() {
        storeLogin();
        // The controller is kept so the test can drive pause, stop, restart and resume by hand.
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        waitUntil(() -> (overview = overview(main)) != null && overview.binding.recyclerView.getAdapter() != null);
        overview.binding.dateSelection.dateIcon.performClick();
        pickDate(overview.getParentFragmentManager(), LocalDate.now().minusDays(1));
        waitUntil(() -> overview.binding.statusBanner.getVisibility() == View.GONE);
        // another screen opens over the overview and is closed again
        controller.pause().stop();
        controller.restart().resume();
        // After the return the header shows today again and the trips follow it, so the
        // running-trip banner reappears.
        assertEquals(new SimpleDateFormat("EEEE dd", Locale.getDefault()).format(new java.util.Date()), overview.binding.dateSelection.dateText.getText().toString());
        waitUntil(() -> overview.binding.statusBanner.getVisibility() == View.VISIBLE);
        assertEquals("Afternoon Drop Route A trip is running", overview.binding.statusText.getText().toString());
    }
}
