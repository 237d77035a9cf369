/*
 * Exercises the drawer's change-of-location screens for Aisha against the in-process server: the
 * current and history lists, the form, the map picker and submission. openRequests logs in and
 * waits for the children. It then selects the drawer item and waits until the list fragment is
 * resumed and the server has logged the list request. openForm opens the form from that list. A
 * picked point reaches the form either from a real SelectLocationActivity run or from an Intent
 * built by pick, and receivePick hands it back. Expected values are read from
 * server.stored("changeLocations"), which pending extends before a screen opens.
 */
package app.changelocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.AppTest;
import app.databinding.ChangeLocationRequestsBinding;
import app.services.changelocation.ChangeLocationDetailFragment;
import app.services.changelocation.ChangeLocationRequestsFragment;

import com.google.gson.JsonObject;
import com.oblavia.schoolparent.main.MainActivity;
import com.oblavia.schoolparent.modelClass.ChangeLocation;
import com.oblavia.schoolparent.services.SelectLocationActivity;
import com.oblavia.schooltrackingparent.R;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Change of location for the selected child (Aisha), from the drawer, against the server stand-in. */
public class ChangeLocationTest extends AppTest {

    /**
     * Aisha's student ID as the seeded rows carry it; pending copies her row and the valid-request
     * test expects it on what is stored.
     */
    static final String AISHA = "c1d2e3f4-a5b6-4c7d-8e9f-0a1b2c3d4e5f";

    /** Stores a pending request of Aisha's for the trip type, asked for days ago. */
    private static void pending(String number, int tripType, int daysAgo) {
        // Copies Aisha's first stored request with deepCopy, so the seeded row keeps its values.
        // ID, number, trip type, status 0 and request time are then overwritten on the copy. It is
        // called before openRequests, so the list load sees it.
        JsonObject request = server.stored("changeLocations").stream()
                .filter(r -> AISHA.equals(r.get("StudentID").getAsString())).findFirst().get().deepCopy();
        request.addProperty("Id", "request-" + number);
        request.addProperty("ChangeLocationNo", number);
        request.addProperty("TripType", tripType);
        request.addProperty("Status", 0);
        // RequestOn is written as a local date-time text at 09:00 on the day daysAgo before today.
        request.addProperty("RequestOn", LocalDate.now().minusDays(daysAgo) + "T09:00:00");
        server.stored("changeLocations").add(request);
    }

    private static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only a resumed fragment counts, so one left on the back stack or not yet started is
            // skipped; null means none is shown.
            if (type.isInstance(f) && f.isResumed()) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static List<String> numbers(ChangeLocationRequestsFragment list) {
        // Reads the adapter's list in its own order, not what is drawn on screen.
        return list.adapter.changeLocations.stream().map(ChangeLocation::getChangeLocationNo).collect(Collectors.toList());
    }

    /** MainActivity with the stored login, the children loaded, then the drawer's change-of-location item. */
    private MainActivity openRequests() {
        storeLogin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> visibleTexts(main.getWindow().getDecorView()).contains("Aisha  -  GV-1024"));
        MenuItem item = main.binding.navigationView.getMenu().findItem(R.id.mChangeLocationRequest);
        assertTrue(item.isVisible()); // the portal enables it
        main.onNavigationItemSelected(item);
        // Both must hold: the fragment is resumed and the server has logged the GET, so the list's
        // load has been sent before a test reads it.
        waitUntil(() -> shown(main, ChangeLocationRequestsFragment.class) != null
                && server.requests().contains("GET api/ChangeLocation/GetByParent"));
        return main;
    }

    /** The list's add button, then the form. */
    private ChangeLocationDetailFragment openForm(MainActivity main) {
        // Relies on the list fragment being shown, as openRequests leaves it.
        shown(main, ChangeLocationRequestsFragment.class).binding.createRequestButton.performClick();
        waitUntil(() -> shown(main, ChangeLocationDetailFragment.class) != null);
        return shown(main, ChangeLocationDetailFragment.class);
    }

    /** Hands a picked point back to the form as the platform does with the picker's result. */
    private static void receivePick(MainActivity main, Intent result) {
        // Takes, and so removes, the next launch for a result, then answers that intent with
        // RESULT_OK and the given data; each receivePick needs its own launch.
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, result);
        idle();
    }

    private static Intent pick(String address, double lat, double lng) {
        // Carries the same three extras that SelectLocationActivity puts on its result.
        return new Intent().putExtra("NewLocation", address).putExtra("Lat", lat).putExtra("Long", lng);
    }

    private static void type(EditText edit, String text) {
        for (char c : text.toCharArray()) {
            // One character at a time, so text listeners see each keystroke as with typing, not
            // one whole change.
            edit.append(String.valueOf(c));
        }
        idle();
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void currentAndHistoryTabsListTheChildsRequestsNewestFirst() {
        // Two more pending requests of Aisha's, one per trip type, asked five days and one day
        // ago.
        pending("CL-0003", 1, 5);
        pending("CL-0004", 2, 1);
        MainActivity main = openRequests();
        ChangeLocationRequestsFragment list = shown(main, ChangeLocationRequestsFragment.class);
        // Omar's pending CL-0002 is not Aisha's; her approved CL-0001 is history
        waitUntil(() -> list.adapter.getItemCount() == 2);
        // Newest first: CL-0004 was asked one day ago, CL-0003 five.
        assertEquals(List.of("CL-0004", "CL-0003"), numbers(list));
        assertEquals(View.VISIBLE, list.binding.requestList.getVisibility());

        ((ChangeLocationRequestsBinding) list.binding).historyButton.performClick();
        // The history tab refills the adapter, so the wait is on its list becoming the approved
        // request.
        waitUntil(() -> numbers(list).equals(List.of("CL-0001")));
        assertTrue(visibleTexts(list.getView()).contains("12 Palm Street, Jumeirah"));
    }

    @Test
    public void thePickedPointComesBackIntoTheNewLocationField() {
        MainActivity main = openRequests();
        ChangeLocationDetailFragment form = openForm(main);
        List<String> texts = visibleTexts(form.getView());
        assertTrue(texts.toString(), texts.contains("Aisha"));
        assertTrue(texts.toString(), texts.contains("12 Palm Street, Jumeirah"));
        // Before any pick, the form shows the child's name, the current address and the current
        // coordinates.
        assertTrue(texts.toString(), texts.contains("25.22, 55.29"));
        form.getView().findViewById(R.id.rbPickup).performClick();
        // Choosing Pickup sets the request's trip type to 1.
        assertEquals(1, form.changeLocation.getTripType());
        type(form.binding.reasonInput, "New home");

        // The new-location field's end icon launches the picker for a result; peek leaves that
        // launch queued for receivePick later.
        form.binding.newLocationLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).peekNextStartedActivityForResult();
        assertEquals(SelectLocationActivity.class.getName(), started.intent.getComponent().getClassName());

        // The picker: location allowed, the device is at the new home, the geocoder knows its address
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(25.1972);
        here.setLongitude(55.2744);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "1 Downtown Boulevard, Dubai");
        address.setLatitude(25.1972);
        address.setLongitude(55.2744);

        // Built from the launched intent, with the permission already granted when onCreate runs
        // the Dexter check.
        SelectLocationActivity picker = Robolectric.buildActivity(SelectLocationActivity.class, started.intent).setup().get();
        // The geocoder exists only after onCreate, so its answer is set right after setup and
        // before any tap.
        shadowOf(picker.geocoder).setFromLocation(Collections.singletonList(address));
        // My location: the map layer turns on and the camera follows the device
        waitUntil(() -> picker.hasLocation && picker.googleMap.getCameraPosition().target.latitude == 25.1972);
        View map = picker.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        // A tap at the map's centre reaches MapListener.onMapClick, whose selectLocation asks the
        // stubbed geocoder for the address.
        tap(map, map.getWidth() / 2f, map.getHeight() / 2f);
        waitUntil(() -> picker.binding.locationInput.getText().toString().equals("1 Downtown Boulevard, Dubai"));
        picker.binding.doneButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // The picker's own result intent goes to the form, so the extras are exactly those onClick
        // put.
        receivePick(main, shadowOf(picker).getResultIntent());
        assertEquals("1 Downtown Boulevard, Dubai", form.binding.newLocationInput.getText().toString());
        // The reason typed before the picker opened is still there after the round trip.
        assertEquals("New home", form.binding.reasonInput.getText().toString());
        String helper = form.binding.newLocationLayout.getHelperText().toString();
        // Only three decimals of each coordinate are checked, so a longer formatting also passes.
        assertTrue(helper, helper.contains("25.197") && helper.contains("55.274"));
    }

    @Test
    public void aValidRequestIsStoredAndListed() {
        MainActivity main = openRequests();
        ChangeLocationDetailFragment form = openForm(main);
        type(form.binding.reasonInput, "New home");
        form.binding.newLocationLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        // The new location comes from a built result instead of a picker run.
        receivePick(main, pick("1 Downtown Boulevard, Dubai", 25.1972, 55.2744));
        // Count before submitting; the new request is expected at this index, appended at the end.
        int before = server.stored("changeLocations").size();

        form.binding.addButton.performClick();
        waitUntil(() -> server.stored("changeLocations").size() == before + 1);
        JsonObject stored = server.stored("changeLocations").get(before);
        assertEquals(AISHA, stored.get("StudentID").getAsString());
        // No trip type was chosen on this form, and the stored request carries 3.
        assertEquals(3, stored.get("TripType").getAsInt());
        assertEquals("1 Downtown Boulevard, Dubai", stored.get("UpdatedAddress").getAsString());
        assertEquals(25.1972, stored.get("UpdatedAddressLatitude").getAsDouble(), 1e-9);
        assertEquals("New home", stored.get("Reason").getAsString());
        // Waits for any toast, then checks that it is the success message.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(main.getString(R.string.change_location_request_reported_successfully), ShadowToast.getTextOfLatestToast());

        // The list is shown again and holds the number the server gave the new request.
        waitUntil(() -> shown(main, ChangeLocationRequestsFragment.class) != null
                && numbers(shown(main, ChangeLocationRequestsFragment.class)).contains(stored.get("ChangeLocationNo").getAsString()));
    }

    @Test
    public void aDuplicateOrNoLocationIsRefused() {
        // An open pickup request of Aisha's from yesterday, for the duplicate check below.
        pending("CL-0003", 1, 1);
        MainActivity main = openRequests();
        ChangeLocationDetailFragment form = openForm(main);
        int before = server.stored("changeLocations").size();

        // Add with no location picked yet; idle runs the click before the invalid_location toast
        // is read.
        form.binding.addButton.performClick();
        idle();
        assertEquals(main.getString(R.string.invalid_location), ShadowToast.getTextOfLatestToast());

        // The same leg as the open pickup request
        form.getView().findViewById(R.id.rbPickup).performClick();
        form.binding.newLocationLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        receivePick(main, pick("1 Downtown Boulevard, Dubai", 25.1972, 55.2744));
        form.binding.addButton.performClick();
        // The duplicate refusal is waited for rather than read at once, and the stored count then
        // shows no request was added.
        waitUntil(() -> main.getString(R.string.already_requested_to_change_location).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, server.stored("changeLocations").size());
    }
}
