/*
 * Lets the user set a student's pick-up or drop-off address in one of three ways: Places
 * autocomplete, tapping or dragging a pin on a Google map, or the device location. It
 * reverse-geocodes the pin into the address field. The IsDropOff argument picks which Student
 * fields the screen reads and writes. The Student comes from an activity-scoped view model, so
 * consecutive instances of this fragment edit one object. onViewCreated prepares the map and
 * location settings and starts a Dexter permission check, and onMapReady wires the map listeners.
 * btnNext saves the fields and moves on.
 */
package app.register;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.base.NetworkUtils;
import app.databinding.MapAddressBinding;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.textfield.TextInputEditText;
import com.karumi.dexter.Dexter;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class StudentAddressFragment extends BaseFragment implements OnMapReadyCallback, GoogleMap.OnMapClickListener, GoogleMap.OnMyLocationClickListener, View.OnClickListener, GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMyLocationChangeListener {

    /**
     * Log tag, also used by the location-settings listeners.
     */
    public final String tag = getClass().getName();
    /**
     * Null until onMapReady runs; moveCamera and onMapClick dereference it without a check, so
     * they must not run before the map is ready.
     */
    public GoogleMap googleMap;
    public MapAddressBinding binding;
    /**
     * The pin now on the map; its position is what btnNext saves, and null means no pin has been
     * placed yet.
     */
    public Marker marker;
    public Geocoder geocoder;
    /**
     * Last reverse-geocoding result, holding at most one entry.
     */
    public List<Address> addresses;
    public Bitmap markerBitmap;
    public LocationRequest locationRequest;
    public LocationSettingsRequest settingsRequest;
    public SettingsClient locationClient;
    public List<Place.Field> placeFields;
    public StudentAddressViewModel viewModel;
    /**
     * False for the pick-up screen, true for the drop-off screen.
     */
    public boolean isDropOff = false;

    public StudentAddressFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields the autocomplete activity returns; onActivityResult reads the address and
        // coordinates from them.
        placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
        // Without the argument the screen keeps the pick-up default.
        if (getArguments() != null && getArguments().containsKey("IsDropOff")) {
            isDropOff = getArguments().getBoolean("IsDropOff", false);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_student_address, container, false);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        binding.btnNext.setOnClickListener(this);
        binding.btnBack.setOnClickListener(this);
        binding.cbDropOff.setOnClickListener(this);
        binding.etHomeAddress.setOnClickListener(this);
        binding.rlAddress.setOnClickListener(this);
        // This view is returned from onCreateView, so getSnackbarParent below is not the source of
        // the layout.
        return binding.getRoot();
    }

    @Override
    public View getSnackbarParent() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The drop-off screen hides cbDropOff, because that box copies the pick-up address into
        // the drop-off fields.
        if (isDropOff) {
            binding.cbDropOff.setVisibility(View.GONE);
            binding.tvTitle.setText(getString(R.string.drop_off_address));
            binding.tvPinLabel.setText(getString(R.string.or_pin_dropoff_location));
        }
        Activity activity = requireActivity();
        // A key stored in the GoogleApiKey preferences takes precedence; the bundled resource key
        // is used only when none is stored.
        String googleApiKey = activity.getSharedPreferences("GoogleApiKey", Context.MODE_PRIVATE)
                .getString("ApiKey", activity.getString(R.string.google_maps_key));
        // An earlier instance may already have set up Places, so this runs once per process.
        if (!Places.isInitialized()) {
            Places.initialize(requireContext(), googleApiKey, Locale.US);
        }
        // onCreate must be forwarded before getMapAsync, which later calls onMapReady.
        binding.map.onCreate(savedInstanceState);
        binding.map.getMapAsync(this);
        // drive the map view's lifecycle delegate
        binding.map.onResume();
        try {
            // A failure here is only logged; the map view was already created above.
            MapsInitializer.initialize(requireActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // LocationRequest : Quality of service for update from FusedLocationProviderApi
        locationRequest = new LocationRequest();
        // Interval 6 s, fastest 3 s, high accuracy; the settings check tests the device against
        // these values.
        locationRequest.setInterval(6 * 1000);
        locationRequest.setFastestInterval(3 * 1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationClient = LocationServices.getSettingsClient(requireActivity());

        ArrayList<LocationRequest> locationRequests = new ArrayList<>();
        if (locationRequest != null) {
            locationRequests.add(locationRequest);
        }
        settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).build();
        // A grant leads to the settings check, and a passing check turns on the my-location layer.
        Dexter.withActivity(requireActivity())
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION).withListener(new AddressLocationPermissionListener(this)).check();
    }

    /**
     * Rasterizes a drawable resource at its intrinsic size into markerBitmap for use as a marker
     * icon. Below API 21 nothing is drawn, and the previous markerBitmap is returned (null on the
     * first call).
     */
    public Bitmap createMarkerBitmap(int drawableId) {
        Drawable vectorDrawable = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            vectorDrawable = getResources().getDrawable(drawableId, null);
        }
        if (vectorDrawable != null) {
            markerBitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                    vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(markerBitmap);
            canvas.setBitmap(markerBitmap);
            vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
            vectorDrawable.draw(canvas);
        }
        return markerBitmap;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so the pick-up and drop-off instances of this fragment share one
        // Student.
        viewModel = new ViewModelProvider(getActivity()).get(StudentAddressViewModel.class);

        viewModel.studentLiveData.observe(getViewLifecycleOwner(), new Observer<Student>() {
            @Override
            public void onChanged(Student student) {
                // Keeps the student for btnNext to write into.
                StudentAddressFragment.this.student = student;
                if (student != null) {
                    if (isDropOff) {
                        binding.etHomeAddress.setText(student.getDropOffAddress());
                        // A coordinate of exactly 0.0 marks an unsaved location: the text is
                        // shown, but no pin is placed and the camera stays put. For example, lat
                        // 12.97 with lng 0.0 returns here.
                        if (student.getDropOffAddressLat() == 0.0 || student.getDropOffAddressLng() == 0.0)
                            return;
                        moveCamera(new LatLng(student.getDropOffAddressLat(), student.getDropOffAddressLng()));
                        // Placing the pin through onMapClick also reverse-geocodes it, which can
                        // replace the saved address text with the geocoder's line.
                        onMapClick(new LatLng(student.getDropOffAddressLat(), student.getDropOffAddressLng()));
                    } else {
                        binding.etHomeAddress.setText(student.getAddress());
                        if (student.getLatitude() == 0.0 || student.getLongitude() == 0.0)
                            return;
                        moveCamera(new LatLng(student.getLatitude(), student.getLongitude()));
                        onMapClick(new LatLng(student.getLatitude(), student.getLongitude()));
                    }
                }
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Taps place pins even without the location permission; everything after the check needs
        // it.
        googleMap.setOnMapClickListener(this);

        if (ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        googleMap.setOnMyLocationClickListener(this);
        UiSettings uiSettings = googleMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(true);
        uiSettings.setZoomControlsEnabled(true);
        googleMap.setOnMyLocationButtonClickListener(this);
        googleMap.setMyLocationEnabled(true);
        googleMap.setOnMyLocationChangeListener(new MyLocationListener(this));
        this.googleMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDrag(Marker marker) {
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                // clear removes everything drawn on the map before the pin is added again at the
                // drop point.
                if (StudentAddressFragment.this.marker != null) {
                    StudentAddressFragment.this.googleMap.clear();
                }
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(marker.getPosition().latitude, marker.getPosition().longitude));
                markerOptions.draggable(true);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(R.drawable.ic_home_circle_pin)));
                StudentAddressFragment.this.marker = StudentAddressFragment.this.googleMap.addMarker(markerOptions);
                try {
                    geocoder = new Geocoder(requireActivity(), Locale.getDefault());
                    // Asks for one result; a geocoder failure clears the address, so the field never
                    // shows one of an older position.
                    addresses = geocoder.getFromLocation(marker.getPosition().latitude, marker.getPosition().longitude, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                    addresses = null;
                    binding.etHomeAddress.setText("");
                }
                if (addresses != null && addresses.size() > 0) {
                    binding.etHomeAddress.setText(addresses.get(0).getAddressLine(0));
                }
            }

            @Override
            public void onMarkerDragStart(Marker marker) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1001 is the request code openAutocomplete uses.
        if (requestCode == 1001) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    binding.etHomeAddress.setText(place.getAddress());

                    LatLng latLng = place.getLatLng();

                    // onMapClick re-geocodes the place's coordinates and may overwrite the place's
                    // address text with the geocoder's line.
                    moveCamera(latLng);
                    onMapClick(latLng);


                } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                    Status status = Autocomplete.getStatusFromIntent(data);
                    Log.i(tag, status.getStatusMessage());
                    showToast(getString(R.string.currently_this_feature_is_unavailable));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // Back works offline; every other click needs a network connection, otherwise only a toast
        // is shown.
        if (view.getId() == R.id.btnBack || NetworkUtils.isNetworkAvailable()) {
            if (view.getId() == R.id.btnNext) {
                // Only a non-empty address text is required and a pin is optional. With an empty
                // field the user gets the field error, plus a toast when no pin exists either, and
                // nothing is saved.
                boolean isValidAddress = false, isValidPin = false;
                TextInputEditText editText = binding.etHomeAddress;
                String message = getString(R.string.enter_valid_address);
                if (editText != null) {
                    if (editText.getText() != null && editText.getText().toString().length() > 0) {
                        isValidAddress = true;

                    } else {
                        editText.setError(message);
                        editText.requestFocus();
                    }
                }
                if (isValidAddress) {
                    isValidPin = true;
                } else {
                    if (marker == null)
                        showToast("Or " + getString(R.string.please_select_the_location_on_map));
                }

                if (isValidPin) {
                    // Pick-up screen: saves the pick-up address and, when cbDropOff is checked,
                    // copies the same text and pin into the drop-off fields.
                    if (!isDropOff) {
                        student.setAddress(binding.etHomeAddress.getText().toString());
                        if (marker != null) {
                            student.setLatitude(marker.getPosition().latitude);
                            student.setLongitude(marker.getPosition().longitude);
                        }
                        if (binding.cbDropOff.isChecked()) {
                            saveDropOffAddress();
                        }
                    } else {
                        saveDropOffAddress();
                    }

                    FragmentManager manager = getParentFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    Fragment fragment;

                    // A pick-up screen with cbDropOff unchecked opens a new instance of this
                    // fragment with IsDropOff true, tagged DropOffAddress. The drop-off screen, or
                    // a pick-up screen with the box checked, opens ParentDetailsFragment with
                    // IsDropOff false, tagged PickUpAddress.
                    if (!isDropOff && !binding.cbDropOff.isChecked()) {
                        fragment = new StudentAddressFragment();
                    } else {
                        fragment = new ParentDetailsFragment();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("IsDropOff", !isDropOff && !binding.cbDropOff.isChecked());
                    fragment.setArguments(bundle);
                    transaction.replace(R.id.container, fragment,
                            !isDropOff && !binding.cbDropOff.isChecked() ? "DropOffAddress" : "PickUpAddress");

                    // This condition is the negation of the tag's condition with the branches
                    // swapped, so the back-stack entry name always equals the fragment tag.
                    transaction.addToBackStack(isDropOff || binding.cbDropOff.isChecked() ? "PickUpAddress" : "DropOffAddress");

                    transaction.commit();
                }
            } else if (view.getId() == R.id.btnBack) {
                // Pops the most recent transaction on the parent manager, returning to the screen
                // that added this one.
                getParentFragmentManager().popBackStack();
            } else if (view.getId() == R.id.ivSearch || view.getId() == R.id.rlAddress || view.getId() == R.id.etHomeAddress) {
                openAutocomplete();
            }
        } else {
            Toast.makeText(requireContext(), getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the address text into the drop-off fields, plus the pin position when a pin exists;
     * without a pin the earlier drop-off coordinates stay.
     */
    public final void saveDropOffAddress() {
        student.setDropOffAddress(binding.etHomeAddress.getText().toString());
        if (marker != null) {
            student.setDropOffAddressLat(marker.getPosition().latitude);
            student.setDropOffAddressLng(marker.getPosition().longitude);
        }
    }

    public final void openAutocomplete() {
        try {
            // The result arrives in onActivityResult under request code 1001; a failure to build
            // or start the intent is only logged.
            startActivityForResult(new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, placeFields).build(requireActivity()), 1001);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns false so the map keeps its own behaviour: the camera moves to the device location.
     */
    @Override
    public boolean onMyLocationButtonClick() {
        return false;
    }

    @Override
    public void onMyLocationClick(Location location) {
        // Only recenters the camera; unlike onMyLocationChange it leaves the pin where it is.
        moveCamera(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    @Override
    public void onMyLocationChange(Location location) {
        LatLng latLng = new LatLng(location.getLatitude(),
                location.getLongitude());
        moveCamera(latLng);
        onMapClick(latLng);
        // Unregistering makes this one-shot: only the first fix moves the pin, and later fixes
        // leave the user's choice alone.
        googleMap.setOnMyLocationChangeListener(null);
    }

    /**
     * Animates to zoom level 18 on the point. When the point lies outside the visible region, 40
     * px of padding is set first.
     */
    public void moveCamera(LatLng latLng) {
        if (!googleMap.getProjection().getVisibleRegion().latLngBounds.contains(latLng)) {
            googleMap.setPadding(40, 40, 40, 40);
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f));
        }
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f));
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Skips the work when the fragment is detached, since requireActivity below would throw.
        if (isAdded()) {
            if (marker != null) {
                // Removes everything drawn on the map, so only the new pin remains.
                googleMap.clear();
            }
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.draggable(true);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(R.drawable.ic_home_circle_pin)));
            marker = googleMap.addMarker(markerOptions);
            try {
                geocoder = new Geocoder(requireActivity(), Locale.getDefault());
                // Asks for at most one result and shows its first address line; a geocoder
                // exception is only logged.
                addresses = geocoder.getFromLocation(marker.getPosition().latitude, marker.getPosition().longitude, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (addresses != null && addresses.size() > 0) {
                binding.etHomeAddress.setText(addresses.get(0).getAddressLine(0));
            }
        }
    }
}
