// Stand-in for com.google.android.gms.location.places.ui.PlaceAutocomplete (old Places library of Google
// Play services, play-services-places, not served): opens the same place search screen as the Places
// SDK stand-in (AutocompleteActivity, searching assets/places.json) and reads its answer.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.internal.PlaceEntity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.widget.AutocompleteActivity;

import java.util.ArrayList;

/**
 * Place autocomplete of the old library: the intent of the search screen, and the place or error
 * status it returns.
 */
public class PlaceAutocomplete {
    public static final int MODE_FULLSCREEN = 1;
    public static final int RESULT_ERROR = AutocompleteActivity.RESULT_ERROR;

    /**
     * The place chosen on the search screen (result RESULT_OK); details the data file has no
     * value for are left empty.
     */
    public static Place getPlace(Context context, Intent intent) {
        LatLng latLng = new LatLng(intent.getDoubleExtra(AutocompleteActivity.EXTRA_PLACE_LATITUDE, 0.0),
                intent.getDoubleExtra(AutocompleteActivity.EXTRA_PLACE_LONGITUDE, 0.0));
        return new PlaceEntity(intent.getStringExtra(AutocompleteActivity.EXTRA_PLACE_ID), new ArrayList<Integer>(),
                intent.getStringExtra(AutocompleteActivity.EXTRA_PLACE_NAME),
                intent.getStringExtra(AutocompleteActivity.EXTRA_PLACE_ADDRESS), null, new ArrayList<String>(),
                latLng, 0f, null, null, null, false, -1f, -1, null, null, null);
    }

    /**
     * Why the search screen failed (result RESULT_ERROR).
     */
    public static Status getStatus(Context context, Intent intent) {
        return SafeParcelableSerializer.deserializeFromIntentExtra(intent, AutocompleteActivity.EXTRA_STATUS, Status.CREATOR);
    }

    public static class IntentBuilder {
        public final int mode;

        public IntentBuilder(int mode) {
            this.mode = mode;
        }

        public Intent build(Activity activity) {
            // The mode is ignored here; the real builder passes it on to the search screen.
            return new Intent(activity, AutocompleteActivity.class);
        }
    }
}
