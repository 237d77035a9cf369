/*
 * Walks registration from the login screen's register link. The steps are the school-code lookup,
 * student details with photo upload, and the pickup and drop-off address screens with location
 * permission, map tap and place search. Then come parent details, the terms popup and submission,
 * plus server failures, rotation and the success screen. The static helpers chain so that each
 * starts where the previous one stopped: schoolCodeScreen, registration, studentDetails and
 * fillStudent, pickupScreen and addressScreen, search, then parentDetails. @Config replaces the
 * platform Geocoder with PlacesGeocoder, and @Before resets process-wide library state before each
 * test.
 */
package app.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import app.AppTest;

import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;
import com.oblavia.schoolparent.Login.LoginActivity;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.register.RegisterActivityNew2;
import com.oblavia.schoolparent.register.SchoolCodeActivity;
import com.oblavia.schooltrackingparent.R;
import com.squareup.picasso.PicassoProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Registration from the login screen's register link, against the server stand-in. */
@Config(shadows = RegisterTest.PlacesGeocoder.class)
public class RegisterTest extends AppTest {

    /**
     * Name of the seeded school found by the code "GVS2024".
     */
    static final String SCHOOL = "Green Valley School";

    @Before
    public void freshProcess() throws Exception {
        // as the platform does at start: Picasso's provider gets its context, Dexter has no request under way
        Robolectric.setupContentProvider(PicassoProvider.class);
        // "instance" is a static field, so set takes a null target; clearing it drops any request
        // left by an earlier test.
        java.lang.reflect.Field dexter = Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);
    }

    static void type(EditText edit, String text) {
        // Appends one character at a time, then idles so that posted work triggered by the edits
        // runs before the caller continues.
        for (char c : text.toCharArray()) {
            edit.append(String.valueOf(c));
        }
        idle();
    }

    static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** Login screen (no stored login) → register link → school-code screen. */
    static SchoolCodeActivity schoolCodeScreen() {
        // No login is stored here, so the login screen stays and shows its register link.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        login.binding.registerLayout.performClick();
        Intent intent = next(login);
        assertEquals(SchoolCodeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SchoolCodeActivity.class, intent).setup().get();
    }

    static void lookUp(SchoolCodeActivity activity, String code) {
        // Clears the field first so that a second lookup does not append to the previous code.
        activity.binding.schoolCodeInput.setText("");
        type(activity.binding.schoolCodeInput, code);
        activity.binding.searchButton.performClick();
    }

    /** Looks up the seeded school's code and presses "Register": the registration screen. */
    static RegisterActivityNew2 registration() {
        SchoolCodeActivity activity = schoolCodeScreen();
        lookUp(activity, "GVS2024");
        // The search button's label becoming "Register" marks a found school; the second click on
        // it then starts registration.
        waitUntil(() -> "Register".contentEquals(activity.binding.searchButton.getText()));
        activity.binding.searchButton.performClick();
        Intent intent = next(activity);
        assertEquals(RegisterActivityNew2.class.getName(), intent.getComponent().getClassName());
        RegisterActivityNew2 register = Robolectric.buildActivity(RegisterActivityNew2.class, intent).setup().get();
        idle();
        return register;
    }

    static AddStudentFragment studentDetails(RegisterActivityNew2 activity) {
        // The spinner is empty until the lists arrive, so a count above zero means the form is
        // ready.
        AddStudentFragment fragment = (AddStudentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        waitUntil(() -> fragment.binding.spinnerGender.getCount() > 0);
        return fragment;
    }

    static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            items.add(spinner.getItemAtPosition(i).toString());
        }
        return items;
    }

    /** A small solid PNG the content resolver hands out for the picked Uri. */
    static Uri photo(int color) {
        // An 8×8 solid-colour PNG; the centre pixel (4, 4) is checked later to prove that the
        // thumbnail shows this image.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://app.register.photos/picked/42");
        // Registers the PNG bytes as the content of the Uri, so opening it through the content
        // resolver yields them.
        shadowOf(context().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    /** Fills the student's details as a user does, without the photo. */
    static void fillStudent(AddStudentFragment fragment) {
        // Selection 1 picks the second entry of each list, which the later assertions read as
        // division "Secondary" and class "Grade 2".
        fragment.binding.spinnerClass.setSelection(1);
        fragment.binding.spinnerGender.setSelection(1);
        // The later assertions read "GV-2001" back as the student number and "Zaid" as the first
        // name.
        type(fragment.binding.etPhone, "GV-2001");
        type(fragment.binding.etLastName, "Zaid");
        type(fragment.binding.etStudentNo, "Khan");
        // Clicking this field opens the date picker read just below.
        fragment.binding.etFirstName.performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        // Months count from 0, so (2015, 4, 20) is 20 May 2015: shown as "20-05-2015" and saved as
        // "2015-05-20".
        picker.updateDate(2015, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        fragment.binding.ivClearDate.performClick();
    }

    @Test
    public void schoolCodeFindsTheSchoolAndOpensItsRegistration() {
        SchoolCodeActivity activity = schoolCodeScreen();
        lookUp(activity, "NOPE-1");
        // The toast appears only once the lookup's response is handled, so the test waits for it.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.unable_to_find_school), ShadowToast.getTextOfLatestToast());

        lookUp(activity, "GVS2024");
        // A found school fills the name field and relabels the button.
        waitUntil(() -> SCHOOL.contentEquals(activity.binding.schoolNameInput.getText()));
        assertEquals("Register", activity.binding.searchButton.getText().toString());
        activity.binding.searchButton.performClick();
        Intent intent = next(activity);
        assertEquals(RegisterActivityNew2.class.getName(), intent.getComponent().getClassName());
        assertEquals(SCHOOL, intent.getStringExtra("schoolName"));

        RegisterActivityNew2 register = Robolectric.buildActivity(RegisterActivityNew2.class, intent).setup().get();
        idle();
        // The registration view model holds the school passed on by the intent.
        assertEquals(SCHOOL, register.viewModel.school.getName());
        assertTrue(register.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AddStudentFragment);
    }

    @Test
    public void studentDetailsLoadListsUploadThePhotoAndOpenThePickup() {
        RegisterActivityNew2 activity = registration();
        AddStudentFragment fragment = studentDetails(activity);
        assertEquals(List.of("Primary", "Secondary"), items(fragment.binding.spinnerClass));
        assertEquals(List.of("Grade 1", "Grade 2", "Grade 5", "Grade 7"), items(fragment.binding.spinnerGender));
        fillStudent(fragment);
        assertEquals("20-05-2015", fragment.binding.etFirstName.getText().toString());

        fragment.binding.civProfile.performClick();
        Intent pick = next(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The result is delivered against the pick intent itself, so that the activity's result
        // handling matches its request.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo(Color.rgb(0, 170, 85))));
        // Picasso's dispatcher hands over its results in batches, 200 ms apart on the clock
        waitUntil(() -> advance(250) && server.stored("attachments").size() == 1
                && fragment.binding.civThumbnail.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) fragment.binding.civThumbnail.getDrawable()).getBitmap().getPixel(4, 4) == Color.rgb(0, 170, 85));

        // Saving moves to the pickup screen, which asks for location on its first opening.
        fragment.binding.btnSave.performClick();
        StudentAddressFragment pickup = addressScreen(activity, true);
        assertEquals(activity.getString(R.string.home_address), pickup.binding.tvTitle.getText().toString());
        Student student = activity.viewModel.studentLiveData.getValue();
        assertEquals("Zaid", student.getFirstName());
        assertEquals("2015-05-20", student.getDateOfBirth());
        assertEquals(2, student.getGender());
        assertEquals("Secondary", student.getDivision().getName());
        assertEquals("Grade 2", student.getStudentClass().getName());
        // The saved student keeps the id the server gave the uploaded photo.
        assertEquals(server.stored("attachments").get(0).get("AttachmentID").getAsString(),
                student.getProfilePicturAttachment().getAttachmentID());
    }

    @Test
    public void pickupFollowsMyLocationTheMapAndTheSearchThenDropOff() {
        // GPS is enabled and a fix is simulated before any screen opens, so that the pickup
        // screen's first location request already has a position.
        LocationManager locations = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(25.2356);
        here.setLongitude(55.3003);
        shadowOf(locations).simulateLocation(here);

        RegisterActivityNew2 activity = registration();
        StudentAddressFragment pickup = pickupScreen(activity);
        // my location: the first fix drops the pin, its address fills the field
        waitUntil(() -> pickup.marker != null);
        assertEquals(25.2356, pickup.marker.getPosition().latitude, 1e-9);
        assertEquals("Zabeel Park Gate 3, Al Kifaf, Dubai", pickup.binding.etHomeAddress.getText().toString());

        // the search (places stand-in)
        search(activity, pickup, "dubai mall");
        // A picked place moves both the pin and the camera to it, and the field takes the place's
        // address.
        assertEquals("Financial Centre Rd, Downtown Dubai, Dubai", pickup.binding.etHomeAddress.getText().toString());
        assertEquals(25.198518, pickup.marker.getPosition().latitude, 1e-9);
        assertEquals(25.198518, pickup.googleMap.getCameraPosition().target.latitude, 1e-9);

        // a tap on the map, right of the centre
        tap(pickup.binding.map, pickup.binding.map.getWidth() / 2f + 60, pickup.binding.map.getHeight() / 2f);
        // The point 60 px right of the map's centre converts to one east of the camera target, so
        // longitude rises past 55.279619 while latitude stays within 1e-4 of 25.198518.
        assertTrue(pickup.marker.getPosition().longitude > 55.279619);
        assertEquals(25.198518, pickup.marker.getPosition().latitude, 1e-4);

        // without "drop-off same as pickup" the drop-off screen comes; back returns
        pickup.binding.btnNext.performClick();
        // Permission was granted on the pickup screen, so the drop-off screen is opened without a
        // request.
        StudentAddressFragment dropOff = addressScreen(activity, false);
        assertEquals(activity.getString(R.string.drop_off_address), dropOff.binding.tvTitle.getText().toString());
        // The drop-off screen hides the same-as-pickup checkbox.
        assertEquals(View.GONE, dropOff.binding.cbDropOff.getVisibility());
        Student student = activity.viewModel.studentLiveData.getValue();
        assertEquals("Financial Centre Rd, Downtown Dubai, Dubai", student.getAddress());
        assertEquals(pickup.marker.getPosition().longitude, student.getLongitude(), 1e-9);
        // Back returns to the pickup screen, where the checkbox shows again.
        dropOff.binding.btnBack.performClick();
        idle();
        StudentAddressFragment back = (StudentAddressFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(activity.getString(R.string.home_address), back.binding.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, back.binding.cbDropOff.getVisibility());

        // with it, the drop-off copies the pickup and parent details come next
        search(activity, back, "airport");
        // Ticking the checkbox before Next copies the pickup into the drop-off and skips the
        // drop-off screen.
        back.binding.cbDropOff.performClick();
        back.binding.btnNext.performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ParentDetailsFragment);
        // The Student read before the search is checked again here, and the assertions expect it
        // to carry the airport search.
        assertEquals("Airport Rd, Al Garhoud, Dubai", student.getAddress());
        assertEquals("Airport Rd, Al Garhoud, Dubai", student.getDropOffAddress());
        assertEquals(25.2532, student.getDropOffAddressLat(), 1e-9);
        assertEquals(55.3657, student.getDropOffAddressLng(), 1e-9);
    }

    @Test
    public void parentDetailsShowTheTermsAndSubmitTheRegistration() {
        RegisterActivityNew2 activity = registration();
        StudentAddressFragment pickup = pickupScreen(activity);
        search(activity, pickup, "zabeel");
        pickup.binding.cbDropOff.performClick();
        pickup.binding.btnNext.performClick();
        idle();
        ParentDetailsFragment parent = (ParentDetailsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);

        // Tapping the title opens the terms popup, whose WebView receives the terms loaded from
        // the server.
        parent.binding.titleText.performClick();
        waitUntil(() -> terms() != null && shadowOf(terms()).getLastLoadData() != null);
        assertTrue(shadowOf(terms()).getLastLoadData().data.contains("Terms and conditions"));
        // Dismisses the popup so that it does not stay over the form while the fields are filled.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }

        // Selection 2 is stored as parent Title 3 (see the assertion on Title below).
        parent.binding.titleSpinner.setSelection(2);
        idle();
        type(parent.binding.firstNameField, "Sara");
        type(parent.binding.lastNameField, "Khan");
        type(parent.binding.emailField, "sara.khan@mail.test");
        type(parent.binding.contactNoField, "+971501234000");
        parent.binding.cbTerms.performClick();

        // A refused create shows the submit error, stores nothing and starts no screen, so the
        // same button can submit again.
        server.refuseNext("api/Register/Create");
        parent.binding.btnSubmit.performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.unable_to_submit_request), ShadowToast.getTextOfLatestToast());
        assertTrue(server.stored("registrations").isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());

        parent.binding.btnSubmit.performClick();
        // Uses peek so that next below can still read and consume the intent.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent success = next(activity);
        assertEquals(RegisterActivityNew2.class.getName(), success.getComponent().getClassName());
        // Success reopens RegisterActivityNew2 with the isSuccessScreen flag.
        assertTrue(success.getBooleanExtra("isSuccessScreen", false));
        JsonObject stored = server.stored("registrations").get(0);
        assertEquals("Zaid", stored.get("FirstName").getAsString());
        assertEquals("GV-2001", stored.get("StudentNo").getAsString());
        assertEquals("2015-05-20", stored.get("DateOfBirth").getAsString());
        assertEquals(SCHOOL, stored.getAsJsonObject("School").get("Name").getAsString());
        assertEquals("Grade 2", stored.getAsJsonObject("Class").get("Name").getAsString());
        assertEquals("Zabeel Park Gate 3, Al Kifaf, Dubai", stored.get("Address").getAsString());
        // Latitude 25.2355 comes from the searched "zabeel" place; no device fix is set in this
        // test.
        assertEquals(25.2355, stored.get("AddressLatitude").getAsDouble(), 1e-9);
        assertEquals("Zabeel Park Gate 3, Al Kifaf, Dubai", stored.get("DropOffAddress").getAsString());
        JsonObject storedParent = stored.getAsJsonObject("Parent");
        assertEquals(3, storedParent.get("Title").getAsInt());
        assertEquals("sara.khan@mail.test", storedParent.get("EmailID").getAsString());
        assertEquals("+971501234000", storedParent.get("ContactNo1").getAsString());
    }

    @Test
    public void aServerErrorOnTheSchoolLookupIsShown() {
        SchoolCodeActivity activity = schoolCodeScreen();
        // A 500 on the lookup gives the same toast as an unknown code.
        server.failNext("api/School/GetByCode", 500);
        lookUp(activity, "GVS2024");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.unable_to_find_school), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFormStaysOneFormWhenTheScreenRotates() {
        // Built from the intent the school-code screen starts, then recreated as a rotation does.
        // A single back-stack entry shows that the form was not added a second time.
        org.robolectric.android.controller.ActivityController<RegisterActivityNew2> controller = Robolectric.buildActivity(
                RegisterActivityNew2.class, next(RegisterTest.schoolCodeScreenFound())).setup();
        idle();
        controller.recreate();
        idle();
        assertEquals(1, controller.get().getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof AddStudentFragment);
    }

    /** The school-code screen with the seeded school found and "Register" pressed. */
    static SchoolCodeActivity schoolCodeScreenFound() {
        SchoolCodeActivity activity = schoolCodeScreen();
        lookUp(activity, "GVS2024");
        waitUntil(() -> "Register".contentEquals(activity.binding.searchButton.getText()));
        activity.binding.searchButton.performClick();
        return activity;
    }

    /** Student details and pickup filled (drop-off the same): the parent details screen. */
    static ParentDetailsFragment parentDetails(RegisterActivityNew2 activity) {
        StudentAddressFragment pickup = pickupScreen(activity);
        search(activity, pickup, "zabeel");
        pickup.binding.cbDropOff.performClick();
        pickup.binding.btnNext.performClick();
        idle();
        return (ParentDetailsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void aServerErrorOnTheTermsIsShown() {
        RegisterActivityNew2 activity = registration();
        ParentDetailsFragment parent = parentDetails(activity);
        // When the terms request fails, the popup still shows with its WebView, which must have no
        // data loaded.
        server.failNext("api/Register/TermsAndConditions", 500);
        parent.binding.titleText.performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(terms()).getLastLoadData());
    }

    @Test
    public void successScreenLeadsBackToLogin() {
        // The flag alone opens the success screen, without going through the flow.
        RegisterActivityNew2 activity = Robolectric.buildActivity(RegisterActivityNew2.class,
                new Intent(context(), RegisterActivityNew2.class).putExtra("isSuccessScreen", true)).setup().get();
        idle();
        assertTrue(visibleTexts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.registered_successfully)));
        RegisterSuccessFragment fragment = (RegisterSuccessFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        fragment.binding.loginButton.performClick();
        Intent login = next(activity);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent clears the task, so back cannot return to registration.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /** Student details filled, next: the pickup screen. */
    static StudentAddressFragment pickupScreen(RegisterActivityNew2 activity) {
        AddStudentFragment fragment = studentDetails(activity);
        fillStudent(fragment);
        fragment.binding.btnSave.performClick();
        return addressScreen(activity, true);
    }

    /** The address screen just opened: its map gets ready; asked the first time, the parent allows location. */
    static StudentAddressFragment addressScreen(RegisterActivityNew2 activity, boolean asksForLocation) {
        idle();
        StudentAddressFragment fragment = (StudentAddressFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The map arrives asynchronously; later steps use googleMap, so the test waits for it.
        waitUntil(() -> fragment.googleMap != null);
        if (asksForLocation) {
            // Dexter asks through its own activity, which the test builds from the started intent.
            Intent intent = next(activity);
            assertEquals(DexterActivity.class.getName(), intent.getComponent().getClassName());
            DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, intent).setup().get();
            ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
            assertEquals(List.of(Manifest.permission.ACCESS_FINE_LOCATION), List.of(request.requestedPermissions));
            // Grants at the application level, then checks that the platform's permission-request
            // intent was started, and delivers the granted result to Dexter's activity by hand.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(activity).getAction());
            dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
            idle();
        }
        return fragment;
    }

    /** Opens the place search from the address field, types the text and picks the first place. */
    static void search(RegisterActivityNew2 activity, StudentAddressFragment fragment, String text) {
        fragment.binding.etHomeAddress.performClick();
        Intent intent = next(activity);
        AutocompleteActivity places = Robolectric.buildActivity(AutocompleteActivity.class, intent).setup().get();
        type(places.searchInput, text);
        // Takes the sibling at index 1 of the search field as the result list and clicks its first
        // entry.
        ListView list = (ListView) ((ViewGroup) places.searchInput.getParent()).getChildAt(1);
        list.performItemClick(null, 0, 0);
        // Forwards the autocomplete screen's result code and data against the same intent, then
        // idles so that the address screen applies the place.
        shadowOf(activity).receiveResult(intent, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        idle();
    }

    /**
     * Returns true so that it can sit inside a waitUntil condition. Each poll moves the clock 250
     * ms, past the 200 ms batch interval of Picasso's dispatcher.
     */
    static boolean advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return true;
    }

    static void tap(View view, float x, float y) {
        // Down at time 0 and up at time 10 ms at the same point make a short tap; idle then runs
        // the map's tap handling.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The web view of the terms popup, when shown. */
    static WebView terms() {
        // Looks only at dialogs still showing and returns the first WebView found in them, or null
        // when none is.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                WebView found = findWebView(dialog.getWindow().getDecorView());
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static WebView findWebView(View view) {
        // Depth-first search of the view tree, returning the first WebView met.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The device's reverse geocoder, answering from the places stand-in's data file: the address of
     * the nearest listed place.
     */
    @Implements(Geocoder.class)
    public static class PlacesGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws Exception {
            // Reads and parses places.json from the assets on every call.
            JSONArray places = new JSONArray(new String(context().getAssets().open("places.json").readAllBytes(), StandardCharsets.UTF_8));
            JSONObject nearest = null;
            for (int i = 0; i < places.length(); i++) {
                JSONObject place = places.getJSONObject(i);
                // Compares plain distances in degrees of latitude and longitude; on a tie the
                // earlier place stays. The file must list at least one place, or nearest stays
                // null.
                if (nearest == null || Math.hypot(place.getDouble("lat") - latitude, place.getDouble("lng") - longitude)
                        < Math.hypot(nearest.getDouble("lat") - latitude, nearest.getDouble("lng") - longitude)) {
                    nearest = place;
                }
            }
            // Returns one address whatever maxResults is, with the queried coordinates rather than
            // those of the place.
            Address address = new Address(Locale.US);
            address.setAddressLine(0, nearest.getString("address"));
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return List.of(address);
        }
    }
}
