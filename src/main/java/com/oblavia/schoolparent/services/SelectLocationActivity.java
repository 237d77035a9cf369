package com.oblavia.schoolparent.services;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.LocationEditBinding;
import app.services.location.LocationPermissionListener;
import app.services.location.LocationSettingsSuccessListener;
import app.services.location.LocationUpdateListener;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.karumi.dexter.Dexter;
import com.oblavia.schoolparent.helper.SchoolParentBaseActivity;
import com.oblavia.schooltrackingparent.R;

import java.util.List;
import java.util.Locale;

/**
 * Map picker for a new location. A tap on the map pins the point and fills in its address; Done
 * returns them to the caller as "NewLocation", "Lat" and "Long". The camera follows the device
 * location once the permission and the location settings allow it.
 */
public class SelectLocationActivity extends SchoolParentBaseActivity implements View.OnClickListener {
    public LocationEditBinding binding;
    public GoogleMap googleMap;
    public LatLng selectedLatLng;
    public SettingsClient settingsClient;
    public LocationSettingsRequest locationSettingsRequest;
    /**
     * Set once the my-location layer is on.
     */
    public boolean hasLocation;
    /**
     * Turns a picked point into its address.
     */
    public Geocoder geocoder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_location);
        binding.doneButton.setOnClickListener(this);
        geocoder = new Geocoder(this, Locale.getDefault());

        // This request only tells the settings check what must be allowed: high accuracy, a 6 s
        // interval and a 3 s fastest interval. Location fixes arrive through the map's my-location
        // listener.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(6 * 1000);
        locationRequest.setFastestInterval(3 * 1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        settingsClient = LocationServices.getSettingsClient(this);
        // Built before the permission check, because the granted-permission listener reads it.
        locationSettingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(new MapListener(this));
        }
        // The permission answer can arrive before or after the map is ready. MapListener covers
        // the case where the map comes later.
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new LocationPermissionListener(this))
                .check();
    }

    @Override
    public View getSnackbarAnchor() {
        return binding.doneButton;
    }

    public boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public void moveCamera(LatLng latLng) {
        if (googleMap != null) {
            // Zoom 18. Calls made before the map is ready are dropped.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f));
        }
    }

    /**
     * Pins the point and writes its address into the input; without an address the typed text
     * stays.
     */
    public void selectLocation(LatLng latLng) {
        selectedLatLng = latLng;
        // Clearing first keeps exactly one pin on the map. googleMap is set here, because this
        // only runs from a map tap.
        googleMap.clear();
        googleMap.addMarker(new MarkerOptions().position(latLng));
        try {
            // At most one result is asked for. When no geocoder service or network is available
            // this can throw, and the catch below then leaves the typed text as it was.
            List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                binding.locationInput.setText(addresses.get(0).getAddressLine(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Done with no pin shows a toast and the screen stays open.
        if (selectedLatLng == null) {
            showToast(getString(R.string.please_select_the_location_on_map));
            return;
        }
        Intent data = new Intent();
        // The text is whatever the input holds now: a geocoded line, the user's own text, or an
        // empty string.
        data.putExtra("NewLocation", binding.locationInput.getText().toString());
        // Lat and Long go as doubles, so the caller must read them with getDoubleExtra.
        data.putExtra("Lat", selectedLatLng.latitude);
        data.putExtra("Long", selectedLatLng.longitude);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Keeps the map once it is ready: taps pick a point and location fixes move the camera.
     */
    public static final class MapListener implements OnMapReadyCallback, GoogleMap.OnMapClickListener {
        public final SelectLocationActivity activity;

        public MapListener(SelectLocationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onMapReady(GoogleMap googleMap) {
            activity.googleMap = googleMap;
            googleMap.setOnMapClickListener(this);
            // Fixes that arrive after this point move the camera through the listener.
            googleMap.setOnMyLocationChangeListener(new LocationUpdateListener(this));
            // A settings check that finished before the map was ready could not turn the
            // my-location layer on; with the permission granted it is checked again now.
            if (!activity.hasLocation && activity.hasLocationPermission()) {
                activity.settingsClient.checkLocationSettings(activity.locationSettingsRequest)
                        .addOnSuccessListener(activity, new LocationSettingsSuccessListener(activity));
            }
        }

        @Override
        public void onMapClick(LatLng latLng) {
            activity.selectLocation(latLng);
        }
    }
}
