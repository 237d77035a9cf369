/*
 * Rebuilds a PlaceEntity from a SafeParcel-formatted Parcel. createFromParcel reads the object
 * header to learn where the object ends, then loops over field headers and stores each value in a
 * local chosen by its field id. Once the loop ends, it hands all the locals to the PlaceEntity
 * constructor. Nested opening hours and photos are read by the CREATOR objects of
 * PlaceOpeningHours and PlacePhoto, which read their sub-objects in the same header-then-fields
 * layout. newArray supplies the typed array that Parcelable needs.
 */
package place.model.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.places.internal.PlaceEntity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PlaceEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader consumes the outer header and returns the absolute parcel position
        // just past this object; the loop stops there, so data written after this object is left
        // unread.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each local keeps its default when its field is absent from the parcel, so a missing
        // string, list or parcelable arrives as null and a missing number as zero or false.
        String placeId = null;
        String placeAddress = null;
        ArrayList<Integer> placeTypes = null;
        String placePhoneNumber = null;
        String placeName = null;
        ArrayList<String> attributions = null;
        LatLng latLng = null;
        float levelNumber = 0.0f;
        LatLngBounds latLngBounds = null;
        String timeZoneId = null;
        Uri uri = null;
        boolean permanentlyClosed = false;
        float rating = 0.0f;
        int priceLevel = 0;
        PlaceOpeningHours placeOpeningHours = null;
        PlacePhoto placePhoto = null;
        String adrAddress = null;
        // If an id appears twice, the later value overwrites the earlier one.
        while (parcel.dataPosition() < end) {
            // Each field starts with an int header, and the reader calls below use its size part
            // to consume exactly that field's bytes.
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) header) {
                case 1:
                    placeId = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    latLng = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 5:
                    levelNumber = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 6:
                    latLngBounds = SafeParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
                    break;
                case 7:
                    timeZoneId = SafeParcelReader.createString(parcel, header);
                    break;
                // The character literals '\b', '\t' and '\n' are the ids 8, 9 and 10.
                case '\b':
                    uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case '\t':
                    permanentlyClosed = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case '\n':
                    rating = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 11:
                    priceLevel = SafeParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    placeAddress = SafeParcelReader.createString(parcel, header);
                    break;
                case 15:
                    placePhoneNumber = SafeParcelReader.createString(parcel, header);
                    break;
                case 17:
                    attributions = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 19:
                    placeName = SafeParcelReader.createString(parcel, header);
                    break;
                case 20:
                    placeTypes = SafeParcelReader.createIntegerList(parcel, header);
                    break;
                case 21:
                    placeOpeningHours = SafeParcelReader.createParcelable(parcel, header, PlaceOpeningHours.CREATOR);
                    break;
                case 22:
                    placePhoto = SafeParcelReader.createParcelable(parcel, header, PlacePhoto.CREATOR);
                    break;
                case 23:
                    adrAddress = SafeParcelReader.createString(parcel, header);
                    break;
                // Ids with no case here, such as 2, 3, 12, 13, 16 or 18, are skipped by their
                // encoded size, so a parcel carrying extra fields still decodes.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // ensureAtEnd checks that the loop stopped exactly at end, so a field that ran past the
        // object's bounds fails here instead of yielding a half-read entity.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order differs from the field-id order (placeId, then placeTypes,
        // placeName, placeAddress ...), so check PlaceEntity's constructor before reordering.
        return new PlaceEntity(placeId, placeTypes, placeName, placeAddress, placePhoneNumber, attributions, latLng, levelNumber, latLngBounds, timeZoneId, uri, permanentlyClosed, rating, priceLevel, placeOpeningHours, placePhoto, adrAddress);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PlaceEntity[i];
    }
}
