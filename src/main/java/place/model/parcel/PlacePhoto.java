/*
 * Holds photo data (a list of integer types, a label, an icon Uri, a float scale and an int rank)
 * and writes them as SafeParcel fields 1 to 5. PlacePhotoCreator reads the same ids back.
 */
package place.model.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PlacePhoto extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PlacePhoto> CREATOR = new PlacePhotoCreator();
    public final List<Integer> types;
    public final String label;
    public final Uri iconUri;
    public final float scale;
    public final int rank;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeIntegerList(parcel, 1, this.types, false);
        SafeParcelWriter.writeString(parcel, 2, this.label, false);
        // The flags argument i is passed through, so the Uri is written with the same flags the
        // caller gave writeToParcel.
        SafeParcelWriter.writeParcelable(parcel, 3, this.iconUri, i, false);
        float scale = this.scale;
        // header: field 4, size 4
        parcel.writeInt(262148);
        parcel.writeFloat(scale);
        int rank = this.rank;
        // Header for field 5, size 4: 262144 plus 5 gives 262149. The scale and rank are written
        // by hand as a header followed by a 4-byte value.
        parcel.writeInt(262149);
        parcel.writeInt(rank);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public PlacePhoto(List<Integer> types, String label, Uri iconUri, float scale, int rank) {
        // types must be non-null, as Collections.unmodifiableList rejects null.
        this.types = Collections.unmodifiableList(types);
        this.label = label;
        this.iconUri = iconUri;
        this.scale = scale;
        this.rank = rank;
    }
}
