/*
 * Reads a PlaceTime back from a SafeParcel-formatted Parcel, taking id 1 as day and id 2 as time;
 * a missing field leaves its value at zero.
 */
package place.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PlaceTimeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int day = 0;
        int time = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header, the field id; the high bits
            // hold the size.
            char fieldId = (char) header;
            if (fieldId == 1) {
                day = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                time = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PlaceTime(day, time);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PlaceTime[i];
    }
}
