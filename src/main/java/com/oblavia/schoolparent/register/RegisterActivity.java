/*
 * Collects a student and parent registration form, lets the user choose a home location on a
 * Google map, and posts the assembled Student to the register endpoint. onCreate replaces the
 * inherited school-code layout with the form. It reads the school extras from the intent and
 * starts a divisions request. It also asks for the map asynchronously and checks fine-location
 * permission. Map taps and Places autocomplete results both go through onMapClick, which keeps one
 * marker and geocodes it into etCity. The submit branch of onClick validates fields in a fixed
 * order, then reads the shared marker, dateOfBirth, gender and spinner-index fields to build the
 * request.
 */
package com.oblavia.schoolparent.register;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.StudentFormBinding;
import app.register.DivisionCallback;
import app.register.DobTextWatcher;
import app.register.BackClickListener;
import app.register.PickerTriggerWatcher;
import app.register.RegisterCallback;
import app.register.LocationPermissionListener;
import app.dialog.DatePickerFragment;
import app.base.LocaleHelper;
import app.callback.DateCallback;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.internal.PlaceEntity;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.oblavia.schoolparent.modelClass.Division;
import com.oblavia.schoolparent.modelClass.Parent;
import com.oblavia.schoolparent.modelClass.School;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.modelClass.StudentClass;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;
import com.oblavia.schooltrackingparent.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own spinner, map-ready, map-click and my-location-click listener. Because it extends
 * SchoolCodeActivity, that class's onCreate and onClick run first through the super calls.
 */
public class RegisterActivity extends SchoolCodeActivity implements AdapterView.OnItemSelectedListener, OnMapReadyCallback, GoogleMap.OnMapClickListener, GoogleMap.OnMyLocationClickListener {

    /**
     * Several view names hold other data. etState holds the student number, etAge the first name
     * and etDob the last name. etAddress shows the formatted date of birth and etCity the home
     * address. etPhone and etSchool hold the parent's first and last names, etLastName the e-mail
     * and etEmail the contact number.
     */
    public StudentFormBinding formBinding;
    public GoogleMap map;
    /**
     * Stays null until the first map tap or autocomplete pick. The location check in validateField
     * requires it, and submit sends its position.
     */
    public Marker marker;
    public TextView toolbarTitle;
    public List<Address> addresses;
    public Geocoder geocoder;
    /**
     * Shared result of loadBitmap. It keeps its previous value, null at first, when no drawable
     * could be loaded.
     */
    public Bitmap markerIcon;
    /**
     * Set to 1 or 2 by the two gender click cases and sent unchanged on the Student.
     */
    public int gender = 1;
    public SettingsClient locationClient;
    public LocationRequest locationRequest;
    public LocationSettingsRequest locationSettingsRequest;
    /**
     * Receives the school name and ID from the intent extras in onCreate and is attached to every
     * submitted Student.
     */
    public School studentSchool = new School();
    public String[] titles = new String[]{"Mr.", "Miss.", "Mrs."};
    /**
     * titleIndex is one-based (spinner position plus one) and stays 0 until a title is picked.
     * classIndex and divisionIndex are zero-based positions used directly as list indices.
     */
    public int titleIndex, classIndex, divisionIndex;
    public List<StudentClass> classes;
    public List<Division> divisions;
    public StudentClass selectedClass;
    public Division selectedDivision;
    /**
     * Validation with the dob message passes only when this is non-null and non-empty. It is sent
     * as is.
     */
    public String dateOfBirth;
    /**
     * Copied from the intent extras in onCreate. They stay null if an extra is absent.
     */
    public String schoolName, clientID, schoolID;

    // Places the home marker at the given point and fills the address field from it
    @Override
    public void onMapClick(LatLng point) {
        // When a marker already exists, map.clear() runs before the new one is added. The marker field
        // is always replaced, so only the latest marker's position is submitted.
        if (marker == null) {
            // The marker is draggable, and submit reads marker.getPosition(), so a dragged
            // position is what gets sent.
            MarkerOptions markerOptions = new MarkerOptions().position(point);
            markerOptions.draggable(true);
            marker = map.addMarker(markerOptions.icon(BitmapDescriptorFactory.fromBitmap(loadBitmap(R.drawable.ic_home_circle_pin))));
        } else {
            map.clear();
            MarkerOptions markerOptions = new MarkerOptions().position(point);
            markerOptions.draggable(true);
            marker = map.addMarker(markerOptions.icon(BitmapDescriptorFactory.fromBitmap(loadBitmap(R.drawable.ic_home_circle_pin))));
        }
        // A failed lookup clears the address, so no earlier lookup's address stays with the new
        // marker.
        try {
            // A fresh Geocoder using the device's default locale is made on every tap.
            geocoder = new Geocoder(RegisterActivity.this, Locale.getDefault());
            // Blocking reverse lookup that asks for at most one result. Only its first address
            // line is used.
            addresses = geocoder.getFromLocation(marker.getPosition().latitude, marker.getPosition().longitude, 1);
        } catch (Exception e) {
            e.printStackTrace();
            addresses = null;
            formBinding.etCity.setText("");
        }
        // An empty result list leaves etCity's earlier text in place. Only an exception clears it.
        if (addresses != null && addresses.size() > 0)
            formBinding.etCity.setText(addresses.get(0).getAddressLine(0));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the autocomplete launch in the etHomeAddress click case.
        if (requestCode == 1) {

            if (resultCode == RESULT_OK) {
                Preconditions.checkNotNull(data, "intent must not be null");
                Preconditions.checkNotNull(this, "context must not be null");
                Place place = PlaceAutocomplete.getPlace(this, data);
                // Reuses the tap path, so the picked place gets the same single marker and
                // geocoded address.
                onMapClick(place.getLatLng());
                moveMapTo(place.getLatLng());
                // Without either location permission this returns after the marker and camera have
                // moved but before the address text is set. With permission, the place.getAddress() text
                // replaces what onMapClick() geocoded.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // Turning off the my-location layer stops onMyLocationChange from pulling the
                // camera back to the device position after a pick.
                if (map != null)
                    map.setMyLocationEnabled(false);
                formBinding.etCity.setText(place.getAddress());


            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                Preconditions.checkNotNull(data, "intent must not be null");
                Preconditions.checkNotNull(this, "context must not be null");
                // An autocomplete error is only logged. The marker and address stay as they were.
                Status status = PlaceAutocomplete.getStatus(this, data);

                if (status != null && status.getStatusMessage() != null) {
                    Log.i("ContentValues", status.getStatusMessage());
                }

            }
        }
    }

    @Override
    public void onClick(View v) {
        // The parent's school-code handler runs first for every click, including its ivBack case,
        // which calls onBackPressed.
        super.onClick(v);
        LinearLayout childView;
        switch (v.getId()) {

            case R.id.btnSubmit:

                // The checks short-circuit left to right, so only the first failing one shows its
                // error or toast. Each message also steers validateField's branch. For example,
                // the call with a null field and the location message tests etCity and the marker
                // instead of a text field.
                boolean validation = validateField(formBinding.etState, getString(R.string.enter_student_no))
                        && validateField(formBinding.etAge, getString(R.string.enter_first_name)) && validateField(formBinding.etDob, getString(R.string.enter_last_name))
                        && validateField(formBinding.etAddress, getString(R.string.enter_dob))
                        && validateField(null, getString(R.string.location))
                        && validateField(formBinding.etPhone, getString(R.string.enter_first_name)) && validateField(formBinding.etSchool, getString(R.string.enter_last_name))
                        && validateField(formBinding.etLastName, getString(R.string.enter_email_id))
                        && validateField(formBinding.etEmail, getString(R.string.enter_contact_no));

                if (validation) {
                    Student student = new Student();
                    Parent parent = new Parent();
                    student.setStudentNo(formBinding.etState.getText().toString());
                    student.setFirstName(formBinding.etAge.getText().toString());
                    student.setLastName(formBinding.etDob.getText().toString());


                    // classes and divisions must be non-null and long enough for the current
                    // indices by now. Otherwise get throws.
                    selectedClass = classes.get(classIndex);
                    selectedDivision = divisions.get(divisionIndex);
                    student.setGender(gender);
                    student.setStudentClass(selectedClass);
                    student.setDivision(selectedDivision);
                    student.setDateOfBirth(dateOfBirth);
                    student.setAddress(formBinding.etCity.getText().toString());
                    // The stored value is one-based: "Mr." sends 1 and "Mrs." sends 3.
                    parent.setTitle(titleIndex);
                    parent.setFirstName(formBinding.etPhone.getText().toString());
                    parent.setLastName(formBinding.etSchool.getText().toString());
                    parent.setContactNo1(formBinding.etEmail.getText().toString());
                    parent.setEmailID(formBinding.etLastName.getText().toString());
                    student.setParent(parent);
                    student.setSchool(studentSchool);
                    student.setClientID(clientID);
                    // Validation has already required a marker, so this branch always runs on
                    // submit.
                    if (marker != null) {
                        student.setLatitude(marker.getPosition().latitude);
                        student.setLongitude(marker.getPosition().longitude);
                    }

                    // The request is asynchronous. Its response goes to RegisterCallback, which is
                    // given this activity.
                    showLoader();
                    RetrofitClass.GetRetrofitUrl(APIService.class).registerCreate(student).enqueue(new RegisterCallback(this));

                }

                break;
            // Opens the full-screen Places autocomplete with request code 1. Any exception while
            // building or starting it is only printed.
            case R.id.etHomeAddress:
                try {
                    PlaceAutocomplete.IntentBuilder intentBuilder = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN);
                    startActivityForResult(intentBuilder.build(RegisterActivity.this), 1);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // Code 1 tints the first gender image blue and the second gray. Code 2 tints them gray
            // and pink.
            case R.id.ivMale:
                selectGender(1, R.color.toolbar_blue, R.color.gray_300);
                break;
            case R.id.ivFemale:
                selectGender(2, R.color.gray_300, R.color.pink);
                break;

            case R.id.ivDate:
                DatePickerFragment newFragment = new DatePickerFragment();
                newFragment.show(getSupportFragmentManager(), "datePicker");
                newFragment.listener = new DateCallback() {
                    @Override
                    public void onDateSelected(String date) {
                        Date javaDate = null;
                        String dateWithTime;
                        // Input shorter than 12 characters gets a midnight time appended. The
                        // yyyy-MM-dd pattern parses only the leading date and ignores the rest. A
                        // value in year-month-day order comes out in day-month-year order.
                        if (date.length() < 12) {
                            dateWithTime = date + " 00:00:00";
                        } else {
                            dateWithTime = date;
                        }
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        try {
                            javaDate = sdf.parse(dateWithTime);
                        } catch (Exception e) {
                            Log.w("Date Exception", e.toString());
                        }
                        // A parse failure leaves javaDate null, so the field is set to an empty
                        // string.
                        String dateStr = javaDate != null ? new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(javaDate) : "";
                        // The text goes into etAddress, which carries the DobTextWatcher added in
                        // onCreate.
                        formBinding.etAddress.setText(dateStr);
                    }
                };


                break;
            // Each header toggles its own section through toggleSection. The cast requires the
            // clicked view to be a TextView.
            case R.id.tvAddress:
                childView = formBinding.llDob;
                toggleSection((TextView) v, childView);
                break;
            case R.id.tvParentDetails:
                childView = formBinding.llTime;
                toggleSection((TextView) v, childView);
                break;
            case R.id.tvStudentDetails:
                childView = formBinding.lnApp;
                toggleSection((TextView) v, childView);
                break;


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // super.onCreate already set the school-code layout and its binding. This call replaces
        // the content view with the registration form.
        formBinding = DataBindingUtil.setContentView(this, R.layout.activity_register);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // A saved language containing "ar" switches the whole window to right-to-left.
        if (LocaleHelper.getSavedLanguage(this).contains("ar")) {

            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        // The title adapter goes on spinnerRoute (spTitle). The other two spinners get only the shared
        // listener.
        ArrayAdapter<String> dataAdapters = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, titles);
        dataAdapters.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        formBinding.spinnerRoute.setAdapter(dataAdapters);
        formBinding.spinnerRoute.setOnItemSelectedListener(this);
        formBinding.spinnerGender.setOnItemSelectedListener(this);
        formBinding.spinnerGrade.setOnItemSelectedListener(this);
        // Watches etAddress, the field the date picker writes the formatted date into.
        formBinding.etAddress.addTextChangedListener(new DobTextWatcher(this));

        // Ten-second interval, five-second fastest interval, high accuracy. The request is wrapped
        // into locationSettingsRequest below.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationClient = LocationServices.getSettingsClient(this);
        ArrayList<LocationRequest> requests = new ArrayList<LocationRequest>();
        if (locationRequest != null) {
            requests.add(locationRequest);
        }
        locationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build();

        if (getIntent() != null) {
            schoolName = getIntent().getStringExtra("schoolName");
            clientID = getIntent().getStringExtra("clientID");
            schoolID = getIntent().getStringExtra("schoolID");
            studentSchool.setName(schoolName);
            studentSchool.setSchoolID(schoolID);
            // A Division carrying only the client ID serves as the JSON filter for the divisions
            // request. Submit later overwrites this field with divisions.get(divisionIndex).
            selectedDivision = new Division();
            selectedDivision.setClientID(clientID);
            // The loader is shown before the asynchronous divisions request. DivisionCallback
            // receives this activity.
            showLoader();
            RetrofitClass.GetRetrofitUrl(APIService.class).getDivisions(new Gson().toJson(selectedDivision)).enqueue(new DivisionCallback(this));


        }
        // map stays null until onMapReady runs, and onMapClick() and moveMapTo() dereference it without a
        // check.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {

            mapFragment.getMapAsync(this);
        }


        // Dexter checks fine-location permission, and LocationPermissionListener gets the outcome.
        // onMapReady checks the permission again on its own.
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new LocationPermissionListener(this))
                .check();


        formBinding.ivTimer.setOnClickListener(this);
        formBinding.ivCalender.setOnClickListener(this);
        formBinding.etAddress.setOnClickListener(this);
        formBinding.btnSave.setOnClickListener(this);
        formBinding.tvLastName.setOnClickListener(this);
        formBinding.tvTime.setOnClickListener(this);
        formBinding.tvFirstName.setOnClickListener(this);
        formBinding.etCity.setOnClickListener(this);
        formBinding.ivAdd.setOnClickListener(this);


        setSupportActionBar(formBinding.toolbarLayout.toolbar);

        formBinding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        formBinding.toolbarLayout.toolbar.setNavigationOnClickListener(new BackClickListener(this));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            formBinding.toolbarLayout.toolbar.setElevation(8);
        }

        // Assumes the toolbar's first child is a RelativeLayout whose second child is the title
        // TextView. Any other layout makes these casts throw.
        RelativeLayout toolbarLayout = (RelativeLayout) formBinding.toolbarLayout.toolbar.getChildAt(0);
        toolbarTitle = (TextView) toolbarLayout.getChildAt(1);

        toolbarTitle.setText(R.string.transport_registration);


        // Watches etCity, which both onMapClick and autocomplete results write to.
        formBinding.etCity.addTextChangedListener(new PickerTriggerWatcher(this));




    }


    @Override
    public void onMyLocationClick(Location location) {
        // moveMapTo animates only when this point lies outside the visible region.
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        moveMapTo(point);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // map is assigned and tap handling is installed before the permission check, so tapping
        // works even without location permission. Only the my-location layer needs it.
        map = googleMap;
        map.setOnMapClickListener(this);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        map.setMyLocationEnabled(true);

        map.setOnMyLocationClickListener(this);

        // Every location update goes through moveMapTo. The camera follows only once the device
        // position leaves the screen.
        map.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
                moveMapTo(point);
            }
        });


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * One listener serves all three spinners, dispatching on the view ID. IDs other than spClass,
     * spDivision and spTitle are ignored.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {


        if (adapterView.getId() == R.id.spClass) {
            classIndex = position;
        } else if (adapterView.getId() == R.id.spDivision) {
            divisionIndex = position;
        } else if (adapterView.getId() == R.id.spTitle) {
            // Position 0 ("Mr.") becomes 1 and position 2 ("Mrs.") becomes 3.
            titleIndex = position + 1;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Only request code 99 is handled. On grant, map.setMyLocationEnabled(true) runs if the map is already
            // ready.
            case 99:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        if (map != null)
                            map.setMyLocationEnabled(true);
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Draws the drawable into an ARGB_8888 bitmap at its intrinsic size. Below Lollipop no
     * drawable is loaded, so the previous markerIcon, null at first, is returned.
     */
    public Bitmap loadBitmap(int drawable) {
        Drawable vectorDrawable = null;

        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            vectorDrawable = getResources().getDrawable(drawable, null);
        }

        if (vectorDrawable != null) {

            markerIcon = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable
                    .getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(markerIcon);

            canvas.setBitmap(markerIcon);
            // A Drawable draws only inside its bounds. Without this step the bounds are empty and
            // the bitmap stays blank.
            vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
            vectorDrawable.draw(canvas);
        }
        return markerIcon;

    }

    /**
     * genderCode is the gender code; maleColor and femaleColor are colour resources for ivTimer and ivCalender.
     * The gender is stored on every version, but the tint is applied only from Lollipop on.
     */
    public final void selectGender(int genderCode, int maleColor, int femaleColor) {
        gender = genderCode;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            formBinding.ivTimer.setImageTintList(ColorStateList.valueOf(getResources().getColor(maleColor)));
            formBinding.ivCalender.setImageTintList(ColorStateList.valueOf(getResources().getColor(femaleColor)));
        }
    }

    // Moves the camera only when the point lies outside the visible map area
    public void moveMapTo(LatLng point) {
        Projection projection = map.getProjection();
        LatLngBounds visibleMapRegion = projection.getVisibleRegion().latLngBounds;
        boolean isInsideScreen = visibleMapRegion.contains(point);
        if (!isInsideScreen) {
            // The 40-pixel padding stays set on the map after this call and affects later camera
            // moves.
            map.setPadding(40, 40, 40, 40);
            // Jumps in at zoom 18.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 18.0f));
        }

    }


    /**
     * Chooses its check from the message text, not the field. A dob message checks dateOfBirth and
     * ignores editText. A location message checks etCity recursively and also requires a marker. A
     * failure in the location case also shows the map toast. Any other message checks that
     * editText is non-empty, otherwise sets the error and focuses it. A null editText there
     * returns false without a message.
     */
    public final boolean validateField(TextInputEditText editText, String msg) {

        if (msg.contains(getString(R.string.dob))) {
            if (dateOfBirth != null && dateOfBirth.length() > 0) {
                return true;
            } else {
                showToast(getString(R.string.enter_valid_dob));
                return false;
            }
        } else if (msg.contains(getString(R.string.location))) {
            // The recursion ends as long as the enter_valid_address text does not itself contain
            // the location text.
            if (validateField(formBinding.etCity, getString(R.string.enter_valid_address)) && marker != null) {
                return true;
            } else {
                showToast(getString(R.string.please_select_the_location_on_map));
                return false;
            }
        } else {
            if (editText != null) {
                if (editText.getText() != null && editText.getText().toString().length() > 0) {
                    return true;
                } else {
                    editText.setError(msg);
                    editText.requestFocus();
                    return false;

                }
            }
        }
        return false;
    }

    /**
     * Shows a hidden section with an up arrow and hides a shown one with a down arrow. The arrow
     * sits at the start for Arabic and at the end otherwise. Only GONE counts as hidden, so an
     * INVISIBLE section is set to GONE.
     */
    public final void toggleSection(TextView textView, LinearLayout childView) {
        if (childView.getVisibility() == View.GONE) {
            childView.setVisibility(View.VISIBLE);

            if (LocaleHelper.getSavedLanguage(this).contains("ar")) {
                textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_keyboard_arrow_up_black_24dp), null, null, null);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_keyboard_arrow_up_black_24dp), null);
            }

        } else {
            childView.setVisibility(View.GONE);
            if (LocaleHelper.getSavedLanguage(this).contains("ar")) {

                textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_keyboard_arrow_down_black_24dp), null, null, null);
            } else {

                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_keyboard_arrow_down_black_24dp), null);
            }
        }
    }

}
