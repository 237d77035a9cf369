// Stand-in for the Place interface of the old Google Play services Places library
// (com.google.android.gms:play-services-places, not served): only what the app reads of a picked place.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {

    LatLng getLatLng();

    CharSequence getAddress();
}
