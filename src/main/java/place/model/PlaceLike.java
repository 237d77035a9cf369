package place.model;

import com.google.android.gms.maps.model.LatLng;

import javax.annotation.Nullable;

/**
 * A place that has a name and a position.
 */
public interface PlaceLike {
    /**
     * May be null when the place has no name.
     */
    @Nullable
    CharSequence getName();

    /**
     * The position of the place.
     */
    LatLng getLatLng();
}
