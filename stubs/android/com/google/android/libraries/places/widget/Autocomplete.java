// Stand-in for com.google.android.libraries.places.widget.Autocomplete (Places SDK for Android, not served
// in a version that still has this API): starts the stand-in's place search screen and reads its answer.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

/**
 * Builds the intent of the place search screen (AutocompleteActivity) and reads the place or the
 * error status it returns.
 */
public final class Autocomplete {

    private Autocomplete() {
    }

    /**
     * The place chosen on the search screen (result RESULT_OK).
     */
    public static Place getPlaceFromIntent(Intent intent) {
        LatLng latLng = new LatLng(intent.getDoubleExtra(AutocompleteActivity.EXTRA_PLACE_LATITUDE, 0.0),
                intent.getDoubleExtra(AutocompleteActivity.EXTRA_PLACE_LONGITUDE, 0.0));
        return new Place(intent.getStringExtra(AutocompleteActivity.EXTRA_PLACE_ADDRESS), latLng);
    }

    /**
     * Why the search screen failed (result AutocompleteActivity.RESULT_ERROR).
     */
    public static Status getStatusFromIntent(Intent intent) {
        return SafeParcelableSerializer.deserializeFromIntentExtra(intent, AutocompleteActivity.EXTRA_STATUS, Status.CREATOR);
    }

    public static class IntentBuilder {
        public final AutocompleteActivityMode mode;
        public final List<Place.Field> fields;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class);
        }
    }
}
