// Stand-in for com.google.android.libraries.places.api.model.Place (Places SDK for Android, not served in
// a version that still has this API): a place chosen on the stand-in's search screen.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * A named place with its address and position.
 */
public class Place {

    /**
     * The place details an autocomplete request asks for.
     */
    public enum Field {
        ID, NAME, LAT_LNG, ADDRESS
    }

    private final String address;
    private final LatLng latLng;

    public Place(String address, LatLng latLng) {
        this.address = address;
        this.latLng = latLng;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
