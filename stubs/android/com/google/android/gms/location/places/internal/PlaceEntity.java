// Stand-in for PlaceEntity of the old Google Play services Places library
// (com.google.android.gms:play-services-places, not served): the place a picker hands back as a
// SafeParcelable intent extra. The app's place.model.parcel.PlaceEntityCreator reads it; this class
// keeps the fields and writes them with the same field ids.
package com.google.android.gms.location.places.internal;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import place.model.parcel.PlaceEntityCreator;
import place.model.parcel.PlaceOpeningHours;
import place.model.parcel.PlacePhoto;

/**
 * Only getLatLng and getAddress can be read back here; the library's PlaceEntity also implements
 * the Place getters for id, name, phone number, rating, viewport and the rest.
 */
public final class PlaceEntity extends AbstractSafeParcelable implements Place {

    /**
     * The creator is the app's PlaceEntityCreator, not the library's own, so reading a place back
     * depends on that class matching the field ids written below.
     */
    public static final Parcelable.Creator<PlaceEntity> CREATOR = new PlaceEntityCreator();

    private final String id;
    private final List<Integer> placeTypes;
    private final String name;
    private final String address;
    private final String phoneNumber;
    private final List<String> attributions;
    private final LatLng latLng;
    private final float levelNumber;
    private final LatLngBounds viewport;
    private final String timeZoneId;
    private final Uri websiteUri;
    private final boolean isPermanentlyClosed;
    private final float rating;
    private final int priceLevel;
    private final PlaceOpeningHours openingHours;
    private final PlacePhoto extendedDetails;
    private final String adrAddress;

    public PlaceEntity(String id, List<Integer> placeTypes, String name, String address, String phoneNumber,
                       List<String> attributions, LatLng latLng, float levelNumber, LatLngBounds viewport,
                       String timeZoneId, Uri websiteUri, boolean isPermanentlyClosed, float rating, int priceLevel,
                       PlaceOpeningHours openingHours, PlacePhoto extendedDetails, String adrAddress) {
        this.id = id;
        this.placeTypes = placeTypes;
        this.name = name;
        this.address = address;
        this.phoneNumber = phoneNumber;
        this.attributions = attributions;
        this.latLng = latLng;
        this.levelNumber = levelNumber;
        this.viewport = viewport;
        this.timeZoneId = timeZoneId;
        this.websiteUri = websiteUri;
        this.isPermanentlyClosed = isPermanentlyClosed;
        this.rating = rating;
        this.priceLevel = priceLevel;
        this.openingHours = openingHours;
        this.extendedDetails = extendedDetails;
        this.adrAddress = adrAddress;
    }

    @Override
    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public CharSequence getAddress() {
        return address;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, id, false);
        SafeParcelWriter.writeParcelable(parcel, 4, latLng, flags, false);
        SafeParcelWriter.writeFloat(parcel, 5, levelNumber);
        SafeParcelWriter.writeParcelable(parcel, 6, viewport, flags, false);
        SafeParcelWriter.writeString(parcel, 7, timeZoneId, false);
        SafeParcelWriter.writeParcelable(parcel, 8, websiteUri, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 9, isPermanentlyClosed);
        SafeParcelWriter.writeFloat(parcel, 10, rating);
        SafeParcelWriter.writeInt(parcel, 11, priceLevel);
        SafeParcelWriter.writeString(parcel, 14, address, false);
        SafeParcelWriter.writeString(parcel, 15, phoneNumber, false);
        SafeParcelWriter.writeStringList(parcel, 17, attributions, false);
        SafeParcelWriter.writeString(parcel, 19, name, false);
        SafeParcelWriter.writeIntegerList(parcel, 20, placeTypes, false);
        SafeParcelWriter.writeParcelable(parcel, 21, openingHours, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 22, extendedDetails, flags, false);
        SafeParcelWriter.writeString(parcel, 23, adrAddress, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
