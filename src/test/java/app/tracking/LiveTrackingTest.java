/*
 * Tests the live tracking screen: opening it from the overview's track link, from a track
 * notification intent, and after the selected child changes. It checks the map markers, bus
 * rotation, ETA card and helper list against records held by the test server. Tests edit
 * server.stored collections before or during a run to shape what the app fetches. nextPoll then
 * advances the main looper by 30 s so the next poll picks up the changes. Markers and icons are
 * read from private fields of the map classes by reflection, so those field names must match the
 * classes on the test classpath.
 */
package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import app.AppTest;
import app.dialog.DriverListDialogFragment;
import app.livetracking.LiveTrackingFragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;
import com.oblavia.schoolparent.main.MainActivity;
import com.oblavia.schooltrackingparent.R;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Live tracking of the running trip, on the maps stand-in, against the server stand-in. */
public class LiveTrackingTest extends AppTest {

    /**
     * Student IDs passed in intents and to selectStudent; they must match students seeded on the
     * test server.
     */
    static final String AISHA = "c1d2e3f4-a5b6-4c7d-8e9f-0a1b2c3d4e5f";
    static final String OMAR = "d2e3f4a5-b6c7-4d8e-9f0a-1b2c3d4e5f60";
    /**
     * LatLng equality is exact, so these must equal the seeded stop coordinates digit for digit.
     */
    static final LatLng SCHOOL = new LatLng(25.2048, 55.2708);
    static final LatLng PALM_STREET = new LatLng(25.22, 55.29);

    /**
     * Set by openMain and read by tracking and the waits in the tests, so openMain must run before
     * them.
     */
    private MainActivity main;

    /** The main screen with a stored login, once the overview shows the running trip. */
    private MainActivity openMain() {
        storeLogin();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // The overview's track link being on screen is taken as the sign that the running trip has
        // loaded.
        waitUntil(() -> main.findViewById(R.id.tvTrack) != null && main.findViewById(R.id.tvTrack).isShown());
        return main;
    }

    private LiveTrackingFragment tracking() {
        return (LiveTrackingFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The overview's "track" on the running trip, until the first bus position is shown. */
    private LiveTrackingFragment trackFromOverview() {
        openMain().findViewById(R.id.tvTrack).performClick();
        // Waiting for busMarker as well as the fragment makes sure the first position fetch has
        // been drawn before the test reads the map.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LiveTrackingFragment
                && tracking().busMarker != null);
        return tracking();
    }

    /** 30 s pass: the next poll runs. */
    private static void nextPoll() {
        // Advancing the main looper by 30 s runs whatever is scheduled within that window, which
        // the tests expect to include the next poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    }

    /** The markers on the map (the stand-in keeps them in memory). */
    @SuppressWarnings("unchecked")
    private static List<Marker> markers(GoogleMap map) {
        try {
            // Returns the map's own list object rather than a copy, so a later read of the same
            // reference sees markers added or removed since.
            Field field = GoogleMap.class.getDeclaredField("markers");
            field.setAccessible(true);
            return (List<Marker>) field.get(map);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The drawable of a marker's icon. */
    private static int icon(Marker marker) throws Exception {
        // Two reflective hops: the marker's icon descriptor, then its resourceId, which is
        // compared with drawable ids. A descriptor without that field throws NoSuchFieldException.
        Field field = Marker.class.getDeclaredField("icon");
        field.setAccessible(true);
        Object descriptor = field.get(marker);
        Field resource = descriptor.getClass().getDeclaredField("resourceId");
        resource.setAccessible(true);
        return resource.getInt(descriptor);
    }

    /** The stand-in's GPS records of Bus 7, which runs the afternoon trip. */
    private static List<JsonObject> busRecords() {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject record : server.stored("gpsRecords")) {
            // Matches on IMEINo only and returns the stored JsonObject instances themselves. Edits
            // made through this list therefore change the server's data, and only that bus's
            // records.
            if ("356938035643809".equals(record.get("IMEINo").getAsString())) {
                records.add(record);
            }
        }
        return records;
    }

    /** The card's first (ETA or status) or second (arrival or support) line. */
    private static String text(LiveTrackingFragment fragment, boolean first) {
        // trim drops padding around the card text so the assertions compare the words only.
        return (first ? fragment.binding.etaText : fragment.binding.kmTimeText).getText().toString().trim();
    }

    @Test
    public void theMapShowsTheStopsTheBusAndTheEta() throws Exception {
        // Set before the screen loads: "1:15" is expected on the card as "1 hr 15 min", with an
        // arrival time 75 minutes ahead.
        busRecords().get(0).addProperty("EstimatedTime", "1:15");
        LiveTrackingFragment fragment = trackFromOverview();
        // Arrival times are formatted for now plus 75 minutes and plus 76, and either is accepted.
        // This allows a one-minute difference from the moment the app took its time.
        long now = System.currentTimeMillis();

        // the afternoon trip (type 2) starts at school: the pickup gets the school icon
        assertEquals(SCHOOL, fragment.pickupMarker.getPosition());
        assertEquals(R.drawable.ic_dest_school, icon(fragment.pickupMarker));
        assertEquals(PALM_STREET, fragment.dropoffMarker.getPosition());
        assertEquals(R.drawable.ic_dest_home, icon(fragment.dropoffMarker));
        // The expected first position and the 45 degree rotation come from the bus's first seeded
        // record.
        assertEquals(new LatLng(25.206, 55.2725), fragment.busMarker.getPosition());
        assertEquals(R.drawable.ic_track_bus, icon(fragment.busMarker));
        assertEquals(45f, fragment.busMarker.getRotation(), 0f);
        // Exactly three markers, pickup, drop-off and bus, so no marker is drawn twice.
        assertEquals(3, markers(fragment.map).size());
        LatLngBounds shown = fragment.map.getProjection().getVisibleRegion().latLngBounds;
        assertTrue(shown.contains(SCHOOL) && shown.contains(PALM_STREET));
        // The camera must frame both stops and stay below zoom 16, so the map fits the route
        // rather than zooming close on the bus.
        assertTrue(fragment.map.getCameraPosition().zoom < 16f);

        assertEquals("1 hr 15 min", text(fragment, true));
        SimpleDateFormat clock = new SimpleDateFormat("hh:mm a");
        assertTrue(text(fragment, false), Arrays.asList(clock.format(new Date(now + 75 * 60_000L)),
                clock.format(new Date(now + 76 * 60_000L))).contains(text(fragment, false)));

        // the status records: no stoppage (1), trip completed (2), invalid information (3)
        for (String[] status : new String[][]{{"1", "No stoppage"}, {"2", "Trip completed"}, {"3", "Invalid information"}}) {
            // Every record of the bus gets the same RecordType, so whichever one the next poll
            // reads carries that status. Each status must replace the ETA line and put the support
            // message on the second line.
            busRecords().forEach(r -> r.addProperty("RecordType", Integer.parseInt(status[0])));
            nextPoll();
            waitUntil(() -> text(fragment, true).equals(status[1]));
            assertEquals("Please contact support", text(fragment, false));
        }
    }

    @Test
    public void aTrackingDetailWithoutATripIdGoesThroughABundle() {
        // The JSON has no TripID. After the round trip through a Bundle and a Parcel, getTripId
        // must give new UUID(0, 0) rather than failing, with the other two fields intact.
        com.oblavia.schoolparent.modelClass.TrackingDetail detail = new com.google.gson.Gson().fromJson(
                "{\"ImeiNo\":\"359881234567890\",\"StudentID\":\"" + AISHA + "\"}",
                com.oblavia.schoolparent.modelClass.TrackingDetail.class);
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putParcelable("TrackingDetails", detail);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        // Rewinds the parcel so readBundle starts where the bundle was written; the test's class
        // loader lets the bundle find the model class when it is unparcelled.
        parcel.setDataPosition(0);
        android.os.Bundle read = parcel.readBundle(getClass().getClassLoader());
        com.oblavia.schoolparent.modelClass.TrackingDetail back = read.getParcelable("TrackingDetails");
        assertEquals(new java.util.UUID(0, 0), back.getTripId());
        assertEquals("359881234567890", back.getImeiNo());
        assertEquals(AISHA, back.getStudentID());
    }

    @Test
    public void everyThirtySecondsTheBusMoves() {
        LiveTrackingFragment fragment = trackFromOverview();
        assertEquals(new LatLng(25.206, 55.2725), fragment.busMarker.getPosition());
        nextPoll();
        // One poll later the marker must move to the next seeded position, with rotation 50 and an
        // 18 min ETA.
        waitUntil(() -> fragment.busMarker.getPosition().equals(new LatLng(25.2095, 55.277)));
        assertEquals(50f, fragment.busMarker.getRotation(), 0f);
        assertEquals("18 min", text(fragment, true));
    }

    @Test
    public void changingTheChildTracksTheOtherChildsTrip() {
        // Omar's morning trip (Bus 9) runs today too
        for (JsonObject trip : server.stored("trips")) {
            // Dates the trip whose ID ends in f05 today and sets its TripStatus to 2, so the
            // second child also has a trip today.
            if (trip.get("TripID").getAsString().endsWith("f05")) {
                trip.addProperty("TripOn", LocalDate.now() + "T00:00:00");
                trip.addProperty("TripStatus", 2);
            }
        }
        LiveTrackingFragment fragment = trackFromOverview();
        main.model.selectStudent(OMAR); // as the toolbar's child list does
        waitUntil(() -> fragment.trackingDetail != null && OMAR.equals(fragment.trackingDetail.getStudentID()));
        assertEquals("356938035643817", fragment.trackingDetail.getImeiNo());
        // Right after the switch the map holds no markers; nothing is drawn until the next poll
        // fetches the other bus.
        assertTrue(markers(fragment.map).isEmpty());

        nextPoll();
        waitUntil(() -> !markers(fragment.map).isEmpty());
        // Only the bus marker comes back, at SCHOOL, so no stop markers are drawn for this trip.
        assertEquals(Arrays.asList(fragment.busMarker), markers(fragment.map));
        assertEquals(SCHOOL, fragment.busMarker.getPosition());
    }

    @Test
    public void theContactButtonListsTheTripsHelpers() {
        LiveTrackingFragment fragment = trackFromOverview();
        // Waiting for getDialog as well as the tag means the dialog has been created, not only
        // added to the fragment manager.
        fragment.binding.actionButton.performClick();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("HelperDialogNew") != null
                && ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("HelperDialogNew")).getDialog() != null);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("HelperDialogNew");
        // Two helpers are expected for the running trip, and the first helper's name must appear
        // among the dialog's visible texts.
        assertEquals(2, ((DriverListDialogFragment) dialog).binding.rvList.getAdapter().getItemCount());
        assertTrue(visibleTexts(dialog.getDialog().getWindow().getDecorView()).contains("Ravi Kumar"));
        dialog.dismiss();

        // a trip without helpers
        server.stored("helpers").clear();
        // With the stored helpers cleared, the same button must give a toast instead of the list.
        fragment.binding.actionButton.performClick();
        waitUntil(() -> "No helpers available".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aTrackActionWithoutTripArgumentsTracksTheChildsTrip() {
        openMain();
        // A track intent with a student ID and NotificationType "7" but no trip extras, handed
        // straight to the open main screen through onNewIntent.
        Intent track = new Intent(context(), MainActivity.class).putExtra("StudentID", AISHA)
                .putExtra("NotificationType", "7").putExtra("isTrack", true);
        main.onNewIntent(track);
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LiveTrackingFragment
                && tracking().trackingDetail != null);
        LiveTrackingFragment fragment = tracking();
        // The trip ID is then found from the student's data, since the intent carries none.
        assertEquals("0a4d5e6f-7b8c-4d9e-8f0a-1b2c3d4e5f02", fragment.trackingDetail.getTripId().toString());
        nextPoll();
        waitUntil(() -> fragment.busMarker != null);
        // On this path only the bus is drawn; no pickup marker is expected.
        assertNull(fragment.pickupMarker);
        // a position of the trip's bus (Bus 7)
        LatLng bus = fragment.busMarker.getPosition();
        // Any record of the bus is accepted, since which record the poll reads is not fixed here.
        assertTrue(busRecords().stream().anyMatch(r -> bus.equals(new LatLng(r.get("Latitude").getAsDouble(), r.get("Longitude").getAsDouble()))));
        assertTrue(text(fragment, true).endsWith("min"));
    }

    @Test
    public void stopsWithoutCoordinatesStillShowTheBus() {
        // Zeroes the allocated coordinates of both legs of the swipe report for the trip ending in
        // f02. The screen must then leave out both stop markers and still place the bus.
        for (JsonObject report : server.stored("swipeReports")) {
            if (report.get("TripID").getAsString().endsWith("f02")) {
                for (String leg : new String[]{"BusInDetail", "BusOutDetail"}) {
                    report.getAsJsonObject(leg).addProperty("AllocatedLat", 0);
                    report.getAsJsonObject(leg).addProperty("AllocatedLng", 0);
                }
            }
        }
        LiveTrackingFragment fragment = trackFromOverview();
        assertNull(fragment.pickupMarker);
        assertNull(fragment.dropoffMarker);
        assertEquals(new LatLng(25.206, 55.2725), fragment.busMarker.getPosition());
    }
}
