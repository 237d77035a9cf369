/*
 * Reads a PlacePhoto back from a SafeParcel-formatted Parcel, mapping ids 1 to 5 to types, label,
 * icon Uri, scale and rank in that order, and skipping other ids by their size. Absent fields keep
 * their defaults: null for the list, label and Uri, and zero for scale and rank.
 */
package place.model.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PlacePhotoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int rank = 0;
        ArrayList<Integer> types = null;
        String label = null;
        Uri iconUri = null;
        float scale = 0.0f;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    types = SafeParcelReader.createIntegerList(parcel, header);
                    break;
                case 2:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    // The Uri is rebuilt through Uri.CREATOR from the bytes that
                    // PlacePhoto.writeToParcel wrote with writeParcelable.
                    iconUri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 4:
                    scale = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 5:
                    rank = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // ensureAtEnd fails if the fields read did not stop exactly at end, so a bad size is
        // caught here rather than in the caller.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PlacePhoto(types, label, iconUri, scale, rank);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PlacePhoto[i];
    }
}
