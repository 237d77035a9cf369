/*
 * Reads a PlaceOpeningHours back from a SafeParcel-formatted Parcel. Field 1 becomes the list of
 * PlaceTime special days and field 2 the list of PlaceOpeningPeriod periods, each built by that
 * type's CREATOR; any other field id is skipped by its size.
 */
package place.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PlaceOpeningHoursCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<PlaceTime> specialDays = null;
        ArrayList<PlaceOpeningPeriod> periods = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which hold the field id.
            char fieldId = (char) header;
            if (fieldId == 1) {
                specialDays = SafeParcelReader.createTypedList(parcel, header, PlaceTime.CREATOR);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                periods = SafeParcelReader.createTypedList(parcel, header, PlaceOpeningPeriod.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PlaceOpeningHours(specialDays, periods);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PlaceOpeningHours[i];
    }
}
